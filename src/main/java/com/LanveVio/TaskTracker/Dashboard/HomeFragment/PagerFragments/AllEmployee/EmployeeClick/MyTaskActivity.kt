/*
 * Shows a paged list of tasks for the id passed in the "task_id" extra, with counts of open,
 * closed and total tasks, and lets the user sort the list, open a task, open its remarks or close
 * it. Each page request goes through MyTaskViewModel, and its observer appends the results to the
 * shared data list, so paging, pull-to-refresh and reloads after closing a task all depend on
 * resetting PAGE_SIZE, isLastPage and data in the same order. A swipe can post a close request
 * through CloseTaskViewModel with address fields filled from device location. Those fields are
 * only filled when the premium flag is 1 and the shown id matches the signed-in user.
 */
package com.LanveVio.TaskTracker.Dashboard.HomeFragment.PagerFragments.AllEmployee.EmployeeClick

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Canvas
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.AddTaskActivity
import com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.TaskDetail.CloseButtonClick.CloseRepo
import com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.TaskDetail.CloseButtonClick.CloseTaskActivity
import com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.TaskDetail.CloseButtonClick.CloseTaskFactory
import com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.TaskDetail.CloseButtonClick.CloseTaskViewModel
import com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.TaskDetail.TaskDetailActivity
import com.LanveVio.TaskTracker.Dashboard.HomeFragment.PagerFragments.AllEmployee.EmployeeClick.Remark.RemarkActivity
import com.LanveVio.TaskTracker.GeneralClass.ClickInterface
import com.LanveVio.TaskTracker.GeneralClass.LanguagePreferences
import com.LanveVio.TaskTracker.GeneralClass.MyPreference
import com.LanveVio.TaskTracker.GeneralClass.isConnected
import com.LanveVio.TaskTracker.GeneralClass.toast
import com.LanveVio.TaskTracker.Networking.ApiCall
import com.LanveVio.TaskTracker.Networking.RestApi
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationListener
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.OnSuccessListener
import com.evtetro.sdk.services.api.OnResponseCallback
import com.evtetro.sdk.services.api.Place
import com.evtetro.sdk.services.api.PlaceResponse
import com.evtetro.sdk.services.api.reversegeocode.EvtetroReverseGeoCode
import com.evtetro.sdk.services.api.reversegeocode.EvtetroReverseGeoCodeManager

import java.util.Locale

import okhttp3.MultipartBody

import lanvevio.TaskTracker.R

/**
 * Acts as the list's ClickInterface for row taps and as a LocationListener; lateinit views and
 * view models are set in onCreate through initView and initObservals before any listener can use
 * them.
 */
