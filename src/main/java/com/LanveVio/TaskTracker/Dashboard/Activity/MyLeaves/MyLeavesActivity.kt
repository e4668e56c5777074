/*
 * Shows the signed-in user's leave records in a swipe-to-refresh list. onCreate applies the saved
 * language, finds the views, shows a progress dialog and then calls initObservables, which builds
 * a LeaveViewModel, observes its two LiveData streams and starts the first fetch with the stored
 * token. The list observer refills the shared data list and attaches a new MyLeaveAdapter, and the
 * error observer shows a toast. Both observers stop every loading indicator. getLeaves runs from
 * onResume and from a pull-to-refresh, clears the list and asks the view model again.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.MyLeaves

import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.LanveVio.TaskTracker.Dashboard.Activity.MyLeaves.adapters.MyLeaveAdapter
import com.LanveVio.TaskTracker.Dashboard.Activity.MyLeaves.model.Data
import com.LanveVio.TaskTracker.GeneralClass.LanguagePreferences
import com.LanveVio.TaskTracker.GeneralClass.MyPreference
import com.LanveVio.TaskTracker.GeneralClass.isConnected
import com.LanveVio.TaskTracker.GeneralClass.toast
import com.LanveVio.TaskTracker.Networking.ApiCall
import com.LanveVio.TaskTracker.Networking.RestApi
import java.util.Locale
import lanvevio.TaskTracker.R

class MyLeavesActivity : AppCompatActivity() {

    private lateinit var refreshLayout: SwipeRefreshLayout
    private lateinit var progressBar: ProgressBar
    private lateinit var progressDialog: Dialog
    /**
     * Built when the activity object is constructed, so it already exists when initObservables
     * passes it to LeaveRepo.
     */
    private val apiCall: ApiCall = RestApi.getInstance().create(ApiCall::class.java)
    private lateinit var myTaskViewModel: LeaveViewModel
    private lateinit var leaveRecycler: RecyclerView
    private lateinit var leaveAdapter: MyLeaveAdapter
    /**
     * The same list instance is handed to each new adapter, so it is cleared and refilled in place
     * rather than replaced.
     */
    val data = arrayListOf<Data>()

    private fun getLeaves() {
        if (this.isConnected) {
            // Rows are only added inside the list observer, which also assigns leaveAdapter, so a
            // non-empty list here means the lateinit adapter is already set.
            if (data.size > 0) {
                data.clear()
                leaveAdapter.notifyDataSetChanged()
            }

            // The result is not returned here; it arrives later through the observers registered
            // in initObservables.
            myTaskViewModel.myLeaveList(MyPreference.getToken(this).toString())

        } else {
            toast(this, "Please connect to Internet")
        }
    }

    private fun initObservables() {
        val apiHelper = LeaveRepo(apiCall)
        val factory = LeaveFactory(apiHelper)
        // The factory lets the provider build the view model with the repository, and the provider
        // keeps that instance for this activity.
        myTaskViewModel = ViewModelProvider(this, factory).get(LeaveViewModel::class.java)

        // Observers are tied to this activity's lifecycle, so updates reach them only while it is
        // started.
        myTaskViewModel.myLeaveList.observe(this, Observer { list ->
            refreshLayout.isRefreshing = false
            progressBar.visibility = View.GONE
            progressDialog.hide()

            if (data.size > 0) {
                data.clear()
            }

            data.addAll(list.data)


            // A fresh adapter and layout manager are attached on each emission; for example, a
            // refresh that returns 3 rows replaces the previous adapter with one over those 3
            // rows.
            leaveAdapter = MyLeaveAdapter(this, data)

            val layoutManager = LinearLayoutManager(this)
            leaveRecycler.layoutManager = layoutManager
            leaveRecycler.adapter = leaveAdapter



        })

        myTaskViewModel.errorMessage.observe(this, Observer { message ->
            refreshLayout.isRefreshing = false
            progressBar.visibility = View.GONE
            progressDialog.hide()
            toast(this, message)
        })

        if (this.isConnected) {


            myTaskViewModel.myLeaveList(MyPreference.getToken(this).toString())
        } else {
            toast(this, "Please connect to Internet")
        }

        // Registered here, after onCreate has assigned refreshLayout, because this lateinit view
        // must be set before it is used.
        refreshLayout.setOnRefreshListener {
            getLeaves()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before setContentView so that the layout is inflated with the saved language's
        // resources.
        setAppLocale(this, LanguagePreferences.getLanguage(this).toString())
        setContentView(R.layout.activity_my_leaves)
        refreshLayout = findViewById(R.id.swipe_refresh_layout)
        progressBar = findViewById(R.id.progress_bar)
        leaveRecycler = findViewById(R.id.leave_recycler)

        progressDialog = Dialog(this)

        val inflater = LayoutInflater.from(this)
        val dialogView = inflater.inflate(R.layout.custom_progress_dialog, null)

        // If setting up or showing the dialog throws, the stack trace is printed and creation
        // continues.
        try {
            progressDialog.setContentView(dialogView)
            progressDialog.setCanceledOnTouchOutside(true)
            progressDialog.setCancelable(true)
            progressBar.visibility = View.VISIBLE
            progressDialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }


        // Must follow the findViewById calls and the dialog creation, since the observers and the
        // refresh listener use those lateinit fields.
        initObservables()

    }


    override fun onResume() {
        super.onResume()
        // Fetches again each time the activity returns to the foreground.
        getLeaves()
    }

    /**
     * Builds a Locale from the language code and writes it into the activity's configuration, then
     * applies that configuration to the given context's resources using the current display
     * metrics.
     */
    fun setAppLocale(context: Context, language: String) {
        val locale = Locale(language)
        val config: Configuration = resources.configuration
        config.setLocale(locale)

        context.createConfigurationContext(config)
        context.resources.updateConfiguration(config, resources.displayMetrics)
    }



}
