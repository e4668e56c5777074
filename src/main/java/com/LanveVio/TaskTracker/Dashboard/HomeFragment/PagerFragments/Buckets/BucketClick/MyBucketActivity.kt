/*
 * Shows one project's tasks as a paged list, lets the user re-sort the loaded rows, and opens a
 * close, remark or detail screen for a tapped row. onCreate must run initView before
 * initObservals, because the observers and the scroll listener use the views, the layout manager
 * and the adapter that initView creates. The view model's list observer appends each page to
 * dataList, which is the same list the adapter was built with. PAGE_SIZE holds the page number
 * sent with each request and isLoading gates the next request. Scrolling to the end asks for the
 * next page, while pull-to-refresh and onRestart clear the rows and load page 1 again.
 */
package com.LanveVio.TaskTracker.Dashboard.HomeFragment.PagerFragments.Buckets.BucketClick

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.TaskDetail.CloseButtonClick.CloseTaskActivity
import com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.TaskDetail.TaskDetailActivity
import com.LanveVio.TaskTracker.Dashboard.HomeFragment.PagerFragments.AllEmployee.EmployeeClick.Remark.RemarkActivity
import com.LanveVio.TaskTracker.GeneralClass.ClickInterface
import com.LanveVio.TaskTracker.GeneralClass.LanguagePreferences
import com.LanveVio.TaskTracker.GeneralClass.MyPreference
import com.LanveVio.TaskTracker.GeneralClass.isConnected
import com.LanveVio.TaskTracker.GeneralClass.toast
import com.LanveVio.TaskTracker.Networking.ApiCall
import com.LanveVio.TaskTracker.Networking.RestApi
import lanvevio.TaskTracker.R
import java.util.Locale

class MyBucketActivity : AppCompatActivity() , ClickInterface {
    /**
     * Built once per activity instance and handed to the repository in initObservals; the activity
     * itself never calls it.
     */
    private val apiCall = RestApi.getInstance().create(ApiCall::class.java)
    private var projectId = ""
    private var empId = ""
    private var name = ""

    private lateinit var refreshLayout: SwipeRefreshLayout
    /**
     * Stays false until the first page response arrives, so no scroll can request page 2 before
     * page 1 has loaded.
     */
    private var isLoading:Boolean = false
    private lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * Page number for getBucketList: 1 at start, refresh and restart, raised by one before each
     * next-page request and lowered by one on an error, never below 1.
     */
    private var PAGE_SIZE = 1

    lateinit var totalTv: AppCompatTextView
    lateinit var myBucketRecyclerAdapter: MyBucketRecyclerAdapter
    lateinit var recyclerView: RecyclerView
    lateinit var myBucketListResponse: MyBucketListResponse
    lateinit var dialog:Dialog
    lateinit var myBucketViewModel: MyBucketViewModel
    lateinit var closeTv: AppCompatTextView
    lateinit var openTv: AppCompatTextView
    lateinit var filterIcon: AppCompatImageView
    lateinit var progressBar: ProgressBar
    lateinit var progressDialog: Dialog
    lateinit var projectNameTv: AppCompatTextView
    /**
     * This one instance is passed to the adapter in initView, so every add, clear or sort here
     * must be followed by notifyDataSetChanged to show on screen.
     */
    val dataList = ArrayList<Data>()

