/*
 * Shows the remarks on one task and lets the user post a new one. onCreate binds the views and
 * reads the task id and status from the intent. It then builds a RemarkViewModel over RemarkRepo
 * and ApiCall, observes its LiveData and requests the remark list, and only after that attaches
 * the click listeners. A send disables the input and shows the progress bar. The post-result or
 * error observers undo that, and a successful post triggers a fresh fetch so the list includes the
 * new remark.
 */
package com.LanveVio.TaskTracker.Dashboard.HomeFragment.PagerFragments.AllEmployee.EmployeeClick.Remark

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.LanveVio.TaskTracker.Dashboard.HomeFragment.PagerFragments.AllEmployee.EmployeeClick.RemarkRecyclerAdapter
import com.LanveVio.TaskTracker.GeneralClass.MyPreference
import com.LanveVio.TaskTracker.GeneralClass.toast
import com.LanveVio.TaskTracker.Networking.ApiCall
import com.LanveVio.TaskTracker.Networking.RestApi
import lanvevio.TaskTracker.R

class RemarkActivity : AppCompatActivity() {
    private lateinit var recyclerView: RecyclerView
    private lateinit var closeIcon: AppCompatImageView
    private lateinit var sendIcon: AppCompatImageView
    private lateinit var remarkEditText: AppCompatEditText
    private lateinit var progressBar: ProgressBar
    private lateinit var remarkViewModel: RemarkViewModel
    private val apiCall = RestApi.getInstance().create(ApiCall::class.java)
    /**
     * Filled in initViews from the "task_id" extra; a missing extra becomes the text "null"
     * because toString is called on a nullable String.
     */
    private var taskId = ""
    private var taskStatus = ""
    private fun initObserve() {
        val repo = RemarkRepo(apiCall)
        val factory = RemarkFactory(repo)
        // The factory hands the repo to the ViewModel; ViewModelProvider scoped to this activity
        // returns the same instance while the activity is retained across configuration changes.
        remarkViewModel = ViewModelProvider(this, factory)[RemarkViewModel::class.java]
        remarkViewModel.getRemarkDataList().observe(this) { response ->
            progressBar.visibility = View.GONE
            // Each fetched response replaces the adapter wholesale rather than updating the
            // previous one.
            recyclerView.adapter = RemarkRecyclerAdapter(response)
        }
        remarkViewModel.getErrorMessage().observe(this) {
            progressBar.visibility = View.GONE
            toast(this, it)
        }
        // Fires after a post: clears the field, re-enables the controls that sendRemarkOnClick
        // disabled, and re-fetches so the new remark appears in the list.
        remarkViewModel.getRemarkPostList().observe(this) {
            remarkEditText.setText("")
            progressBar.visibility = View.GONE
            remarkEditText.isEnabled = true
            sendIcon.isClickable = true
            remarkViewModel.getRemark(MyPreference.getToken(this).toString(), taskId)
            toast(this, it.message)
        }
        remarkViewModel.getErrorMessage().observe(this) {
            progressBar.visibility = View.GONE
            remarkEditText.isEnabled = true
            sendIcon.isClickable = true
            toast(this, it)
        }
        // Initial fetch; it needs taskId, so initViews must already have run.
        remarkViewModel.getRemark(MyPreference.getToken(this).toString(), taskId)
    }
    private fun initViews() {
        recyclerView = findViewById(R.id.recyclerview)
        closeIcon = findViewById(R.id.close_icon)
        sendIcon = findViewById(R.id.send_icon)
        remarkEditText = findViewById(R.id.remark_edittext)
        progressBar = findViewById(R.id.progress_bar)
        // Stays visible until the first fetch result or error hides it.
        progressBar.visibility = View.VISIBLE
        taskId = intent?.getStringExtra("task_id").toString()
        taskStatus = intent?.getStringExtra("task_status").toString()
        // With status "1" the send icon and input are hidden, so the screen only lists remarks.
        if (taskStatus == "1") {
            sendIcon.visibility = View.GONE
            remarkEditText.visibility = View.GONE
        }
    }
    private fun setAllClickListeners() {
        sendIcon.setOnClickListener { sendRemarkOnClick(this) }
        closeIcon.setOnClickListener { closeActivityOnClick(this) }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_remark)
        initViews()
        // Order matters: initObserve reads taskId set by initViews, and the listeners come last
        // because sendRemarkOnClick uses remarkViewModel, a lateinit that would throw if used
        // before initObserve assigns it.
        initObserve()
        setAllClickListeners()
    }
    companion object {
        @JvmStatic
        fun sendRemarkOnClick(activity: RemarkActivity) {
            // Blank or whitespace-only input only shows a toast; nothing is sent.
            if (activity.remarkEditText.text.toString().trim().isEmpty()) {
                toast(activity, "Please enter Remark...")
                return
            }
            activity.progressBar.visibility = View.VISIBLE
            // Disabling the input and the send icon blocks repeated posts until an observer
            // re-enables them.
            activity.remarkEditText.isEnabled = false
            activity.sendIcon.isClickable = false
            activity.remarkViewModel.postRemark(MyPreference.getToken(activity).toString(),
                activity.taskId,
                activity.remarkEditText.text.toString().trim())
        }
        @JvmStatic
        fun closeActivityOnClick(activity: RemarkActivity) {
            activity.finish()
        }
    }

}
