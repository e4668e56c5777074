/*
 * Shows the user's attendance records in a swipe-to-refresh list and opens a detail screen for a
 * tapped row. onCreateView applies the saved language, then initView binds the views, writes
 * today's date and shows a progress dialog, then initObserve creates the view model and requests
 * the list with the stored token. Both observers stop the spinners and hide the dialog. The list
 * observer also rebuilds the adapter and copies the rows into dataList, which clickInterface reads
 * by position. initView must run before initObserve, because the observers and the refresh
 * listener use the views and the dialog that initView assigns.
 */
package com.LanveVio.TaskTracker.Dashboard.MyAttendance

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.LanveVio.TaskTracker.Dashboard.Activity.Attendance.AttendanceFactory
import com.LanveVio.TaskTracker.Dashboard.Activity.Attendance.AttendanceRepo
import com.LanveVio.TaskTracker.Dashboard.Activity.Attendance.AttendanceViewModel
import com.LanveVio.TaskTracker.Dashboard.MyAttendance.AttendanceDetail.AttendanceDetailActivity
import com.LanveVio.TaskTracker.GeneralClass.ClickInterface
import com.LanveVio.TaskTracker.GeneralClass.LanguagePreferences
import com.LanveVio.TaskTracker.GeneralClass.MyPreference
import com.LanveVio.TaskTracker.GeneralClass.toast
import com.LanveVio.TaskTracker.Networking.ApiCall
import com.LanveVio.TaskTracker.Networking.RestApi
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import lanvevio.TaskTracker.R

class  MyAttendanceFragment : Fragment(), ClickInterface {

    private lateinit var progressBar: ProgressBar
    private lateinit var refreshLayout: SwipeRefreshLayout

    lateinit var recyclerView: RecyclerView
    lateinit var attendanceListRecyclerAdapter: AttendanceListRecyclerAdapter
    lateinit var attendanceViewModel: AttendanceViewModel

    private val  apiCall : ApiCall = RestApi.getInstance().create(ApiCall::class.java)
    lateinit var dateTv: AppCompatTextView

    lateinit var progressDialog: Dialog
    /**
     * Holds the most recently loaded rows in adapter order, so a row position reported by the
     * adapter picks the matching record here.
     */
    val dataList = ArrayList<Data>()

    private fun initObserve() { val attendanceRepo = AttendanceRepo(apiCall)
        val attendanceFactory = AttendanceFactory(attendanceRepo)
        attendanceViewModel =
            ViewModelProvider(this, attendanceFactory).get(AttendanceViewModel::class.java)
        // Observing with the view's lifecycle as owner removes the observer when this view is
        // destroyed, so a recreated view holds only its own observer.
        attendanceViewModel.attendanceList.observe(viewLifecycleOwner) {
            refreshLayout.isRefreshing=false
            recyclerView.visibility = View.VISIBLE
            progressBar.visibility = View.GONE
            progressDialog.hide()

            if (it.data.size>0) {
                Log.d("TESTING", "fragment = " + it.data[0].date)
            }
                                                // A fresh adapter is built for every result rather
                                                // than updating the old one, and this fragment is
                                                // passed as its click handler.
                                                attendanceListRecyclerAdapter = AttendanceListRecyclerAdapter(
                                                it,
                                                this
                                            )
            recyclerView.adapter = attendanceListRecyclerAdapter
            // Items replace the previous contents so positions passed to clickInterface keep
            // matching the adapter rows.
            dataList.clear()
            dataList.addAll(it.data)
        }
        attendanceViewModel.errorMessage.observe(viewLifecycleOwner) {
            refreshLayout.isRefreshing=false
            progressBar.visibility = View.GONE
            recyclerView.visibility = View.VISIBLE
            progressDialog.hide()
            requireActivity().toast(it)
        }
        // The first load starts as soon as both observers are attached, so its result or error is
        // delivered to them.
        attendanceViewModel.getAttendanceList(MyPreference.getToken(requireContext()).toString())
        refreshLayout.setOnRefreshListener {
            // The adapter is only assigned once a result has arrived, so when dataList is empty
            // the lateinit adapter may be unset; skipping the notify in that case avoids an
            // exception on a refresh before the first load finishes.
            if (dataList.size>0){
                recyclerView.visibility=View.GONE
                dataList.clear()
                attendanceListRecyclerAdapter.notifyDataSetChanged()
            }
            attendanceViewModel.getAttendanceList(MyPreference.getToken(requireContext()).toString())

        }
    }

            private fun initView(view: View) {
        refreshLayout=view.findViewById(R.id.swipe_refresh_layout)
        recyclerView=view.findViewById(R.id.recycler_view)
        dateTv=view.findViewById(R.id.date_tv)
        progressBar = view.findViewById(R.id.progress_bar)
        progressDialog = Dialog(requireContext())

        val time: LocalDateTime = LocalDateTime.now()

        // Languages whose code starts with "en" get a short month name such as "Mar", and all
        // others get the full name such as "March". Both patterns use the UK locale, so month
        // names stay in English whatever the app language is.
        val formatter: DateTimeFormatter = if (LanguagePreferences.getLanguage(requireContext())
                .toString().startsWith("en")
        ) DateTimeFormatter.ofPattern(
            "MMM dd, yyyy",
            Locale.UK) else DateTimeFormatter.ofPattern("MMMM dd, yyyy", Locale.UK)
        val formattedString: String = time.format(formatter)
        dateTv.text=formattedString

        // This inflated layout shadows the view parameter and is given no parent, because the
        // dialog becomes its owner through setContentView.
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.custom_progress_dialog, null)
        progressDialog.setContentView(view)
        progressDialog.setCanceledOnTouchOutside(true)
        progressDialog.setCancelable(true)
        progressBar.visibility = View.VISIBLE
        progressDialog.show()
    }

    /**
     * Returning empty extras means a factory used with this fragment receives none of the default
     * creation values, such as the fragment's arguments.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty
        override fun onCreateView(
         inflater: LayoutInflater,
         container: ViewGroup?,
         savedInstanceState: Bundle?
        ): View? {

            // Inflate the layout for this fragment
            val v= inflater.inflate(R.layout.fragment_my_attendance, container, false)
            // This runs after the layout has been inflated, so the already-inflated views keep the
            // text they were created with.
            setAppLocale(requireContext(), LanguagePreferences.getLanguage(requireContext()).toString())

            initView(v)
            initObserve()
            return v

        }
    /**
     * The position indexes dataList, and the record's id is sent to the detail screen under the
     * key "emp_id".
     */
    override fun clickInterface(position: Int, tag: String) {
        val intent = Intent(requireContext(), AttendanceDetailActivity::class.java)
        intent.putExtra("emp_id",dataList[position].id)
        startActivity(intent)
    }


    override fun onDestroy() {
        // If onCreateView never ran, reading the lateinit dialog throws, and this catch keeps
        // onDestroy from failing on that.
        try {
            if (progressDialog != null) {
                progressDialog.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }

    /**
     * Builds a Locale from the stored language code and sets it on the application resources'
     * configuration, then applies that configuration to the given context's resources through
     * updateConfiguration, so resources loaded through that context afterwards use the language.
     */
    fun setAppLocale(context: Context, language: String) {
        val locale = Locale(language)
        val configuration = requireActivity().applicationContext.resources.configuration
        configuration.setLocale(locale)
        context.createConfigurationContext(configuration)
        context.resources.updateConfiguration(configuration, requireActivity().resources.displayMetrics)
    }


    }
