/*
 * Shows one employee's attendance records in a list. onCreate first inflates the layout. initViews
 * then reads the employee id from the launching intent and shows both the progress bar and the
 * progress dialog. initObserve then builds the view model, attaches two LiveData observers and
 * sends the request. Either a result or an error hides both progress indicators. initViews must
 * run before initObserve, because the observers and the request use the views and employeeId that
 * it sets.
 */
package com.LanveVio.TaskTracker.Dashboard.MyAttendance.AttendanceDetail

import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.LanveVio.TaskTracker.Dashboard.Activity.Attendance.AttendanceFactory
import com.LanveVio.TaskTracker.Dashboard.Activity.Attendance.AttendanceRepo
import com.LanveVio.TaskTracker.Dashboard.Activity.Attendance.AttendanceViewModel
import com.LanveVio.TaskTracker.GeneralClass.MyPreference
import com.LanveVio.TaskTracker.GeneralClass.toast
import com.LanveVio.TaskTracker.Networking.ApiCall
import com.LanveVio.TaskTracker.Networking.RestApi
import lanvevio.TaskTracker.R

/***************************************************************************************
 * @Purpose          :Shows the attendance detail list of an employee
 **************************************************************************************/
@Suppress("PrivatePropertyName", "LocalVariableName")
class AttendanceDetailActivity : AppCompatActivity() {

    private lateinit var progressBar: ProgressBar
    lateinit var progressDialog: Dialog

    private lateinit var closeIcon: AppCompatImageView
    private lateinit var recyclerView: RecyclerView
    private lateinit var attendanceViewModel: AttendanceViewModel
    private var employeeId: String = ""
    /**
     * Built when the activity is constructed, and passed into the repository in initObserve.
     */
    private val apiCall = RestApi.getInstance().create(ApiCall::class.java)

    private fun initObserve() {
        val repository = AttendanceRepo(apiCall)
        // The factory lets the repository go into the view model's constructor. The request below
        // still runs on every onCreate, including after the activity is recreated.
        attendanceViewModel = ViewModelProvider(
            this,
            AttendanceFactory(repository)
        )[AttendanceViewModel::class.java]

        // The observer is tied to this activity's lifecycle, so updates arrive only while it is
        // started.
        attendanceViewModel.attendanceDetailList.observe(this) { attDetail ->

            progressBar.visibility = View.GONE
            progressDialog.hide()

            Log.d("TESTING", "attendance = ${attDetail.data}")

            // Each emission builds a new adapter, so the whole list is replaced rather than
            // updated in place.
            val adapter = AttendanceFiveRecyclerAdapter(attDetail.data)
            recyclerView.adapter = adapter
        }

        attendanceViewModel.errorMessage.observe(this) { error ->
            progressBar.visibility = View.GONE
            progressDialog.hide()
            this.toast(error)
        }
        // If the stored token is null, toString() turns it into the text "null", which is sent as
        // is.
        val token = MyPreference.getToken(this).toString()
        attendanceViewModel.getAttendanceDetail(token, employeeId)
    }

    private fun initViews() {
        closeIcon = findViewById(R.id.close_icon)

        recyclerView = findViewById(R.id.reccyclerview)
        progressBar = findViewById(R.id.progress_bar)

        // A missing "emp_id" extra becomes the text "null" through toString(), and that text is
        // requested as the id.
        employeeId = intent?.getStringExtra("emp_id").toString()

        progressDialog = Dialog(this)
        val progressDialogView = LayoutInflater.from(this).inflate(R.layout.custom_progress_dialog, null)
        progressDialog.setContentView(progressDialogView)
        // The user can dismiss the dialog early, but the progress bar stays visible until a result
        // or error arrives.
        progressDialog.setCanceledOnTouchOutside(true)
        progressDialog.setCancelable(true)

        progressBar.visibility = View.VISIBLE
        progressDialog.show()
    }

    private fun setAllClickListeners() {
        closeIcon.setOnClickListener { finish() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_attendance_detail)
        initViews()
        initObserve()
        setAllClickListeners()
    }
}
