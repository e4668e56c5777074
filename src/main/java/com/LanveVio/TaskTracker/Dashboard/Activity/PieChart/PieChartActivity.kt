/*
 * Shows a task-health screen and wires its data flow. onCreate binds the views, then builds a
 * ChartRepository and ChartViewModel, observes its chart and error results, and requests data with
 * the stored token. Each chart result recolours the five status buttons, is stored in chartList
 * and fills the RecyclerView through a new ChartRecyclerAdapter. Row clicks return through
 * clickInterface, which opens MyTaskActivity for the matching entry.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.PieChart

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.widget.Button
import android.widget.Magnifier

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.LanveVio.TaskTracker.Dashboard.HomeFragment.PagerFragments.AllEmployee.EmployeeClick.MyTaskActivity
import com.LanveVio.TaskTracker.GeneralClass.ClickInterface
import com.LanveVio.TaskTracker.GeneralClass.LanguagePreferences
import com.LanveVio.TaskTracker.GeneralClass.MyPreference
import com.LanveVio.TaskTracker.GeneralClass.toast
import com.LanveVio.TaskTracker.Networking.ApiCall
import com.LanveVio.TaskTracker.Networking.RestApi
import com.github.mikephil.charting.charts.PieChart

import java.util.ArrayList
import java.util.Locale

import lanvevio.TaskTracker.R

class PieChartActivity : AppCompatActivity(), ClickInterface {
    private lateinit var pieChart: PieChart
    private lateinit var openBtn: Button
    private lateinit var todayBtn: Button
    private lateinit var lateBtn: Button
    private lateinit var closedBtn: Button
    private lateinit var closeLateBtn: Button
    private lateinit var constraintLayout: ConstraintLayout
    private lateinit var closeImage: AppCompatImageView
    private val apiCall = RestApi.getInstance().create(ApiCall::class.java)
    private lateinit var chartViewModel: ChartViewModel
    private lateinit var recyclerView: RecyclerView
    private lateinit var chartRecyclerAdapter: ChartRecyclerAdapter
    /**
     * Gets one ChartResponse added per chart emission, but clickInterface reads only index 0.
     */
    private val chartList: ArrayList<ChartResponse> = ArrayList()
    private var magnifier: Magnifier? = null


    private fun initObservables() {

        val repository = ChartRepository(apiCall)
        val viewModelFactory = ChartViewModelFactory(repository)

        chartViewModel = ViewModelProvider(this, viewModelFactory).get(
            ChartViewModel::class.java
        )

        // Runs for each chart result and touches the lateinit buttons and RecyclerView, so
        // initViews must have run first.
        chartViewModel.chartData.observe(this) {


            // All five colours come from healthColors[0], so that list must be non-empty and each
            // value must be a format Color.parseColor accepts, such as #RRGGBB.
            lateBtn.setBackgroundColor(Color.parseColor(it.data.healthColors[0].overdueclr))
            todayBtn.setBackgroundColor(Color.parseColor(it.data.healthColors[0].duetodayclr))
            openBtn.setBackgroundColor(Color.parseColor(it.data.healthColors[0].inprocessclr))
            closedBtn.setBackgroundColor(Color.parseColor(it.data.healthColors[0].closebeforedueclr))
            closeLateBtn.setBackgroundColor(Color.parseColor(it.data.healthColors[0].closeafterdueclr))

            chartList.add(it)
            // Each result gets a new adapter, which replaces the previous one.
            chartRecyclerAdapter = ChartRecyclerAdapter(it, this, this)
            recyclerView.adapter = chartRecyclerAdapter

        }

        chartViewModel.errorMessage.observe(this) {

            toast(this, it)
        }
        // getChart receives the token as a string, and its outcome arrives through the two
        // observers above.
        val token = MyPreference.getToken(this)
        chartViewModel.getChart(token.toString())
    }

    private fun initViews() {
        pieChart = findViewById(R.id.pieChart)
        lateBtn = findViewById(R.id.late_btn)
        todayBtn = findViewById(R.id.today_btn)
        openBtn = findViewById(R.id.open_btn)
        closedBtn = findViewById(R.id.close_btn)
        closeLateBtn = findViewById(R.id.closed_late_btn)
        closeImage = findViewById(R.id.close_icon)
        recyclerView = findViewById(R.id.chart_recycler_view)
        constraintLayout = findViewById(R.id.root_layout)
    }

    private fun setAllClickListeners() {
        closeImage.setOnClickListener { finish() }
    }

    /**
     * Clicks are ignored until a result is stored. Otherwise position indexes the first result's
     * chartdata, so position 2 opens MyTaskActivity with chartdata[2]'s fullname and assignedto as
     * extras.
     */
    override fun clickInterface(position: Int, tag: String) {
        if (chartList.size > 0) {
            val chartdata = chartList[0].data.chartdata[position]
            val intent=Intent(this, MyTaskActivity::class.java)
            intent.putExtra("task_name", chartdata.fullname)
            intent.putExtra("task_id",chartdata.assignedto)
            startActivity(intent)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pie_chart)
        Log.e("Hello", LanguagePreferences.getLanguage(this).toString())
        // This call must come before initObservables, whose chart observer uses the views it
        // assigns.
        initViews()
        initObservables()
        setAllClickListeners()
    }

    fun setAppLocale(context: Context, language: String) {
        // The same code fills both language and country, so "fr" gives fr_FR, because Locale
        // lowercases the language and uppercases the country.
        val newLocale = Locale(language, language)
        val configuration = this.applicationContext.resources.configuration
        // This line mutates the application resources' configuration in place before it is applied
        // to the given context's resources.
        configuration.setLocale(newLocale)
        context.createConfigurationContext(configuration)
        context.resources.updateConfiguration(configuration, this.applicationContext.resources.displayMetrics)
    }
}