class MyTaskActivity : AppCompatActivity(), ClickInterface, LocationListener {
    /**
     * One service instance backs both repositories built in initObservals.
     */
    private val apiCall = RestApi.getInstance().create(ApiCall::class.java)
    private lateinit var myTaskRecyclerAdapter: MyTaskRecyclerAdapter
    private lateinit var myTaskViewModel: MyTaskViewModel
    private lateinit var refreshLayout: SwipeRefreshLayout
    private lateinit var recyclerView: RecyclerView
    private lateinit var closeTaskViewModel: CloseTaskViewModel
    private lateinit var dialog: Dialog
    private lateinit var progressDialog: Dialog
    private lateinit var progressBar: ProgressBar
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    private lateinit var locationCallback: LocationCallback
    private lateinit var taskNameTv: AppCompatTextView
    private lateinit var closeTv: AppCompatTextView
    private lateinit var openTv: AppCompatTextView
    private lateinit var totalTv: AppCompatTextView
    /**
     * Title shown in the header and forwarded as the "name" extra to every screen this activity
     * opens.
     */
    private var taskName = ""
    /**
     * Holds the "task_id" extra, not a user id, yet it is compared with the stored user id to
     * decide whether location is resolved and is forwarded as "emp_id".
     */
    private var empId = ""
    private lateinit var filterIcon: AppCompatImageView
    private lateinit var addTaskIcon: AppCompatImageView
    private lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * True only between a scroll state change that allowed loading and the onScrolled call that
     * uses it, so one scroll gesture fires at most one page request.
     */
    private var isLoading = false
    /**
     * Counts geocoding attempts and appears only in debug logs.
     */
    var i = 0
    var city = ""
    var state = ""
    var postalCode = ""
    var userLocationString = ""
    private lateinit var swipeHelper: ItemTouchHelper
    val data: ArrayList<Data> = ArrayList()
    /**
     * Despite its name this is the page number sent to myTask, starting at 1 and raised by one per
     * extra page.
     */
    private var PAGE_SIZE = 1
    /**
     * Set when a page request leaves and cleared by either the result or the error observer,
     * blocking overlapping page loads.
     */
    private var isPageRequestPending = false
    /**
     * Set once a page comes back empty; only a refresh or hitApiWithPageOne clears it.
     */
    private var isLastPage = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setAppLocale(this, LanguagePreferences.getLanguage(this).toString())
        setContentView(R.layout.activity_my_task)
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)

        // Runs on every location update started in onResume; each update only matters for premium
        // users viewing their own list, and just the first location in the batch is geocoded.
        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                if (MyPreference.getPremium(this@MyTaskActivity) == 1) {
                    if (empId.equals(MyPreference.getUserId(this@MyTaskActivity))) {
                        getAddress(locationResult.locations[0])
                    }
                }
            }
        }

        // Order matters: initView must create the views and adapter before initObservals attaches
        // observers, the scroll listener and the refresh listener to them, and before
        // setSwipeListeners attaches to the recycler.
        locationInit()
        initView()
        initObservals()
        setOnClickListeners()
        setSwipeListeners()
    }


    /**
     * Applies the saved language to the app resources' configuration so later getString calls
     * return text in that language; it is reapplied after a refresh, a close and a restart.
     */
    fun setAppLocale(context: Context, language: String) {
        val locale = Locale(language)
        val config = applicationContext.resources.configuration
        config.setLocale(locale)

        context.createConfigurationContext(config)
        context.resources.updateConfiguration(config, resources.displayMetrics)
    }

    /**
     * Shows the settings prompt when both providers are off, then reads the provider state again
     * for the return value.
     */
    private fun checkGPSEnabled(): Boolean {

        if (!isLocationEnabled())
            showAlert()
        return isLocationEnabled()

    }

    /**
     * Runs once in onCreate; with providers on and fine permission held it asks for the last known
     * location, otherwise it goes to the permission request.
     */
    private fun locationInit() {
        if (checkGPSEnabled()) {
            val permission = ActivityCompat.checkSelfPermission(
                this, android.Manifest.permission.ACCESS_FINE_LOCATION
            )

            if (permission == PackageManager.PERMISSION_GRANTED) {
                getLocation()
            } else {
                checkLocationPermission()
            }
        }
    }

    private fun setOnClickListeners() {

        filterIcon.setOnClickListener {
            onFilterClick()
        }
        addTaskIcon.setOnClickListener {
            onAddTaskClick()
        }
    }

    /**
     * Asks for fine location with request code 100 only when it is not already granted.
     */
    private fun checkLocationPermission() {
        if (ContextCompat.checkSelfPermission(
                this@MyTaskActivity,
                android.Manifest.permission.ACCESS_FINE_LOCATION
            ) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            // When the system says a rationale should be shown, the request is made only after the
            // user presses OK on the explanation dialog.
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    this@MyTaskActivity,
                    android.Manifest.permission.ACCESS_FINE_LOCATION
                )
            ) {
                val dialog = AlertDialog.Builder(this@MyTaskActivity)
                dialog.setTitle("Location Permission Needed")
                dialog.setMessage("This app needs the Location permission, please accept to use location functionality")
                dialog.setPositiveButton(
                    "OK"
                ) { dialogInterface, i ->
                    // this method is called on click on positive button and on clicking shows the
                    // location permission dialog.

                    // Request permissions
                    ActivityCompat.requestPermissions(this@MyTaskActivity,
                        arrayOf(android.Manifest.permission.ACCESS_FINE_LOCATION), 100)
                }
                dialog.create().show()
            } else {
                //Request location permission
                ActivityCompat.requestPermissions(this@MyTaskActivity, arrayOf(
                    android.Manifest.permission.ACCESS_FINE_LOCATION), 100)

            }
        }
    }

    /**
     * Counts location as enabled when either the GPS or the network provider is on.
     */
    private fun isLocationEnabled(): Boolean {
        val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(
            LocationManager.NETWORK_PROVIDER)
    }

    /**
     * Cancel just closes the dialog, leaving location off and address fields empty.
     */
    private fun showAlert() {
        val dialog = AlertDialog.Builder(this@MyTaskActivity)
        dialog.setTitle("Enable Location")
        dialog.setMessage("Your Locations Settings is set to 'Off'.\nPlease Enable Location to use this app")
        dialog.setPositiveButton("Location Settings") { _, _ ->
            val myIntent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            startActivity(myIntent)
        }
        dialog.setNegativeButton("Cancel") { _, _ -> }
        dialog.create().show()
    }

    /**
     * Builds both view models, wires their observers, adds infinite scroll and pull-to-refresh,
     * and sends the first page request if the device is online.
     */
    private fun initObservals() {
        val repository = MyTaskRepo(apiCall)
        val repo = CloseRepo(apiCall)
        val viewModelFactory = MyTaskViewModelFactory(repository)
        myTaskViewModel = ViewModelProvider(this, viewModelFactory)[MyTaskViewModel::class.java]

        val closeTaskViewModelFactory = CloseTaskFactory(repo)
        closeTaskViewModel = androidx.lifecycle.ViewModelProvider(this, closeTaskViewModelFactory)
            .get(CloseTaskViewModel::class.java)

        // Handles every successful page: it stops all loading indicators, clears the pending flag,
        // appends the page to data and refreshes the counters from the server totals rather than
        // from the rows held.
        myTaskViewModel.myTaskClickList.observe(this) { it ->
            refreshLayout.isRefreshing = false
            progressBar.visibility = View.GONE
            progressDialog.hide()
            isPageRequestPending = false
            // An empty page marks the end so onScrollStateChanged stops enabling further loads.
            if (it.data.isEmpty()) {
                isLastPage = true
            }
            for (i in it.data) {
                data.add(i)
            }
            myTaskRecyclerAdapter.notifyDataSetChanged()

            // This tally of rows with status "0" in the current page only feeds a debug log; the
            // counters below use the response fields.
            var closedTask = ArrayList<Data>()
            for (i in it.data) {
                if (i.task_status.equals("0")) {
                    closedTask.add(i)
                }
            }
            Log.d("TESTING", " Activity closed task = ${closedTask.size}")

            openTv.text = resources.getString(R.string.open) + " : " + it.opentaskcount
            closeTv.text = resources.getString(R.string.closed) + " : " + it.closetaskcount
            totalTv.text = resources.getString(R.string.task) + " : " + it.totaltaskcount
        }

        // Loads the next page when the user scrolls to the bottom of the current rows.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Re-armed on each scroll state change, but only while no request is in flight and
                // the last page has not been reached.
                isLoading = !isPageRequestPending && !isLastPage
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val visibleItemCount = linearLayoutManager.childCount
                val totalItemCount = linearLayoutManager.itemCount
                val firstVisibleItemPos = linearLayoutManager.findFirstVisibleItemPosition()

                // Fires when the last row is on screen: with 10 items loaded, first visible
                // position 4 and 6 visible children, 6 + 4 >= 10 so a request is sent;
                // firstVisibleItemPos is -1 on an empty list, which blocks the call.
                if (isLoading &&
                    visibleItemCount + firstVisibleItemPos >= totalItemCount &&
                    firstVisibleItemPos >= 0 &&
                    totalItemCount >= PAGE_SIZE) {
                    isLoading = false
                    isPageRequestPending = true
                    // PAGE_SIZE is raised before the call, so after the first page the next
                    // request asks for page 2.
                    PAGE_SIZE++
                    Log.d("onScrolled", "is scrolling true")
                    myTaskViewModel.myTask(MyPreference.getToken(this@MyTaskActivity).toString(),
                        intent?.getStringExtra("task_id").toString(), PAGE_SIZE)
                    progressBar.visibility = View.VISIBLE
                }
            }
        })
        // On failure the pending flag is cleared so scrolling can retry the same page, since
        // PAGE_SIZE was already raised and is not rolled back.
        myTaskViewModel.errorMessage.observe(this) {
            isPageRequestPending = false
            refreshLayout.isRefreshing = false
            progressBar.visibility = View.GONE
            progressDialog.hide()
            toast(this, it)
        }

        // After a successful close the locale is reapplied and the whole list is reloaded from
        // page 1, so the closed task's status and the counters are refreshed.
        closeTaskViewModel.closeTaskList.observe(this) {
            progressBar.visibility = View.GONE
            progressDialog.hide()
            toast(this, it.message)
            // Reapplied here so the toast and later strings stay in the saved language after the
            // network round trip.
            setAppLocale(this, LanguagePreferences.getLanguage(this).toString())
            hitApiWithPageOne()
        }

        closeTaskViewModel.errorMessage.observe(this) {
            progressBar.visibility = View.GONE
            progressDialog.hide()
            toast(this, it)
        }

        // When offline no request leaves, so the progress dialog opened in initView stays up until
        // the user cancels it or a refresh succeeds.
        if (isConnected(this)) {
            myTaskViewModel.myTask(MyPreference.getToken(this).toString(),
                intent?.getStringExtra("task_id").toString(), PAGE_SIZE)
            Log.d("TASKIDDD", "task id ==== ${intent.getStringExtra("task_id")}")
        } else {
            val message = resources.getString(R.string.please_connect_to_internet)
            toast(this, message)
        }

        // Pull-to-refresh resets paging to page 1 and empties the list before asking again;
        // offline, only a toast is shown and the spinner is left running.
        refreshLayout.setOnRefreshListener {
            setAppLocale(this, LanguagePreferences.getLanguage(this).toString())
            PAGE_SIZE = 1
            isLastPage = false
            if (isConnected(this)) {
                if (data.size > 0) {
                    data.clear()
                    myTaskRecyclerAdapter.notifyDataSetChanged()
                }
                myTaskViewModel.myTask(MyPreference.getToken(this).toString(),
                    intent?.getStringExtra("task_id").toString(), PAGE_SIZE)
            } else {
                val message = resources.getString(R.string.please_connect_to_internet)
                toast(this, message)
            }
        }
    }

    /**
     * Uses the cached last location once at start-up; a null location, which the provider can
     * return when none is cached, is skipped.
     */
    private fun getLocation() {
        val task = fusedLocationClient.lastLocation
        task.addOnSuccessListener(OnSuccessListener<Location?> { location ->
            if (MyPreference.getPremium(this) == 1) {
                if (empId.equals(MyPreference.getUserId(this))) {
                    if (location != null) {
                        getAddress(location)
                    }
                }
            }
        })
    }

    /**
     * Binds views, derives the title and empId from the launching intent, opens the progress
     * dialog and attaches the adapter to the shared data list.
     */
    private fun initView() {

        addTaskIcon = findViewById(R.id.add_task_icon)
        refreshLayout = findViewById(R.id.swipe_refresh_layout)
        recyclerView = findViewById(R.id.leave_recycler)
        closeTv = findViewById(R.id.close_const_tv)
        openTv = findViewById(R.id.open_const_tv)
        totalTv = findViewById(R.id.task_const_tv)
        taskNameTv = findViewById(R.id.tv_const)
        filterIcon = findViewById(R.id.filter_icon)
        progressBar = findViewById(R.id.progress_bar)

        // A missing extra becomes the text "null" through toString.
        taskName = intent?.getStringExtra("task_name").toString()
        empId = intent?.getStringExtra("task_id").toString()
        // When the name passed in matches the stored user name, case ignored, the header reads "My
        // Task" instead.
        if (MyPreference.getName(this).toString().equals(taskName, ignoreCase = true)) {
            taskName = "My Task"
        }
        taskNameTv.text = taskName

        // The progress dialog is shown right away and hidden by the first page result or error;
        // tapping outside also dismisses it.
        progressDialog = Dialog(this)
        val progressDialogView = LayoutInflater.from(this).inflate(R.layout.custom_progress_dialog, null)
        try {
            progressDialog.setContentView(progressDialogView)
            progressDialog.setCanceledOnTouchOutside(true)
            progressDialog.setCancelable(true)
            progressBar.visibility = View.VISIBLE
            progressDialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        linearLayoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // Built over data, and every change to data below is followed by a notify call so the list
        // redraws.
        myTaskRecyclerAdapter = MyTaskRecyclerAdapter(data, this, this)
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.adapter = myTaskRecyclerAdapter
    }

    /**
     * Posts a multipart close request for one task directly, without opening another screen, using
     * the address fields that getAddress last filled, which stay empty if no address was found.
     */
    private fun closeTask(taskId: String, attachment: String) {
        progressBar.visibility = View.VISIBLE
        progressDialog.show()
        val formBody = MultipartBody.Builder()
        formBody.setType(MultipartBody.FORM)
        formBody.addFormDataPart("task_id", taskId)
        formBody.addFormDataPart("useraddress", userLocationString)
        // City, state and postal code are joined with spaces, so with none found the value is just
        // two spaces.
        formBody.addFormDataPart("userlocation", "$city $state $postalCode")
        formBody.addFormDataPart("closetaskremark", "")
        formBody.addFormDataPart("closetaskremark", "")
        // Passes through the task's attachment flag as received from the row.
        formBody.addFormDataPart("chkclose_attachment", attachment)
        val requestBody = formBody.build()
        closeTaskViewModel.closeTask(MyPreference.getToken(this).toString(), requestBody)
    }

    /**
     * Same reset as pull-to-refresh plus showing the progress indicators; used after closing a
     * task and when the activity restarts.
     */
    private fun hitApiWithPageOne() {
        if (isConnected(this)) {
            PAGE_SIZE = 1
            isLastPage = false
            if (data.size > 0) {
                data.clear()
                myTaskRecyclerAdapter.notifyDataSetChanged()
            }
            myTaskViewModel.myTask(MyPreference.getToken(this).toString(),
                intent?.getStringExtra("task_id").toString(), PAGE_SIZE)
            progressBar.visibility = View.VISIBLE
            progressDialog.show()
        } else {
            val message = resources.getString(R.string.please_connect_to_internet)
            toast(this, message)
        }
    }

    /**
     * Routes row taps by tag: "check_box" opens the close screen for tasks with status "0", "chat"
     * opens remarks, and any other tag opens task details.
     */
    override fun clickInterface(position: Int, tag: String) {
        val taskId = myTaskRecyclerAdapter.list[position].taskid
        val taskStatus = myTaskRecyclerAdapter.list[position].task_status
        // Status "0" is treated as open here; any other status shows the already-closed toast.
        if (tag.equals("check_box")) {
            if (taskStatus.equals("0")) {
                val checkCloseAttachment = myTaskRecyclerAdapter.list[position].chkclose_attachment
                val intent = Intent(this, CloseTaskActivity::class.java)
                intent.putExtra("task_id", taskId)
                intent.putExtra("check_close_attachment", checkCloseAttachment)
                intent.putExtra("isTask", true)
                intent.putExtra("emp_id", empId)
                intent.putExtra("name", taskName)
                startActivity(intent)
                Log.d("TESTING", "sender intent taskid = $taskId")
            } else {
                val message = resources.getString(R.string.task_already_closed)
                toast(this, message)
            }
        } else if (tag.equals("chat")) {
            val intent = Intent(this, RemarkActivity::class.java)
            intent.putExtra("task_id", taskId)
            intent.putExtra("task_status", taskStatus)
            intent.putExtra("emp_id", empId)
            intent.putExtra("name", taskName)
            intent.putExtra("isTask", true)
            startActivity(intent)
        } else {
            // Each target screen receives task_id, emp_id, name and isTask true.
            val intent = Intent(this, TaskDetailActivity::class.java)
            intent.putExtra("task_id", taskId)
            intent.putExtra("emp_id", empId)
            intent.putExtra("name", taskName)
            intent.putExtra("isTask", true)
            startActivity(intent)
            Log.d("TESTING", "sender intent taskid = $taskId")
            Log.d("TASKIDDD", "sender intent empId = $empId")
        }
    }

    private fun setSwipeListeners() {
        // Only right swipes are handled and dragging is disabled; a swipe never removes the row,
        // it either closes the task or opens the close screen.
        swipeHelper =
            ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.RIGHT) {
                override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                    // Position is read from the adapter's list, so it must stay in step with data
                    // for the right task to be acted on.
                    val taskid = myTaskRecyclerAdapter.list[viewHolder.adapterPosition].taskid
                    val checkCloseAttachment = myTaskRecyclerAdapter.list[viewHolder.adapterPosition].chkclose_attachment
                    val taskStatus = myTaskRecyclerAdapter.list[viewHolder.adapterPosition].task_status

                    // Tasks flagged with attachment "1" go to CloseTaskActivity unless their
                    // status is "1"; the others are closed in place when status is "0", and any
                    // other status does nothing.
                    if (checkCloseAttachment.equals("1", ignoreCase = true)) {
                        if (checkCloseAttachment.equals("1", ignoreCase = true)) {
                            if (taskStatus.equals("1", ignoreCase = true)) {
                                val message = resources.getString(R.string.task_already_closed)
                                toast(this@MyTaskActivity, message)
                            } else {
                                val intent = Intent(this@MyTaskActivity, CloseTaskActivity::class.java)
                                intent.putExtra("task_id", taskid)
                                intent.putExtra("check_close_attachment", checkCloseAttachment)
                                intent.putExtra("isTask", true)
                                intent.putExtra("emp_id", empId)
                                intent.putExtra("name", taskName)
                                startActivity(intent)
                            }
                        } else {
                            val intent = Intent(this@MyTaskActivity, CloseTaskActivity::class.java)
                            intent.putExtra("task_id", taskid)
                            intent.putExtra("check_close_attachment", checkCloseAttachment)
                            intent.putExtra("isTask", true)
                            intent.putExtra("emp_id", empId)
                            intent.putExtra("name", taskName)
                            startActivity(intent)
                        }
                    } else {
                        if (taskStatus.equals("0")) {
                            closeTask(taskid, checkCloseAttachment)
                        } else if (taskStatus.equals("1")) {
                            val message = resources.getString(R.string.task_already_closed)
                            toast(this@MyTaskActivity, message)
                        }
                    }
                    // Redraws the swiped row so it slides back into place instead of staying off
                    // screen.
                    myTaskRecyclerAdapter.notifyItemChanged(viewHolder.adapterPosition)
                }

                override fun onChildDraw(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
                    // Passing a quarter of the finger travel makes the row move only partly: a 400
                    // px drag draws it 100 px over.
                    super.onChildDraw(c, recyclerView, viewHolder, dX / 4, dY, actionState, isCurrentlyActive)
                }

                override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
                    return true
                }

                override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder): Float {
                    // A swipe counts once the row passes 10 percent of its width.
                    return 0.1f // (0.4f)=>40% (0.9f)=>90%
                }
            })

        swipeHelper.attachToRecyclerView(recyclerView)
    }

    /**
     * Resolves the address for each update delivered through the LocationListener interface,
     * without the premium and user check the callbacks apply.
     */
    override fun onLocationChanged(location: Location) {
        getAddress(location)
    }

    /**
     * Fills the fields later sent by closeTask. It does nothing when location is off, a missing
     * address part is stored as an empty string, and any exception keeps the previous values.
     */
    fun getAddress(location: Location) {
        // Checked again because location can be turned off after the update arrived.
        if (isLocationEnabled()) {
            try {
                val geoCoder = Geocoder(this, Locale.getDefault())
                val addresses = geoCoder.getFromLocation(location.latitude, location.longitude, 1)
                // Only the first of at most one result is used; an empty list leaves the earlier
                // address fields unchanged and only logs.
                if (addresses!!.isNotEmpty()) {
                    val fullAddress = addresses[0]

                    userLocationString = fullAddress.getAddressLine(0)
                    city = fullAddress.locality ?: ""
                    state = fullAddress.adminArea ?: ""
                    postalCode = fullAddress.postalCode ?: ""
                    Log.d("TESTING", "fulladdress is = " + fullAddress.getAddressLine(0) + " " + i)
                    i++
                } else {
                    val message = resources.getString(R.string.location_not_found)
                    Log.d("TESTING", "fulladdress = $message $i")
                    i++
                }
            } catch (e: Exception) {
            }
        }
    }

    // Resolves the address for the given coordinates through the Evtetro reverse geocoding API
    private fun reverseGeocode(latitude: Double?, longitude: Double?) {
        val reverseGeoCode = EvtetroReverseGeoCode.builder()
            .setLocation(latitude!!, longitude!!)
            .build()
        EvtetroReverseGeoCodeManager.newInstance(reverseGeoCode).call(object : OnResponseCallback<PlaceResponse> {
            override fun onSuccess(response: PlaceResponse?) {
                if (response != null) {
                    val place: Place = response.places[0]
                    val add = place.formattedAddress
                    userLocationString = add
                    city = place.city
                    state = place.state
                    postalCode = place.pincode
                } else {
                    val message = resources.getString(R.string.not_able_to_get_value)
                    toast(this@MyTaskActivity, message)
                }
            }

            override fun onError(code: Int, message: String?) {
                Toast.makeText(this@MyTaskActivity, message, Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * Opens a sort dialog; each run creates a new Dialog and stores it in the dialog field.
     */
    private fun onFilterClick() {
        dialog = Dialog(this)
        val window: Window? = dialog.window
        window?.setBackgroundDrawableResource(R.drawable.dialog_round_corner)
        dialog.setContentView(R.layout.dialog_spinner)
        dialog.show()

        // Both branches size the dialog to 90 percent of the window width and 40 percent of its
        // height, for example 1080 by 2400 pixels gives 972 by 960.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = windowManager.currentWindowMetrics
            val width = windowMetrics.bounds.width()
            val height = windowMetrics.bounds.height()
            val layoutParams = WindowManager.LayoutParams().apply {
                this.width = (width * 0.9f).toInt()
                this.height = (height * 0.4f).toInt()
            }
            dialog.window?.setAttributes(layoutParams)

        } else {
            val displayMetrics = DisplayMetrics()
            @Suppress("DEPRECATION")
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            val width = displayMetrics.widthPixels
            val height = displayMetrics.heightPixels
            val layoutParams = WindowManager.LayoutParams().apply {
                copyFrom(dialog.window?.attributes)
                this.width = (width * 0.9f).toInt()
                this.height = (height * 0.4f).toInt()
            }
            dialog.window?.setAttributes(layoutParams)
        }


        val listView: ListView = dialog.findViewById(R.id.list_view)
        val cancelBtn: AppCompatButton = dialog.findViewById(R.id.cancel_btn)
        val sortText: AppCompatTextView = dialog.findViewById(R.id.appCompatTextView)
        sortText.text = resources.getString(R.string.sort_by)

        val listAdapter = ArrayAdapter(this, R.layout.drop_down_item, resources.getStringArray(R.array.select_role_array))
        listView.adapter = listAdapter

        // Choices are matched by their position in select_role_array: 0 sorts by duedatecopy then
        // reverses, 1 sorts by duedatecopy, 2 by task_created_date, 3 by priority descending, and
        // anything else by priority ascending.
        listView.onItemClickListener = AdapterView.OnItemClickListener { _, _, p2, _ ->
            Log.d("TESTING", "adapter value = " + listAdapter.getItem(p2) as String)
            listAdapter.getItem(p2) as String
            val sortOption = resources.getStringArray(R.array.select_role_array)
            // Sorting reorders only rows already loaded; pages fetched later by scrolling are
            // appended at the end without re-sorting, and a refresh restores server order.
            if (listAdapter.getItem(p2).toString().equals(sortOption[0])) {
                if (data.size > 1) {
                    data.sortBy { it.duedatecopy }
                }
                data.reverse()
            } else if (listAdapter.getItem(p2).toString().equals(sortOption[1])) {
                if (data.size > 1) {
                    data.sortBy { it.duedatecopy }
                }
            } else if (listAdapter.getItem(p2).toString().equals(sortOption[2])) {
                if (data.size > 1) {
                    data.sortBy { it.task_created_date }
                }
            } else if (listAdapter.getItem(p2).toString().equals(sortOption[3])) {
                if (data.size > 1) {
                    data.sortByDescending { it.priority }
                }
            } else {
                if (data.size > 1) {
                    data.sortBy { it.priority }
                }
            }
            myTaskRecyclerAdapter.notifyDataSetChanged()
            dialog.cancel()
        }

        cancelBtn.setOnClickListener {
            dialog.dismiss()
        }
    }

    /**
     * Finishes this screen, so returning from the add screen does not land back here.
     */
    private fun onAddTaskClick() {
        val intent = Intent(this, AddTaskActivity::class.java)
        startActivity(intent)
        this.finish()
    }

    /**
     * Dismisses the progress dialog so it is not left attached to a destroyed window; a failure is
     * only logged so super.onDestroy still runs.
     */
    override fun onDestroy() {
        try {
            progressDialog.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }

    /**
     * Location updates run only while the activity is in the foreground.
     */
    override fun onResume() {
        super.onResume()
        startLocationUpdates()
    }

    /**
     * Removes the same callback that startLocationUpdates registered, so no updates arrive while
     * paused.
     */
    override fun onPause() {
        fusedLocationClient.removeLocationUpdates(locationCallback)
        super.onPause()
    }

    /**
     * Either fine or coarse permission is enough; without both, nothing is requested and only the
     * start-up last location can fill the address.
     */
    private fun startLocationUpdates() {
        if (ContextCompat.checkSelfPermission(this,
                android.Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(this,
                android.Manifest.permission.ACCESS_COARSE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED) {
            val locationRequest = LocationRequest()
            val looper = Looper.getMainLooper()
            fusedLocationClient.requestLocationUpdates(locationRequest,
                locationCallback,
                looper)
        }
    }

    /**
     * Returning from a screen opened here, such as the close or detail screen, reloads page 1 so
     * changes made there appear.
     */
    override fun onRestart() {
        super.onRestart()
        setAppLocale(this, LanguagePreferences.getLanguage(this).toString())
        hitApiWithPageOne()
        Log.d("DEEEEE", "onRestart")
    }

}