    /**
     * Wires the view model and its two observers, adds the end-of-list scroll listener and sends
     * the first request for page 1.
     */
    private fun initObservals(){
        val repo = MyBucketRepo(apiCall)
        val factory = MyBucketFactory(repo)
        myBucketViewModel = ViewModelProvider(this, factory)[MyBucketViewModel::class.java]
        // Each response is appended, never swapped in, so callers that reload from page 1 must
        // clear dataList first; for example, pages of 10 and 10 rows leave 20 rows.
        myBucketViewModel.myBucketList.observe(this){
            refreshLayout.isRefreshing = false
            progressBar.visibility = View.GONE
            progressDialog.hide()
            // A page with rows re-arms loading of the next one; an empty page ends paging.
            isLoading = it.data.isNotEmpty()
            for (i in it.data)
            {
                dataList.add(i)
            }
            myBucketRecyclerAdapter.notifyDataSetChanged()
            myBucketListResponse = it

            // Rows whose task_status is "0" are counted here only for the log; the three counters
            // below come from the response's own totals, not from dataList.
            val completedTask = it.data.filter{
                data -> data.task_status.equals("0")
            }
            Log.d("TESTING"," Activity closed task = "+completedTask.size)
            openTv.text =resources.getString(R.string.open)+" : "+it.opentaskcount
            closeTv.text =resources.getString(R.string.closed)+" : "+it.closetaskcount
            totalTv.text =resources.getString(R.string.task)+" : "+it.totaltaskcount
        }
        // Loads the next page once the list is scrolled to its end
        recyclerView.addOnScrollListener(object :RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Loading is re-armed when a page response arrives, not on scroll state changes;
                // onScrolled does the actual end-of-list check.
                super.onScrollStateChanged(recyclerView, newState)
            }

            // The end check uses the LinearLayoutManager counts. For example, 5 children on screen
            // with the first at position 15 of 20 items gives 5 + 15 >= 20, which triggers a load,
            // while a first position of -1 (nothing laid out) is rejected.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val visibleItemCount = linearLayoutManager.childCount
                val totalItemCount = linearLayoutManager.itemCount
                val pastVisible = linearLayoutManager.findFirstVisibleItemPosition()

                if (isLoading){
                    if ((visibleItemCount + pastVisible) >= totalItemCount && pastVisible >= 0) {
                        // Compares the row count with the page number, not with a page length;
                        // with 20 rows loaded and page 1, 20 >= 1 passes.
                        if (totalItemCount >= PAGE_SIZE) {
                            // Clearing the flag before the request means later onScrolled calls
                            // skip loading until the page response or an error sets it again.
                            isLoading = false
                            // Raised before the call, so from page 1 the request asks for page 2.
                            PAGE_SIZE++
                            Log.d("onScrolled", "is scrolling true")
                            myBucketViewModel.getBucketList(
                                MyPreference.getToken(this@MyBucketActivity).toString(),
                                intent?.getStringExtra("project_id").toString(),
                                PAGE_SIZE
                            )
                            // Shown only after the request is sent; either observer hides it
                            // again.
                            progressBar.visibility = View.VISIBLE
                        }
                    }
                }
            }
        })
        myBucketViewModel.errorMessage.observe(this){
            // The page that did not load is asked for again on the next scroll.
            if (PAGE_SIZE > 1) PAGE_SIZE--
            isLoading = true
            // Hides the spinner and both loading indicators, since no list observer call follows
            // an error.
            refreshLayout.isRefreshing = false
            progressBar.visibility = View.GONE
            progressDialog.hide()
            toast(this,it)
        }
        // The project id is read again from the launching intent on every request, here and in the
        // other request sites.
        myBucketViewModel.getBucketList(MyPreference.getToken(this).toString(),
            intent?.getStringExtra("project_id").toString(),PAGE_SIZE)

        refreshLayout.setOnRefreshListener { onRefresh() }
    }

    /**
     * Reloads from page 1 when the list is pulled down; the locale is reapplied first, so the
     * toast text and the counter labels set by the observer use the stored language.
     */
    private fun onRefresh() {
        setAppLocale(this, LanguagePreferences.getLanguage(this).toString())
        if (this.isConnected){
            PAGE_SIZE = 1
            if (dataList.size>0){
                dataList.clear()
                myBucketRecyclerAdapter.notifyDataSetChanged()
            }
            myBucketViewModel.getBucketList(MyPreference.getToken(this).toString(),
                intent?.getStringExtra("project_id").toString(),PAGE_SIZE)
        }
        else{
            // Without a connection the old rows stay and no request is sent, and the page number
            // is kept, so the next scroll continues after them.
            var toastMessage = resources.getString(R.string.please_connect_to_internet)
            toast(this,toastMessage)
        }
    }

    /**
     * Finds the views, reads the intent extras, opens a progress dialog that stays until the first
     * response or error, and binds the adapter to dataList.
     */
    private fun initView() {
        refreshLayout = findViewById(R.id.swipe_refresh_layout)
        recyclerView = findViewById(R.id.my_bucket_recycler_view)
        closeTv = findViewById(R.id.close_const_tv)
        openTv = findViewById(R.id.open_const_tv)
        totalTv = findViewById(R.id.task_const_tv)
        filterIcon = findViewById(R.id.filter_icon)
        progressBar = findViewById(R.id.progress_bar)
        projectNameTv = findViewById(R.id.tv_const)
        // The project_id extra is what gets forwarded as "emp_id" by clickInterface.
        empId = intent?.getStringExtra("project_id").toString()
        projectNameTv.text = intent?.getStringExtra("project_name").toString()
        name = intent?.getStringExtra("project_name").toString()
        Log.d("TASKIDDD","Bucket Name == $name")

        progressDialog = Dialog(this)
        val view = LayoutInflater.from(this).inflate(R.layout.custom_progress_dialog,null)
        // If building or showing the dialog throws, the trace is printed and setup continues
        // without it.
        try {
            progressDialog.setContentView(view)
            // The user can close the dialog by touching outside it or pressing back, and the
            // request keeps running.
            progressDialog.setCanceledOnTouchOutside(true)
            progressDialog.setCancelable(true)
            progressBar.visibility = View.VISIBLE
            progressDialog.show()
        }catch (e:Exception){
            e.printStackTrace()
        }
        // onScrolled reads its counts from this exact manager, so it must stay the recycler's
        // layout manager.
        linearLayoutManager = LinearLayoutManager(this)
        myBucketRecyclerAdapter = MyBucketRecyclerAdapter(dataList,this,this)
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.adapter = myBucketRecyclerAdapter
    }

    private fun setOnClickListeners() {
        filterIcon.setOnClickListener {this.showSortDialog(it)}
    }

    /**
     * Builds a new sort dialog on each tap and stores it in dialog, which dismissDialog and the
     * item click later close.
     */
    fun showSortDialog(view : View) {
        dialog = Dialog(this)
        dialog.window?.setBackgroundDrawableResource(R.drawable.dialog_round_corner)
        dialog.setContentView(R.layout.dialog_spinner)
        dialog.show()
        // The dialog is sized to 90% of the window width and 40% of its height; a 1080 x 2400
        // window gives 972 x 960 pixels. API 30 and above read the current window metrics, and
        // older versions read the default display.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = windowManager.currentWindowMetrics

            val width = windowMetrics.bounds.width()
            val height = windowMetrics.bounds.height()
            val layoutParams = WindowManager.LayoutParams().apply {
                this.width = (width * 0.90f).toInt()
                this.height = (height * 0.40f).toInt()
            }
            dialog.window?.attributes = layoutParams
        } else {
            val displayMetrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(displayMetrics)

            val width = displayMetrics.widthPixels
            val height = displayMetrics.heightPixels

            val layoutParams = WindowManager.LayoutParams().apply {
                // On older versions the existing window attributes are copied first, so only width
                // and height change.
                copyFrom(dialog.window?.attributes)
                this.width = (width * 0.90f).toInt()
                this.height = (height * 0.40f).toInt()
            }
            dialog.window?.attributes = layoutParams
        }
        val listView = dialog.findViewById<ListView>(R.id.list_view)
        val cancelBtn = dialog.findViewById<AppCompatButton>(R.id.cancel_btn)
        val titleText = dialog.findViewById<AppCompatTextView>(R.id.appCompatTextView)
        // This title is a fixed string, not a resource, so setAppLocale does not change it.
        titleText.text = "Sort By"

        // The choices come from select_role_array, and the click handler matches them by index 0
        // to 3.
        val adapter =
            ArrayAdapter<String>(
                this, R.layout.drop_down_item, resources.getStringArray(
                    R.array.select_role_array
                )
            )
        listView.adapter = adapter
        listView.onItemClickListener =
            object : AdapterView.OnItemClickListener {
                override fun onItemClick(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    Log.d("TESTING","adapter value = "+adapter.getItem(position))
                    var list = resources.getStringArray(R.array.select_role_array)
                    // Matching is by the chosen text against the array entries. Entry 0 is due
                    // date newest first, entry 1 is due date oldest first, entry 2 is created
                    // date, entry 3 is priority high to low, and any other entry is priority low
                    // to high.
                    if (adapter.getItem(position).toString().equals(list[0])) {
                        if (dataList.size>1){
                            // The sort changes only the rows loaded so far, in place; pages loaded
                            // later are appended at the end in server order.
                            dataList.sortBy {
                                it.duedatecopy
                            }
                        }
                        // Reversing the ascending sort puts the latest due date first; it also
                        // runs when there are 0 or 1 rows, where it has no effect.
                        dataList.reverse()
                    } else if (adapter.getItem(position).toString().equals(list[1])) {
                        if (dataList.size>1){
                            dataList.sortBy {
                                it.duedatecopy
                            }
                        }
                    } else if (adapter.getItem(position).toString().equals(list[2])) {
                        if (dataList.size>1){
                            dataList.sortBy {
                                it.task_created_date
                            }
                        }
                    }else if (adapter.getItem(position).toString().equals(list[3])) {
                        if (dataList.size>1){
                            dataList.sortByDescending {
                                it.priority
                            }
                        }
                    }else {
                        if (dataList.size>1){
                            dataList.sortBy {
                                it.priority
                            }
                        }
                    }
                    // The adapter shares dataList, so one full refresh is enough to show the new
                    // order.
                    myBucketRecyclerAdapter.notifyDataSetChanged()
                    // Dismiss the dialog when an item is selected
                    dialog.cancel()
                }
            }
        cancelBtn.setOnClickListener{this.dismissDialog(it)}
    }

    /**
     * Closes whichever sort dialog was made last; it is only wired to that dialog's cancel button.
     */
    fun dismissDialog(view: View){
        dialog.dismiss()
    }

    /**
     * Dispatches a row tap by tag: "check_box" opens the close screen, "chat" opens remarks, and
     * any other tag opens task details. The row fields are read by position from the adapter's
     * list, and every screen is sent isTask = false.
     */
    override fun clickInterface(position: Int, tag: String) {
        var taskId = myBucketRecyclerAdapter.list[position].taskid
        var departmentId = myBucketRecyclerAdapter.list[position].projectid
        val task_status = myBucketRecyclerAdapter.list[position].task_status
        if (tag.equals("check_box")){
            // Only rows with status "0" can be closed; any other status shows the already-closed
            // toast and starts nothing.
            if (task_status.equals("0")) {
                val checkCloseAttachment =
                    myBucketRecyclerAdapter.list[position].chkclose_attachment
                val intent = Intent(this, CloseTaskActivity::class.java)
                intent.apply {
                    putExtra("task_id", taskId)
                    putExtra("emp_id", empId)
                    putExtra("name", name)
                    putExtra("department_id", departmentId)
                    putExtra("check_close_attachment", checkCloseAttachment)
                    putExtra("isTask", false)
                }
                startActivity(intent)
                Log.d("TASKIDDD", "sender intent taskid = $empId === $name")
            }
            else{
                var toastString = resources.getString(R.string.task_already_closed)
                toast(this,toastString)
            }
        }
        else if(tag.equals("chat")){
            val intent = Intent(this, RemarkActivity::class.java)
            intent.putExtra("task_id", taskId)
            intent.putExtra("emp_id", empId)
            intent.putExtra("name", name)
            intent.putExtra("task_status", task_status)
            intent.putExtra("isTask", false)
            startActivity(intent)
        }
        else{
            val intent = Intent(this, TaskDetailActivity::class.java)
            intent.apply {
                putExtra("task_id",taskId)
                putExtra("emp_id", empId)
                putExtra("name", name)
                putExtra("isTask", false)
                putExtra("department_click", true)
            }
            startActivity(intent)
            Log.d("TESTING","sender intent taskid = $taskId")
        }
    }

    /**
     * Order matters here: initView creates the views and adapter that the observers in
     * initObservals use, and setOnClickListeners needs filterIcon from initView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The locale is set before setContentView, so the text inflated from the layout follows it.
        setAppLocale(this, LanguagePreferences.getLanguage(this).toString())
        setContentView(R.layout.activity_my_bucket)
        initView()
        initObservals()
        setOnClickListeners()
    }

    /**
     * Dismissing inside try means a failure, including an uninitialized dialog, is only printed
     * and super.onDestroy still runs.
     */
    override fun onDestroy() {
        try {
            if (progressDialog != null){
                progressDialog.dismiss()
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
        super.onDestroy()
    }

    /**
     * Returning to this screen after it was stopped reloads from page 1, so changes made in the
     * screens opened by clickInterface show up.
     */
    override fun onRestart() {
        super.onRestart()
        setAppLocale(this, LanguagePreferences.getLanguage(this).toString())
        // Unlike onRefresh, the page number is reset before the connection check, so it is 1 even
        // when offline and the old rows are kept.
        PAGE_SIZE = 1
        if (this.isConnected){
            // The adapter is told at once, so no stale rows are shown or tapped before page 1
            // arrives.
            if (dataList.size>0){
                dataList.clear()
                myBucketRecyclerAdapter.notifyDataSetChanged()
            }
            progressBar.visibility = View.VISIBLE
            // The progress dialog is shown again and hidden by whichever observer fires next.
            progressDialog.show()
            myBucketViewModel.getBucketList(MyPreference.getToken(this).toString(),
                intent?.getStringExtra("project_id").toString(),PAGE_SIZE)
        }
        else{
            var toastMessage = resources.getString(R.string.please_connect_to_internet)
            toast(this,toastMessage)
        }
        Log.d("DEEEEE","onRestart")
    }

    /**
     * Sets the locale on the application resources' configuration object and pushes it to the
     * given context's resources. Strings loaded afterwards use that language, while views already
     * inflated keep their current text.
     */
    fun setAppLocale(context: Context, language: String) {
        val locale = Locale(language)
        val config = applicationContext.resources.configuration
        config.setLocale(locale)
        context.createConfigurationContext(config)
        context.resources.updateConfiguration(config, resources.displayMetrics)
    }

}
