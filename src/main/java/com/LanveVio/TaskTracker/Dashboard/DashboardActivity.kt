/*
 * Runs the main dashboard screen: it hosts the navigation graph behind a side drawer and a bottom
 * bar, shows a punch-in attendance dialog and opens searchable lists of employees, buckets and
 * attendance records. At creation it builds the views and dialogs and wires view-model observers.
 * It then starts a request chain: the attendance list reply triggers the employee, bucket,
 * attendance-status and notification-count requests, and the status reply decides whether the
 * punch-in dialog or a start-up popup appears. Location from the fused location client and a
 * geocoder is combined with a distance-matrix reply for each geofenced branch to enable or disable
 * the punch-in button. Shared fields such as Latitude, Longitude, distance, branchId and
 * attendanceApprovalId are filled by these callbacks and read when the user punches in, while a
 * language choice is saved to preferences, applied to the resource configuration and followed by a
 * restart of this activity.
 */
package com.LanveVio.TaskTracker.Dashboard

import android.app.Dialog
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.GestureDetectorCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.NavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.recyclerview.widget.RecyclerView
import com.LanveVio.TaskTracker.Dashboard.Activity.Attendance.AttendanceViewModel
import com.LanveVio.TaskTracker.Dashboard.Activity.Attendance.checkpunchin.CheckPunchInAttendance
import com.LanveVio.TaskTracker.Dashboard.Activity.Notification.NotificationViewModel
import com.LanveVio.TaskTracker.Dashboard.AttendanceApproval.AttendanceApprovalRecyclerAdapter
import com.LanveVio.TaskTracker.Dashboard.Dialog.GoPremiumDialog
import com.LanveVio.TaskTracker.Dashboard.HomeFragment.PagerFragments.AllEmployee.Data
import com.LanveVio.TaskTracker.Dashboard.HomeFragment.PagerFragments.AllEmployee.GetAllEmpViewModel
import com.LanveVio.TaskTracker.Dashboard.HomeFragment.PagerFragments.Buckets.BucketViewModel
import com.LanveVio.TaskTracker.Dashboard.HomeFragment.PagerFragments.Buckets.Data as BucketData
import com.LanveVio.TaskTracker.Dashboard.MyAttendance.Data as AttendanceData
import com.LanveVio.TaskTracker.GeneralClass.ConnectivityReceiver
import com.LanveVio.TaskTracker.GeneralClass.NewClickInterFace
import com.LanveVio.TaskTracker.GeneralClass.PageSelectedInterface
import com.LanveVio.TaskTracker.GeneralClass.toast
import com.LanveVio.TaskTracker.GeoFencing.GeoFenceApiInterFace
import com.LanveVio.TaskTracker.GeoFencing.LocationMatrixResponse
import com.LanveVio.TaskTracker.GeoFencing.RetroInstance
import com.LanveVio.TaskTracker.Networking.ApiCall
import com.LanveVio.TaskTracker.Networking.RestApi
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.navigation.NavigationView
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import lanvevio.TaskTracker.R
import android.content.Context
import android.os.Looper
import androidx.navigation.Navigation
import androidx.navigation.ui.setupWithNavController
import com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.AddTaskActivity
import com.LanveVio.TaskTracker.Dashboard.Activity.Attendance.MyAttendanceActivity
import com.LanveVio.TaskTracker.Dashboard.Activity.Chat.ChatListActivity
import com.LanveVio.TaskTracker.GeneralClass.MyPreference
import com.LanveVio.TaskTracker.GeneralClass.getCurrentLocale
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.LanveVio.TaskTracker.Dashboard.Activity.Attendance.AttendanceFactory
import com.LanveVio.TaskTracker.Dashboard.Activity.Attendance.AttendancePunchResponse
import com.LanveVio.TaskTracker.Dashboard.Activity.Attendance.AttendanceRepo
import com.LanveVio.TaskTracker.Dashboard.Activity.Notification.NotiCountModel.NotificationCountResponse
import com.LanveVio.TaskTracker.Dashboard.Activity.Notification.NotificationFactory
import com.LanveVio.TaskTracker.Dashboard.Activity.Notification.NotificationRepo
import com.LanveVio.TaskTracker.Dashboard.AttendanceApproval.AttendanceApprovalResponse
import com.LanveVio.TaskTracker.Dashboard.HomeFragment.PagerFragments.AllEmployee.GetAllEmpRepo
import com.LanveVio.TaskTracker.Dashboard.HomeFragment.PagerFragments.AllEmployee.GetAllEmpViewModelFactory
import com.LanveVio.TaskTracker.Dashboard.HomeFragment.PagerFragments.AllEmployee.GetAllEmployeeModel
import com.LanveVio.TaskTracker.Dashboard.HomeFragment.PagerFragments.Buckets.BucketFactory
import com.LanveVio.TaskTracker.Dashboard.HomeFragment.PagerFragments.Buckets.BucketRepo
import com.LanveVio.TaskTracker.Dashboard.HomeFragment.PagerFragments.Buckets.GetBucketResponse
import com.LanveVio.TaskTracker.Dashboard.MyAttendance.AttendanceDetailResponse
import com.LanveVio.TaskTracker.GeneralClass.isConnected
import com.LanveVio.TaskTracker.GeneralClass.isGPSEnabled
import com.LanveVio.TaskTracker.TargetActivity
import android.location.LocationManager
import androidx.core.view.GravityCompat
import com.evtetro.sdk.services.api.OnResponseCallback
import com.evtetro.sdk.services.api.PlaceResponse
import com.evtetro.sdk.services.api.reversegeocode.EvtetroReverseGeoCode
import com.evtetro.sdk.services.api.reversegeocode.EvtetroReverseGeoCodeManager
import com.squareup.picasso.Picasso
import android.annotation.SuppressLint
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.util.DisplayMetrics
import android.view.MenuItem
import android.view.WindowManager
import com.LanveVio.TaskTracker.Dashboard.Activity.MyLeaves.AddLeaveActivity
import com.LanveVio.TaskTracker.Dashboard.Activity.MyLeaves.MyLeavesActivity
import com.LanveVio.TaskTracker.Dashboard.Activity.Notification.NotificationActivity
import com.LanveVio.TaskTracker.Dashboard.Activity.TeamLeaves.TeamLeavesActivity
import com.LanveVio.TaskTracker.GeneralClass.LanguagePreferences
import android.text.Editable
import android.text.TextWatcher
import android.widget.AdapterView
import android.widget.ListView
import com.LanveVio.TaskTracker.Dashboard.Activity.AddBucket.AddBucketActivity
import com.LanveVio.TaskTracker.Dashboard.Activity.AddEmployee.AddEmployeeActivity
import com.LanveVio.TaskTracker.Dashboard.Activity.MyAccount.MyAccountActivity
import com.LanveVio.TaskTracker.Dashboard.Activity.PieChart.PieChartActivity
import com.LanveVio.TaskTracker.Dashboard.Activity.Todo.TodoActivity
import com.LanveVio.TaskTracker.Dashboard.HomeFragment.PagerFragments.Buckets.BucketClick.MyBucketActivity
import com.LanveVio.TaskTracker.Dashboard.MyAttendance.AttendanceDetail.AttendanceDetailActivity
import com.LanveVio.TaskTracker.GeneralClass.AttendanceCustomAdapter
import com.LanveVio.TaskTracker.GeneralClass.BucketCustomAdapter
import com.google.android.gms.location.LocationListener
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.widget.Toast
import java.util.Locale
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.view.GestureDetector
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import com.LanveVio.TaskTracker.InternetScreen
import com.LanveVio.TaskTracker.ViewOptions.RecurringVsOneTime.RecurringVsOneTimeActivity
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import java.util.HashMap
import android.content.IntentSender
import android.content.res.Configuration
import androidx.navigation.ui.navigateUp
import com.LanveVio.TaskTracker.Dashboard.HomeFragment.PagerFragments.AllEmployee.EmployeeClick.MyTaskActivity
import com.LanveVio.TaskTracker.GeneralClass.CustomAdapter
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import java.util.ArrayList

/**
 * Besides the activity itself, the class receives drawer item selection, pager page selection,
 * connectivity changes, location updates, the premium dialog's button click and approval row
 * clicks. Each arrives through the matching override further down: onNavigationItemSelected,
 * onPageSelected, onNetworkConnectionChanged, onLocationChanged, onButtonClicked and
 * newClickInterface.
 */
class DashboardActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener,
    PageSelectedInterface, ConnectivityReceiver.ConnectivityReceiverListener, LocationListener,
    GoPremiumDialog.Clicked, NewClickInterFace {

    private lateinit var bottomNavigationView: BottomNavigationView
    private lateinit var navController: NavController
    /**
     * The punch-in attendance dialog, built once in initViews. Its child views are held in the
     * fields below. showAttendanceMarkDialog shows it, the punch reply observer hides it, and the
     * deny reply observer dismisses it.
     */
    private lateinit var dialog: Dialog
    /**
     * Points at the search dialog opened most recently by any of the three search helpers. The
     * dismiss*Dialog handlers close whatever dialog it holds at that moment.
     */
    private lateinit var searchDialog: Dialog
    private lateinit var languageDialog: Dialog

    private lateinit var locationCallback: LocationCallback
    private lateinit var locationRequest: LocationRequest
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    private lateinit var dialogProgressBar:ProgressBar

    /**
     * Request code for the location permission. checkLocationPermission passes the same value as
     * the literal 100, and onRequestPermissionsResult only reacts to this code.
     */
    private val LOCATION_PERMISSION_CODE = 100
    /**
     * Distance from the user to the matched branch, as the text of a Double, for example "150.0".
     * callDistanceMatrixApi writes it and punchInAttendance sends it. It stays empty until a
     * distance reply arrives.
     */
    var distance = ""
    private var branchId = ""
    private var userLocationString = ""

    /**
     * Selects which list the bottom search button opens. onBottomItemClick sets 0 for home and 4
     * for attendance, and onPageSelected sets it to the pager page; 0 opens employees, 1 opens
     * buckets and any other value opens attendance.
     */
    private var tabPosition = 0
    private var attendanceApprovalId = ""
    /**
     * True while the attendance destination is shown. With it set, the main fab opens
     * MyAttendanceActivity instead of AddTaskActivity; onBottomItemClick and onBackPressed flip
     * it.
     */
    private var isTrue = false
    private var count: TextView? = null
    private lateinit var attendanceApprovalRecyclerAdapter: AttendanceApprovalRecyclerAdapter
    private var rl: RelativeLayout? = null
    private var isLocationPermission: Boolean = true
    /**
     * Sent with the close-popup request when the punch-in dialog's close icon is tapped. Nothing
     * in this class assigns it after the 0 it starts with.
     */
    private var denyValue = 0;
    lateinit var progressBar: ProgressBar
    private var filePath: String = ""

    lateinit var viewModel: GetAllEmpViewModel
    lateinit var bucketViewModel: BucketViewModel
    lateinit var attendanceViewModel: AttendanceViewModel
    lateinit var notificationViewModel: NotificationViewModel


    private lateinit var selectApprovalTv: AppCompatTextView
    private lateinit var selectApprovalCardView: CardView
    private lateinit var selectApprovalRecyclerView: RecyclerView
    private val receiver = ConnectivityReceiver()
    private lateinit var view: View
    lateinit var progressDialog: Dialog
    /**
     * Prefix of the distance-matrix URL. It is copied from each punch-status reply, so
     * callDistanceMatrixApi needs a status reply to have arrived before it builds a URL.
     */
    private var restKey: String = ""
    private val distanceMatrix = "distance_matrix"
    private val travelingBy = "driving"
    /**
     * Retrofit service for the distance-matrix endpoint, created once per activity instance from
     * the shared RetroInstance.
     */
    private val geoFenceApiInterFace: GeoFenceApiInterFace = RetroInstance.INSTANCE.retroInstance.create(
        GeoFenceApiInterFace::class.java
    )
    private lateinit var locationMatrixResponse: LocationMatrixResponse
    /**
     * current, formatter and formatted are evaluated once when the activity object is created. The
     * punch-in dialog therefore shows that moment, as abbreviated month, day, year and 12-hour
     * time with AM/PM, not the moment the dialog opens.
     */
    private val current = LocalDateTime.now()
    private val formatter = DateTimeFormatter.ofPattern("MMM dd, yyyy hh:mm a")
    private val formatted = current.format(formatter)


    /**
     * Latitude and Longitude hold the last geocoded position as decimal strings. getAddress and
     * reverseGeocode set them; showGeoFencingBranches and punchInAttendance read them. Both stay
     * empty until a location has been resolved.
     */
    var Latitude = ""
    var Longitude: String = ""
    private var city = ""
    private var state = ""
    private var postalCode = ""
    private lateinit var searchApprovalEt: AppCompatEditText
    private lateinit var gujarati: RadioButton
    private lateinit var english: RadioButton
    private lateinit var hindi: RadioButton
    private lateinit var kannada: RadioButton
    private lateinit var malayalam: RadioButton
    private lateinit var marathi: RadioButton
    private lateinit var tamil: RadioButton
    private lateinit var telugu: RadioButton
    private lateinit var arabic: RadioButton
    private lateinit var radioGroup: RadioGroup
    private lateinit var chatFab: AppCompatImageView
    /**
     * attendanceStatus from the most recent punch-status reply. It stays -1 until the first reply,
     * and a value of 1 is what opens the punch-in dialog.
     */
    private var showStatus: Int = -1
    private val apiCall = RestApi.getInstance().create(ApiCall::class.java)
    /**
     * dataList, bucketList and attendanceList back the three search dialogs. The adapters receive
     * these same list objects, so a dialog opened before a reply arrives shows whatever the list
     * holds at that time.
     */
    private val dataList: ArrayList<Data> = ArrayList()
    private val bucketList: ArrayList<BucketData> = ArrayList()
    private val attendanceList: ArrayList<AttendanceData> = ArrayList()
    private var imagePath = ""

    private var appUpdate: AppUpdateManager? = null
    private var mAppUpdateManager: AppUpdateManager? = null
    private val RC_APP_UPDATE = 0
    /**
     * Reacts to Play Core install state changes. When the download finishes it calls
     * completeUpdate, which installs the update and restarts the app. Other states are only
     * logged. onStart registers it and onStop removes it.
     */
    var installStateUpdatedListener: InstallStateUpdatedListener =
        InstallStateUpdatedListener { state ->
            when (state.installStatus()) {
                InstallStatus.DOWNLOADING -> {
                    Log.d("bpt", "downloading")
                }

                InstallStatus.DOWNLOADED -> {
                    mAppUpdateManager?.completeUpdate()
                }

                else -> {
                    Log.d("bpt", "something else")
                }
            }
        }




    /**
     * Only hides the badge and clears its number; the badge object stays attached to the item. A
     * later badgeSetup gets that same badge back, makes it visible and sets its number again.
     */
    private fun badgeClear(itemId: Int) {
        val badge = bottomNavigationView.getBadge(itemId)
        if (badge != null) {
            badge.setVisible(false)
            badge.clearNumber()
        }
    }

    /**
     * Creates the badge or reuses the existing one, anchors it at the top-end corner with a 12 px
     * offset on both axes, and shows the given count in the base colour.
     */
    private fun badgeSetup(itemId: Int, number: Int) {
        val badge = bottomNavigationView.getOrCreateBadge(itemId)
        badge.badgeGravity = BadgeDrawable.TOP_END
        badge.horizontalOffset = 12
        badge.verticalOffset = 12
        badge.setVisible(true)
        badge.number = number
        badge.backgroundColor = resources.getColor(R.color.base_color)
    }

    /**
     * Asks the distance-matrix service for the driving distance between the user and one branch,
     * then enables or disables punchInButton from the reply. coordinates holds two
     * "longitude,latitude" pairs joined by ";", as built by showGeoFencingBranches. branchRadius
     * must parse as a Double in the same unit as the reply's distances.
     */
    private fun callDistanceMatrixApi(
        coordinates: String,
        branchRadius: String,
        branch_id: String,
        punchInButton: Button
    ) {
        // The path is the rest key, the fixed segment "distance_matrix", the travel mode "driving"
        // and the coordinate pairs, for example "KEY/distance_matrix/driving/72.5,23.0;72.6,23.1".
        val url = "$restKey/$distanceMatrix/$travelingBy/$coordinates"
        val call = geoFenceApiInterFace.distanceMatrixForGeofencing(url)
        Log.d("respmmmm", " api url === $distanceMatrix/$travelingBy/$coordinates")
        call.enqueue(object : Callback<LocationMatrixResponse> {
            override fun onResponse(
                call: Call<LocationMatrixResponse>,
                response: Response<LocationMatrixResponse>
            ) {
                if (response.isSuccessful) {
                    Log.d("respmmmm", " response === " + response.body().toString())
                    // A successful reply is expected to carry a body, since the !! throws
                    // otherwise. The body is kept in locationMatrixResponse.
                    locationMatrixResponse = response.body()!!
                    // Punch-in is enabled as soon as the branch lies within its radius. Only the
                    // origin's row is read, since the next row is the branch's distance to itself.
                    for (i in 0 until minOf(1, locationMatrixResponse.results.distances.size)) {
                        // Example with branchRadius "200": a distance of 150.0 is within range, so
                        // the approval selector is hidden, the button is enabled, and distance
                        // becomes "150.0". A distance of 250.0 falls through to the outside-radius
                        // handling below.
                        if (locationMatrixResponse.results.distances[i][1].toDouble() <= branchRadius.toDouble()) {
                            selectApprovalTv.visibility = View.GONE
                            view.visibility = View.GONE
                            markButtonEnable(punchInButton)
                            distance = locationMatrixResponse.results.distances[i][1].toDouble().toString()
                            branchId = branch_id
                            return
                        }
                        // Only reached when the origin is outside the radius. A reply for another
                        // branch that already enabled the button leaves it as it is; otherwise the
                        // button is disabled and the message shown.
                        if (punchInButton.isEnabled) return
                        markButtonDisable(punchInButton)
                        if (response.errorBody() != null) {
                            toast(this@DashboardActivity, response.errorBody().toString())
                        } else {
                            toast(
                                this@DashboardActivity,
                                resources.getString(R.string.not_under_location)
                            )
                            selectApprovalTv.visibility = View.VISIBLE
                            view.visibility = View.VISIBLE
                            distance = locationMatrixResponse.results.distances[i][1].toDouble().toString()
                            branchId = branch_id
                        }
                    }
                } else {
                    // Reads the "msg" key of a JSON error body, and falls back to the HTTP status
                    // message when the body is missing, is not JSON or has no such key.
                    val errorBody = response.errorBody()?.string().orEmpty()
                    // Example: an error body of {"msg":"Invalid key"} shows "Invalid key". A body
                    // that is plain text fails to parse as JSON, so the HTTP status message is
                    // shown instead.
                    val message = try {
                        JSONObject(errorBody).optString("msg", response.message())
                    } catch (e: Exception) {
                        response.message()
                    }
                    toast(this@DashboardActivity, message.toString())
                }
            }

            // Network or conversion failures only show a toast with the throwable's message. The
            // button keeps the state it had.
            override fun onFailure(call: Call<LocationMatrixResponse>, t: Throwable) {
                Log.d("respmmmm", " response === " + t.message)
                toast(this@DashboardActivity, "err: " + t.message)
            }
        })
    }

    /**
     * Shows the enable-location alert when neither provider is on, then returns a fresh check. The
     * alert does not block, so a false result stays false for this call even if the user then
     * turns location on.
     */
    private fun checkGPSEnabled(): Boolean {
        if (!isLocationEnabled()) {
            showAlert()
        }
        return isLocationEnabled()
    }

    /**
     * PERMISSION_GRANTED is 0, so any other result means fine location is not granted. If the
     * system says a rationale is due, an explanation dialog asks first; otherwise the request goes
     * out directly. Either way the result arrives in onRequestPermissionsResult under code 100.
     */
    private fun checkLocationPermission() {
        if (ContextCompat.checkSelfPermission(
                this,
                "android.permission.ACCESS_FINE_LOCATION"
            ) != 0
        ) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    "android.permission.ACCESS_FINE_LOCATION"
                )
            ) {
                AlertDialog.Builder(this)
                    .setTitle("Location Permission Needed")
                    .setMessage("This app needs the Location permission, please accept to use location functionality")
                    .setPositiveButton("OK") { _, _ ->
                        ActivityCompat.requestPermissions(
                            this,
                            arrayOf("android.permission.ACCESS_FINE_LOCATION"),
                            100
                        )
                    }
                    .create()
                    .show()
            } else {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf("android.permission.ACCESS_FINE_LOCATION"),
                    100
                )
            }
        }
    }



    private lateinit var mDetector: GestureDetectorCompat
    private var expandableList: ExpandableListView? = null
    private var mMenuAdapter: ExpandableListAdapter? = null
    private var listDataHeader: List<ExpandedMenuModel>? = null
    private var listDataChild: HashMap<ExpandedMenuModel, List<ExpandedMenuModel>>? = null
    private var itemClicked = false
    private var mDrawerLayout: DrawerLayout? = null
    private var isMenuVisible = false

    private lateinit var drawerLayout: DrawerLayout
    private lateinit var navigationView: NavigationView
    private var toolbar: Toolbar? = null
    private var empImage: ShapeableImageView? = null
    private var const_text_view: AppCompatTextView? = null
    private lateinit var fab: AppCompatImageView
    private lateinit var coordinateLayout: CoordinatorLayout

    private lateinit var toggleImage: ImageView
    private lateinit var companyNameTv: AppCompatTextView
    private lateinit var locationTv: AppCompatTextView
    private lateinit var punchInButton: AppCompatButton
    private lateinit var closeDialogImage: AppCompatImageView
    private lateinit var checkPunchInAttendance: CheckPunchInAttendance
    private var index = 0

    private lateinit var logoutDialog: Dialog


    private var doubleBackToExitPressedOnce = false

    var i = 0
    private val locationInterval: Long = 2000L

    private var addressCount = 0

    private lateinit var appBarConfiguration: AppBarConfiguration



    /**
     * Switches between English and Hindi only: a current locale of "en" or "en_US" moves to "hi",
     * and anything else moves to "en". setAppLocale already ends by restarting this activity, and
     * launchActivity with "dash" then restarts it again.
     */
    private fun chooseLanguage() {
        Log.d("TESTINGDATA", "Locale ${getCurrentLocale(this)}")
        if (getCurrentLocale(this).toString() == "en" || getCurrentLocale(this).toString() == "en_US") {
            setAppLocale(this, "hi")
            launchActivity(this, DashboardActivity(), "dash")
        } else {
            setAppLocale(this, "en")
            launchActivity(this, DashboardActivity(), "dash")
        }
    }

    /**
     * Removes every entry from the "language_preferences" store. The language handlers call it
     * just before LanguagePreferences.setLanguage writes the new code.
     */
    private fun clearLanguagePreferences() {
        val preferences = getSharedPreferences("language_preferences", Context.MODE_PRIVATE)
        val editor = preferences.edit()
        editor.clear()
        editor.apply()
    }

    // Uses the last known location, or asks for live updates when none is known yet
    private fun getLocation() {
        // Results of both the last-location task and the live updates are only used when
        // MyPreference.getPremium is 1. The live request reuses the locationRequest field that
        // startLocationUpdates assigns, and those updates reach getAddress through
        // locationCallback.
        val mainLooper = Looper.getMainLooper()
        fusedLocationClient.lastLocation.let { task ->
            task.addOnSuccessListener { location ->
                if (MyPreference.getPremium(this) == 1) {
                    if (location == null) {
                        fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, mainLooper)
                    } else {
                        getAddress(location)
                    }
                }
            }
            task.addOnFailureListener { e ->
                e.message?.let { toast(this, it) }
            }
        }
    }


    /**
     * The three premium dialogs differ only in the integer passed to GoPremiumDialog. Each is
     * shown with the "dialog" tag on a transaction that adds a back-stack entry.
     */
    private fun goChartPremiumDialog() {
        GoPremiumDialog(this, 3).apply {
            supportFragmentManager.beginTransaction().apply {
                addToBackStack(null)
                show(this, "dialog")
            }
        }
    }

    private fun goTodoListPremiumDialog() {
        GoPremiumDialog(this, 7).apply {
            supportFragmentManager.beginTransaction().apply { addToBackStack(null); show(this, "dialog") }
        }
    }

    private fun goPremiumDialog() {

        GoPremiumDialog(this, 6).apply { supportFragmentManager.beginTransaction().apply { addToBackStack(null); show(this, "dialog") } }


    }


    /**
     * Tapping the main fab opens a screen chosen by isTrue at the time of the tap. The chat fab
     * opens the chat list, although initViews hides that button.
     */
    private fun initFab() {
        fab.setOnClickListener {
            if (!isTrue) {
                launchActivity(this, AddTaskActivity(), "")
            } else {
                launchActivity(this, MyAttendanceActivity(), "")
            }
        }
        chatFab.setOnClickListener {
            launchActivity(this, ChatListActivity(), "")
        }
    }


    /**
     * setupWithNavController installs its own item listeners. Setting the drawer listener to this
     * activity and then calling onBottomItemSelected replaces both, which is why these lines come
     * after the setup calls.
     */
    private fun initNavigation() {
        navController = Navigation.findNavController(this, R.id.nav_host_fragment)
        navigationView.setupWithNavController(navController)
        bottomNavigationView.setupWithNavController(navController)
        navigationView.setNavigationItemSelectedListener(this)
        onBottomItemSelected()
        val menu = navigationView.menu
    }



    /**
     * Creates the four view models through their factories over the shared ApiCall and attaches
     * every observer before any request is made. The only requests started here are the final
     * attendance list and approval calls. Everything else follows from the replies: the attendance
     * list reply fans out to the other loads, and the status reply decides between the punch-in
     * dialog and the start-up popup.
     */
    private fun initObservals() {
//        init repository
        val repository: AttendanceRepo = AttendanceRepo(apiCall)
        val notificationRepo: NotificationRepo = NotificationRepo(apiCall)
        val getAllEmpRepo: GetAllEmpRepo = GetAllEmpRepo(apiCall)
        val bucketRepo: BucketRepo = BucketRepo(apiCall)

//        init view Model Factory
        val viewModelFactory = AttendanceFactory(repository)
        val notiViewModelFactory = NotificationFactory(notificationRepo)
        val getAllEmpViewModelFactory = GetAllEmpViewModelFactory(getAllEmpRepo)
        val bucketViewModelFactory = BucketFactory(bucketRepo)

//        init view Model
        attendanceViewModel =
            ViewModelProvider(this, viewModelFactory)[AttendanceViewModel::class.java]
        notificationViewModel =
            ViewModelProvider(this, notiViewModelFactory)[NotificationViewModel::class.java]
        viewModel = ViewModelProvider(this, getAllEmpViewModelFactory)[GetAllEmpViewModel::class.java]
        bucketViewModel = ViewModelProvider(this, bucketViewModelFactory)[BucketViewModel::class.java]

//        observe punch status list
        attendanceViewModel.punchInStatusList.observe(this, Observer {
            // LiveData delivers values to started observers, but a status is acted on only once
            // the activity is resumed. A value delivered while the activity is started but not yet
            // resumed is passed over.
            if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                checkPunchInAttendance = it
                restKey = checkPunchInAttendance.data.getdistanceapikey
                showStatus = it.data.attendanceStatus
                if (showStatus == 1) {
                    dialogProgressBar.visibility = View.VISIBLE
                    showAttendanceMarkDialog(it.data.geoFencingStatus, it)
                } else {
                    // When attendanceStatus is not 1, the start-up popup request goes out instead
                    // of the punch-in dialog. Its reply is handled by the popupData observer.
                    bucketViewModel.getStartUpPopup(
                        MyPreference.getToken(this@DashboardActivity).toString()
                    )
                }
            }
        })

//        observe punch in response
        attendanceViewModel.attendancePunchResponse.observe(this, Observer {
            // After a punch reply, the dialog is hidden and the start-up popup is requested, the
            // same next step as when no punch is needed.
            toast(this, it.message)
            dialog.hide()
            bucketViewModel.getStartUpPopup(
                MyPreference.getToken(this@DashboardActivity).toString()
            )
        })
        attendanceViewModel.errorMessage.observe(this, Observer {
            toast(this, it)
        })
//        observe approval list punch in response
        attendanceViewModel.denyList.observe(this, Observer {
            toast(this, it.message)
            dialog.dismiss()
        })
        // Each approval reply builds a new adapter on the reply's list, with this activity as the
        // click callback, so row clicks reach newClickInterface.
        attendanceViewModel.attendanceApprovalResponse.observe(this, Observer {
            attendanceApprovalRecyclerAdapter =
                AttendanceApprovalRecyclerAdapter(this, it.data as ArrayList<com.LanveVio.TaskTracker.Dashboard.AttendanceApproval.Data>, this)
            selectApprovalRecyclerView.adapter = attendanceApprovalRecyclerAdapter
        })

        attendanceViewModel.attendanceList.observe(this) {
            if (it.data.size > 0) {
                Log.d("TESTING", "fragment = " + (it.data[0]).date)
            }
            // Reply rows are appended to attendanceList, while dataList and bucketList are cleared
            // before each refill. This reply also starts the employee, bucket, status and
            // notification-count loads, so none of them run until the attendance list has arrived.
            attendanceList.addAll(it.data)
            imagePath = it.imgpath.toString()
            viewModel.getAllEmployee(MyPreference.getToken(this@DashboardActivity).toString())
            bucketViewModel.getAllBucket(MyPreference.getToken(this@DashboardActivity).toString())
            attendanceViewModel.checkAttendanceStatus(MyPreference.getToken(this@DashboardActivity).toString())
            notificationViewModel.getNotificationCount(MyPreference.getToken(this@DashboardActivity).toString())
        }
        // This second errorMessage observer also logs the user out when the message contains the
        // no-permission text, compared without case. The first observer only shows the toast.
        attendanceViewModel.errorMessage.observe(this) {
            toast(this, it)
            if (it.contains("You don't have permission to use this method", true)) {
                logout(
                    this,
                    TargetActivity(),
                    "permission"
                )
            }
        }
        // A count of 0 leaves the badge as it is. onRestart is what clears it.
        notificationViewModel.notificationCount.observe(this) {
            if (it.data.notificationcount != 0) {
                badgeSetup(R.id.bottom_notifications, it.data.notificationcount)
            }
        }
        notificationViewModel.errorMessage.observe(this) {
            toast(this, it)
        }
        // Each reply replaces the employee list and the image path prefix that CustomAdapter uses
        // for the search dialog.
        viewModel.getAllEmpList.observe(this) {
            Log.d("TESTING", "PopUpDataResponse = " + it.data)
            if (dataList.size > 0) {
                dataList.clear()
            }
            filePath = it.imagepath
            dataList.addAll(it.data)
        }
//        error message
        viewModel.errorMessage.observe(this, Observer {
            Log.d("TESTING", "PopUpDataResponse = " + it)
            if (it.contains("You don't have permission to use this method", true)) {
                logout(this,
                    TargetActivity(),
                    "permission")
            }
        })
        bucketViewModel.bucketList.observe(this) {
            if (bucketList.size > 0) {
                bucketList.clear()
            }
            this.bucketList.addAll(it.data)
        }
        bucketViewModel.errorMessage.observe(this) {
        }
        // Shows the upgrade dialog only when the reply has popup data with viewpopupstatus equal
        // to 1.
        bucketViewModel.popupData.observe(this) {
            it.popupData?.let { popUpData ->
                if (popUpData.viewpopupstatus == 1) {
                    showUpgradePlanDialog(popUpData)
                }
            }
        }

//        check with connectivity
        if (isConnected(this)) {
            //        Get Attendance List
            attendanceViewModel.getAttendanceList(MyPreference.getToken(this).toString())
            // Without a connection neither request goes out, so none of the chained loads above
            // run until onRestart asks for them again.
            attendanceViewModel.getAttendanceApproval(MyPreference.getToken(this).toString())
        } else {
            toast(this, resources.getString(R.string.please_connect_to_internet))
        }
    }

    /**
     * Finds the main views and builds the language and punch-in dialogs once. The dialogs' child
     * views are looked up in each dialog's content, not in the activity layout. It must run before
     * initObservals and onCreate's listeners, which use these fields.
     */
    private fun initViews() {
        fab = findViewById(R.id.fab)
        chatFab = findViewById(R.id.chat_fab)

        chatFab.visibility = View.GONE

        rl = findViewById(R.id.rl)
        count = findViewById(R.id.count)
        drawerLayout = findViewById(R.id.drawer_layout)
        navigationView = findViewById(R.id.nav_view)
        bottomNavigationView = findViewById(R.id.bottom_nav_view)
        coordinateLayout = findViewById(R.id.content_view)
        toggleImage = coordinateLayout.findViewById(R.id.toggle_button)
        companyNameTv = coordinateLayout.findViewById(R.id.company_name_tv)
        empImage = coordinateLayout.findViewById(R.id.emp_image)


        // The language radio buttons are checked to match the stored language straight after
        // lookup, so languageDialog can read the checked state later.
        languageDialog = Dialog(this)
        languageDialog.window?.setBackgroundDrawableResource(R.drawable.dialog_round_corner)
        languageDialog.setContentView(R.layout.layout_language_change)
        radioGroup = languageDialog.findViewById(R.id.language_change_radio_group)
        english = languageDialog.findViewById(R.id.english)
        arabic = languageDialog.findViewById(R.id.arabic)
        hindi = languageDialog.findViewById(R.id.hindi)
        gujarati = languageDialog.findViewById(R.id.gujarati)
        tamil = languageDialog.findViewById(R.id.tamil)
        telugu = languageDialog.findViewById(R.id.telugu)
        marathi = languageDialog.findViewById(R.id.marathi)
        kannada = languageDialog.findViewById(R.id.kannada)
        malayalam = languageDialog.findViewById(R.id.malayalam)


        setRadioForLanguageChecked()


        dialog = Dialog(this)
        dialog.window?.setBackgroundDrawableResource(R.drawable.dialog_round_corner)
        dialog.setContentView(R.layout.layout_attendance_popup)



        locationTv = dialog.findViewById(R.id.location_tv)
        closeDialogImage = dialog.findViewById(R.id.close_dialog)

        locationTv.text=""

        const_text_view = dialog.findViewById(R.id.const_text_view)
        punchInButton = dialog.findViewById(R.id.dialog_punch_in_button)
        dialogProgressBar = dialog.findViewById(R.id.dialog_progress_bar)


        selectApprovalTv = dialog.findViewById(R.id.select_reason_tv)
        view = dialog.findViewById(R.id.view3)
        searchApprovalEt = dialog.findViewById(R.id.search_approval_et)
        selectApprovalCardView = dialog.findViewById(R.id.search_reason_punch_in)
        selectApprovalRecyclerView = dialog.findViewById(R.id.select_approval_recycler_view)

        //initializing navigation view
        bottomNavigationView.itemIconTintList = null
        companyNameTv.text = MyPreference.getCompanyName(this).toString()


        // The toolbar toggle opens or closes the start drawer and asks for the options menu to be
        // rebuilt either way.
        toggleImage.setOnClickListener {
            val drawerLocation = GravityCompat.START

            if (drawerLayout.isDrawerOpen(drawerLocation)) {
                drawerLayout.closeDrawers()
                invalidateOptionsMenu()

            } else {
                drawerLayout.openDrawer(drawerLocation)
                invalidateOptionsMenu()
            }
        }

        if (isConnected(this)) {
            // The avatar URL is the stored file-path prefix followed by the user image name, and
            // it is only loaded when a connection is present.
            val path =
                MyPreference.getFilePath(this) + MyPreference.getUserImage(this)
            Picasso.with(this).load(path).into(empImage)
        }

        // Closing the punch-in dialog shows the spinner and sends the close request. The dialog is
        // dismissed by the denyList observer when the reply arrives.
        closeDialogImage.setOnClickListener {
            dialogProgressBar.visibility = View.VISIBLE

            attendanceViewModel.closePunchInPopup(
                MyPreference.getToken(this).toString(),
                denyValue
            )
        }
    }

    /**
     * Returns true when either the GPS or the network provider is on. The switch is read each time
     * the method is called.
     */
    private fun isLocationEnabled(): Boolean {
        val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }


     /**
      * Shows the language dialog and installs a listener for later selections, then saves the code
      * of whichever button is already checked. The dialog is sized to 90% of the window width,
      * with 80% of the height on API 30 and above and 50% below. For a 1080 by 2400 window that
      * gives 972 by 1920, or 972 by 1200 on older devices.
      */
     private fun languageDialog() { // open language dialog
        // show Dialog
        languageDialog.show()


        // Radio Group click listener

        radioGroup.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.english) {
                // setAppLocale finishes and restarts the activity. finish does not stop the rest
                // of this block from running, so the preference writes below still happen.
                setAppLocale(this, "en")
                clearLanguagePreferences()
                LanguagePreferences.setLanguage("en", this)

            } else if (checkedId == R.id.arabic) {
                setAppLocale(this, "ar")
                clearLanguagePreferences()
                LanguagePreferences.setLanguage("ar", this)
            } else if (checkedId == R.id.hindi) {
                setAppLocale(this, "hi")
                clearLanguagePreferences()
                LanguagePreferences.setLanguage("hi", this)

            } else if (checkedId == R.id.gujarati) {
                setAppLocale(this, "gu")
                clearLanguagePreferences()
                LanguagePreferences.setLanguage("gu", this)

            } else if (checkedId == R.id.tamil) {
                setAppLocale(this, "ta")
                clearLanguagePreferences()
                LanguagePreferences.setLanguage("ta", this)

            } else if (checkedId == R.id.telugu) {
                setAppLocale(this, "te")
                clearLanguagePreferences()
                LanguagePreferences.setLanguage("te", this)

            } else if (checkedId == R.id.marathi) {
                // In this branch the preference is written before setAppLocale triggers the
                // restart, the reverse of the other branches.
                clearLanguagePreferences()
                LanguagePreferences.setLanguage("mr", this)
                setAppLocale(this, "mr")


            } else if (checkedId == R.id.kannada) {
                setAppLocale(this, "kn")
                clearLanguagePreferences()
                LanguagePreferences.setLanguage("kn", this)

            } else if (checkedId == R.id.malayalam) {

                setAppLocale(this, "ml")
                clearLanguagePreferences()
                LanguagePreferences.setLanguage("ml", this)

            }


        }

        // save the language of the radio button that is already checked
        if (english.isChecked) {
            clearLanguagePreferences()
            LanguagePreferences.setLanguage("en", this)
        } else {
            if (hindi.isChecked) {
                clearLanguagePreferences()
                LanguagePreferences.setLanguage("hi", this)
            } else {
                if (arabic.isChecked) {
                    clearLanguagePreferences()
                    LanguagePreferences.setLanguage("ar", this)
                } else {
                    if (gujarati.isChecked) {
                        clearLanguagePreferences()
                        LanguagePreferences.setLanguage("gu", this)
                    } else {
                        if (tamil.isChecked) {
                            clearLanguagePreferences()
                            LanguagePreferences.setLanguage("ta", this)
                        } else {
                            if (telugu.isChecked) {
                                clearLanguagePreferences()
                                LanguagePreferences.setLanguage("te", this)
                            } else {
                                if (marathi.isChecked) {
                                    clearLanguagePreferences()
                                    LanguagePreferences.setLanguage("mr", this)
                                } else {
                                    if (kannada.isChecked) {
                                        clearLanguagePreferences()
                                        LanguagePreferences.setLanguage("kn", this)
                                    } else {
                                        if (malayalam.isChecked) {
                                            clearLanguagePreferences()
                                            LanguagePreferences.setLanguage("ml", this)
                                        }
                                    }
                                }
                            }
                        }


                    }

                }

            }

        }

        // From API 30 window bounds are read through WindowMetrics. Older versions read
        // DisplayMetrics from the default display and copy the current window attributes before
        // resizing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = windowManager.currentWindowMetrics
            val width = windowMetrics.bounds.width()
            val height = windowMetrics.bounds.height()
            val params: WindowManager.LayoutParams?
            params = WindowManager.LayoutParams()
            params.width = (width * 0.9f).toInt()
            params.height = (height * 0.8f).toInt()
            languageDialog.window?.attributes = params
        } else {
            val displayMetrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            val width = displayMetrics.widthPixels
            val height = displayMetrics.heightPixels
            val params: WindowManager.LayoutParams?
            params = WindowManager.LayoutParams()
            params.copyFrom(languageDialog.window?.attributes)
            params.width = (width * 0.9f).toInt()
            params.height = (height * 0.5f).toInt()
            languageDialog.window?.attributes = params
        }


    }

    /**
     * The Activity argument is used only for its class. For "dash", the built intent is not
     * started: the activity finishes and relaunches with the intent that started it. For
     * "permission", the target starts and then this activity finishes. Any other request string
     * starts the target and keeps this activity.
     */
    private fun launchActivity(
        context: Context,
        activity: Activity,
        Request: String
    ) {  // Launch Activity

        val intent = Intent(context, activity.javaClass)
        intent.flags =
            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
        if (Request != "dash") startActivity(intent)
        if (Request == "dash") {
            finish()
            startActivity(this.intent)
        }
        if (Request == "permission") {
            finish()
        }


    }

    /**
     * The GPS check comes first and may show the settings alert. When fine location is already
     * granted the position is fetched; otherwise the permission flow starts, and
     * onRequestPermissionsResult calls back here after a grant.
     */
    private fun locationInit() { // fetch the location or ask for the permission
        if (!checkGPSEnabled()) return
        when {
            ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED -> {
                getLocation()
            }

            else -> {
                checkLocationPermission()
            }
        }
    }


     /**
      * Clears every entry in the "my_preference" store, then opens TargetActivity with the
      * clear-top and clear-task flags and finishes this activity, whatever activity or string is
      * passed.
      */
     private fun logout(
        context: Context,
        activity: Activity,
        activity1: String
    ) { // Log Out

        val sp = getSharedPreferences("my_preference", MODE_PRIVATE)
        val spe = sp.edit()
        spe.clear()
        spe.apply()
        val intent = Intent(this, TargetActivity::class.java)
        intent.flags =
            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        finish()
    }

    companion object {
        var currentNavMenu:Int = 1

        // opens the screen or link of the clicked side menu child item
        private fun onMenuChildClick(
            activity: DashboardActivity,
            parent: ExpandableListView,
            view: View,
            groupPosition: Int,
            childPosition: Int,
            id: Long
        ): Boolean {
            // The child is found by the header at groupPosition and then the child index. Child
            // ids 11 and 12 repeat header ids, but headers are handled in onExpandableItemClick,
            // so there is no clash.
            val selected = activity.listDataChild!![(activity.listDataHeader as ArrayList<ExpandedMenuModel>)[groupPosition]]!![childPosition]

            when (selected.id) {
                11 -> {
                    activity.launchActivity(activity, MyAttendanceActivity(), "")
                }
                12 -> {
                    // Leave apply is opened with a plain intent, without the clear flags that
                    // launchActivity adds.
                    activity.startActivity(Intent(activity, AddLeaveActivity::class.java))
                }
                13 -> {
                    activity.launchActivity(activity, MyLeavesActivity(), "")
                }
                14 -> {
                    activity.launchActivity(activity, TeamLeavesActivity(), "")

                }
                15 -> {
                    val i = Intent(Intent.ACTION_VIEW).apply {
                        data =
                            Uri.parse("https://portal.example/app/assets/welcome_guide.pdf")
                    }
                    activity.startActivity(i)
                }

                16 -> {
                    // getPackageInfo is called only to check that the messaging app is installed.
                    // If it is missing, NameNotFoundException skips the launch and a toast
                    // explains why.
                    try { //open whatsApp
                        val sendIntent = Intent(Intent.ACTION_VIEW).apply {
                            activity.packageManager.getPackageInfo(
                                "com.whatsapp",
                                PackageManager.GET_ACTIVITIES
                            )
                        }
                        sendIntent.data =
                            Uri.parse("https://api.whatsapp.com/send?phone=+91 5550100100")
                        activity.startActivity(sendIntent)
                    } catch (e: PackageManager.NameNotFoundException) {
                        toast(
                            activity,
                            activity.resources.getString(R.string.whatsapp_not_installed)
                        )
                        e.printStackTrace()
                    }
                }
                17 -> {
                    val i = Intent(Intent.ACTION_VIEW).apply {
                        data =
                            Uri.parse("https://www.youtube.com/watch?v=7D_9cJDZ4Ps")
                    }
                    activity.startActivity(i)
                }
                18 -> {
                    val i = Intent(Intent.ACTION_VIEW).apply {
                        data =
                            Uri.parse("https://www.youtube.com/watch?v=SgPf0KCw9EU")
                    }
                    activity.startActivity(i)
                }
            }
            return false
        }

        /**
         * Home and calendar are a two-state switch: selecting one hides it and shows the other,
         * sets isTrue, changes the fab icon and sets tabPosition to 0 or 4. Returning true marks
         * the item selected.
         */
        private fun onBottomItemClick(
            activity: DashboardActivity,
            item: MenuItem
        ): Boolean {
            when (item.itemId) {
                R.id.bottom_main -> {
                    activity.isTrue = false
                    activity.navController.navigate(R.id.nav_home, null)
                    activity.fab.setImageResource(R.drawable.add_task_icon)
                    activity.bottomNavigationView.menu.findItem(R.id.bottom_main).isVisible =
                        false
                    activity.bottomNavigationView.menu.findItem(R.id.bottom_calendar).isVisible =
                        true
                    activity.tabPosition = 0
                }

                R.id.bottom_calendar -> {
                    activity.isTrue = true
                    activity.navController.navigate(R.id.nav_my_attendance, null)
                    activity.fab.setImageResource(R.drawable.punch_in)
                    activity.bottomNavigationView.menu.findItem(R.id.bottom_main).isVisible =
                        true
                    activity.bottomNavigationView.menu.findItem(R.id.bottom_calendar).isVisible =
                        false
                    activity.tabPosition = 4
                }

                R.id.bottom_notifications -> {
                    activity.launchActivity(activity, NotificationActivity(), "")
                }

                R.id.bottom_search -> {
                    // tabPosition picks the list. From the calendar item, 4 falls to else and
                    // opens attendance, and pager positions other than 0 and 1 also open
                    // attendance.
                    when (activity.tabPosition) {
                        0 -> {
                            activity.openEmployeeSearch()
                        }

                        1 -> {
                            activity.openBucketSearch()
                        }

                        else -> activity.openAttendanceSearch()
                    }
                    Log.d("TABPOS", String.format("tab position = %s", activity.tabPosition))
                }

            }
            return true
        }

    }

    /**
     * Bottom item clicks go through onBottomItemClick, which replaces the listener that
     * setupWithNavController installed.
     */
    private fun onBottomItemSelected() { // go to another fragment
        bottomNavigationView.setOnItemSelectedListener { item -> onBottomItemClick(this, item) }
    }

    /**
     * Opens a search dialog over attendanceList at 90% of the window width and 50% of its height.
     * Typing filters the list, and picking a row opens AttendanceDetailActivity with the row's id
     * as "emp_id".
     */
    private fun openAttendanceSearch() {
        // The searchDialog field is replaced each time, so the dismiss helpers always close the most
        // recently opened dialog.
        val dialog = Dialog(this).also { searchDialog = it }
        dialog.window?.setBackgroundDrawableResource(R.drawable.dialog_round_corner)
        dialog.setContentView(R.layout.dialog_searchable_spinner)
        dialog.show()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = windowManager.getCurrentWindowMetrics()
            val width = windowMetrics.bounds.width()
            val height = windowMetrics.bounds.height()
            val layoutParams = WindowManager.LayoutParams()
            layoutParams.width = (width * 0.9f).toInt()
            layoutParams.height = (height * 0.5f).toInt()
            dialog.window?.attributes = layoutParams
        } else {
            val displayMetrics = DisplayMetrics()
            @Suppress("DEPRECATION")
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            val width = displayMetrics.widthPixels
            val height = displayMetrics.heightPixels
            val layoutParams = WindowManager.LayoutParams()
            layoutParams.copyFrom(dialog.window?.attributes)
            layoutParams.width = (width * 0.9f).toInt()
            layoutParams.height = (height * 0.5f).toInt()
            dialog.window?.attributes = layoutParams
        }

        val searchBox = dialog.findViewById<AppCompatEditText>(R.id.search_edit_text)
        val title = dialog.findViewById<AppCompatTextView>(R.id.appCompatTextView)
        val listView = dialog.findViewById<ListView>(R.id.list_view)
        val cancelBtn = dialog.findViewById<AppCompatButton>(R.id.cancel_btn)

        searchBox.hint = resources.getString(R.string.search_attendance)
        title.text = resources.getString(R.string.search_attendance)

        // imagePath comes from the attendance list reply and is passed so the adapter can build
        // image URLs. The adapter filters in place, so getItem returns rows from the filtered
        // view.
        val arrayAdapter = AttendanceCustomAdapter(this, attendanceList, imagePath)
        listView.adapter = arrayAdapter

        searchBox.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                println(charSequence)
                arrayAdapter.filter.filter(charSequence)
            }

            override fun afterTextChanged(editable: Editable) {}
        })

        // The row index refers to the filtered adapter, not attendanceList, which is why the item
        // is read through arrayAdapter.getItem.
        listView.onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(adapterView: AdapterView<*>?, view: View?, i: Int, l: Long) {
                val intent = Intent(this@DashboardActivity, AttendanceDetailActivity::class.java)
                intent.putExtra(
                    "emp_id",
                    (arrayAdapter.getItem(i) as com.LanveVio.TaskTracker.Dashboard.MyAttendance.Data).id
                )
                startActivity(intent)
                Log.d("TESTINGGG", "attendanceList arrayAdapter = " + arrayAdapter.getItem(i))
                dialog.dismiss()
            }
        }

        cancelBtn.setOnClickListener({ v -> dismissAttendanceDialog(v) })
    }

    private fun openBucketSearch() {
        // The stored language is reapplied to the resource configuration before the dialog is
        // built, so the hint and title strings come from that locale.
        setAppLanguageOnCreate(
            this, LanguagePreferences.getLanguage(
                this
            ).toString()
        )
        val dialog = Dialog(this).also { searchDialog = it }
        dialog.window?.setBackgroundDrawableResource(R.drawable.dialog_round_corner)
        dialog.setContentView(R.layout.dialog_searchable_spinner)
        dialog.show()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = windowManager.getCurrentWindowMetrics()
            val width = windowMetrics.bounds.width()
            val height = windowMetrics.bounds.height()
            val layoutParams = WindowManager.LayoutParams()
            layoutParams.width = (width * 0.9f).toInt()
            layoutParams.height = (height * 0.5f).toInt()
            dialog.window?.attributes = layoutParams
        } else {
            val displayMetrics = DisplayMetrics()
            @Suppress("DEPRECATION")
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            val width = displayMetrics.widthPixels
            val height = displayMetrics.heightPixels
            val layoutParams = WindowManager.LayoutParams()
            layoutParams.copyFrom(dialog.window?.attributes)
            layoutParams.width = (width * 0.9f).toInt()
            layoutParams.height = (height * 0.5f).toInt()
            dialog.window?.attributes = layoutParams
        }

        val searchBox = dialog.findViewById<AppCompatEditText>(R.id.search_edit_text)
        val title = dialog.findViewById<AppCompatTextView>(R.id.appCompatTextView)
        val listView = dialog.findViewById<ListView>(R.id.list_view)
        val cancelBtn = dialog.findViewById<AppCompatButton>(R.id.cancel_btn)

        searchBox.hint = resources.getString(R.string.search_bucket)
        title.text = resources.getString(R.string.select_bucket)

        val arrayAdapter = BucketCustomAdapter(this, bucketList)
        listView.adapter = arrayAdapter

        searchBox.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                println(charSequence)
                arrayAdapter.filter.filter(charSequence)
            }

            override fun afterTextChanged(editable: Editable) {}
        })

        // The chosen bucket's projectid and project_name go to MyBucketActivity as "project_id"
        // and "project_name". The dialog then closes.
        listView.onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(adapterView: AdapterView<*>?, view: View?, i: Int, l: Long) {
                val intent = Intent(this@DashboardActivity, MyBucketActivity::class.java)
                intent.putExtra(
                    "project_id",
                    (arrayAdapter.getItem(i) as com.LanveVio.TaskTracker.Dashboard.HomeFragment.PagerFragments.Buckets.Data).projectid
                )
                intent.putExtra(
                    "project_name",
                    (arrayAdapter.getItem(i) as com.LanveVio.TaskTracker.Dashboard.HomeFragment.PagerFragments.Buckets.Data).project_name
                )
                startActivity(intent)
                Log.d("TESTINGGG", "arrayAdapter = " + arrayAdapter.getItem(i))
                dialog.dismiss()
            }
        }

        cancelBtn.setOnClickListener({ v -> dismissBucketDialog(v) })
    }

    /**
     * Acts on the header's own id, not its position, because roles change which headers exist.
     * Headers 5 and 10 have children, so for them only the arrow turns by 180 degrees and the list
     * itself expands. Returning false keeps the default expand and collapse.
     */
    private fun onExpandableItemClick(
        parent: ExpandableListView?,
        view: View,
        groupPosition: Int,
        id: Long,
    ): Boolean {
        when (listDataHeader!![groupPosition].id) {
            1 -> launchActivity(this, DashboardActivity(), "dash")
            2 -> launchActivity(this, AddEmployeeActivity(), "")
            3 -> launchActivity(this, AddBucketActivity(), "")
            4 -> launchActivity(this, AddTaskActivity(), "")
            5 -> {
                view.findViewById<View>(R.id.drop_icon).apply {
                    this as ImageView
                    rotation += 180
                }
            }
            6 -> {
                if (MyPreference.getPremium(this) == 1) {
                    launchActivity(this, PieChartActivity(), "")
                } else {
                    goChartPremiumDialog()
                }
            }

            7 -> {
                if (MyPreference.getPremium(this) == 1) {
                    launchActivity(this, TodoActivity(), "")
                } else {
                    goTodoListPremiumDialog()
                }
            }

            8 -> launchActivity(this, MyAccountActivity(), "")
            9 -> languageDialog()
            10 -> {

                view.findViewById<View>(R.id.drop_icon).apply {
                    this as ImageView
                    rotation += 180
                }
            }

            11 -> {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.setData(Uri.parse("https://checkout.example/app/checkout"))
                startActivity(intent)
            }
            // Header 12 logs out; the arguments are only passed through to logout.
            12 -> logout(this, TargetActivity(), "new")
        }

        return false
    }

    // Shows or hides the approval selector and flips the arrow icon to match.
    fun toggleSelectApproval(view: View) {
        if (selectApprovalCardView.visibility == View.VISIBLE) {
            selectApprovalCardView.visibility = View.GONE
            val drawable = ContextCompat.getDrawable(this, R.drawable.ic_arrow_down_24)!!
            selectApprovalTv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
        } else {
            selectApprovalCardView.visibility = View.VISIBLE
            val drawable = ContextCompat.getDrawable(this, R.drawable.ic_arrow_up_24)!!
            selectApprovalTv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
        }
    }

    /**
     * The passed view is unused; these handlers only close the searchDialog field.
     */
    fun dismissAttendanceDialog(v: View) {
        searchDialog.dismiss()
    }

    fun dismissBucketDialog(v: View) {
        searchDialog.dismiss()
    }

    fun dismissEmployeeDialog(v: View) {
        searchDialog.dismiss()
    }

    // Builds the navigation drawer's header and child menu lists,
    // choosing the entries according to the user's role and premium status.
    private fun prepareListData() {
        listDataHeader = ArrayList()
        listDataChild = HashMap()

        // Header data
        (listDataHeader as ArrayList<ExpandedMenuModel>).add(ExpandedMenuModel(1,getString(R.string.home),R.drawable.home_3x,0))
        if (MyPreference.getRole(this).toString() != "2") {
            (listDataHeader as ArrayList<ExpandedMenuModel>).add(ExpandedMenuModel(2,getString(R.string.add_employee),R.drawable.add_employee_icon,0))
            (listDataHeader as ArrayList<ExpandedMenuModel>).add(ExpandedMenuModel(3,getString(R.string.add_bucket),R.drawable.add_bucket_icon,0))
        }
        (listDataHeader as ArrayList<ExpandedMenuModel>).add(ExpandedMenuModel(4,getString(R.string.add_task),R.drawable.add_task,0))
        (listDataHeader as ArrayList<ExpandedMenuModel>).add(ExpandedMenuModel(5,getString(R.string.attendance2),R.drawable.attendance_mark_icon,0))
        if (MyPreference.getPremium(this) == 1){
            (listDataHeader as ArrayList<ExpandedMenuModel>).add(ExpandedMenuModel(6,getString(R.string.pie_chart),R.drawable.ic_pie_chart_24,0))
        }else (listDataHeader as ArrayList<ExpandedMenuModel>).add(ExpandedMenuModel(6,getString(R.string.pie_chart),R.drawable.ic_pie_chart_24,1))

        if (MyPreference.getPremium(this) == 1){
            (listDataHeader as ArrayList<ExpandedMenuModel>).add(ExpandedMenuModel(7,getString(R.string.todo),R.drawable.todo_icon_72,0))
        }else (listDataHeader as ArrayList<ExpandedMenuModel>).add(ExpandedMenuModel(7,getString(R.string.todo),R.drawable.todo_icon_72,1))
        (listDataHeader as ArrayList<ExpandedMenuModel>).add(ExpandedMenuModel(8,getString(R.string.my_profile),R.drawable.setttings_3x,0))
        (listDataHeader as ArrayList<ExpandedMenuModel>).add(ExpandedMenuModel(9,getString(R.string.language),R.drawable.ic_language_24,0))
        (listDataHeader as ArrayList<ExpandedMenuModel>).add(ExpandedMenuModel(10,getString(R.string.help),R.drawable.helpicon,0))

        // Upgrade appears only for roles other than "2", "3" and "5". Logout is always added last.
        if ((MyPreference.getRole(this).toString() != "2")  && (MyPreference.getRole(this).toString() != "3")  && (MyPreference.getRole(this).toString() != "5"))
            (listDataHeader as ArrayList<ExpandedMenuModel>).add(ExpandedMenuModel(11,getString(R.string.upgrade),R.drawable.upgrade_72,0))
        (listDataHeader as ArrayList<ExpandedMenuModel>).add(ExpandedMenuModel(12,getString(R.string.logout),R.drawable.logout_3x,0))
        // The header is removed by building an equal model, so this depends on how
        // ExpandedMenuModel compares two instances.
        if (MyPreference.getRole(this).toString() == "5"){
            (listDataHeader as ArrayList<ExpandedMenuModel>).remove(ExpandedMenuModel(2,getString(R.string.add_employee),R.drawable.add_employee_icon,0))
        }

        // Adding child data
        val attendance: MutableList<ExpandedMenuModel> = ArrayList()
        attendance.add(ExpandedMenuModel(11,getString(R.string.my_attendance),R.drawable.calender,0))
        attendance.add(ExpandedMenuModel(12,getString(R.string.leave_apply),R.drawable.calender,0))
        attendance.add(ExpandedMenuModel(13,getString(R.string.my_leaves),R.drawable.calender,0))
        // Member leaves is a child only for roles other than "2".
        if (MyPreference.getRole(this).toString() != "2"){
            attendance.add(ExpandedMenuModel(14,getString(R.string.member_leaves),R.drawable.calender,0))
        }

        val help: MutableList<ExpandedMenuModel> = ArrayList()
        help.add(ExpandedMenuModel(15,getString(R.string.web_manual),R.drawable.calender,0))
        help.add(ExpandedMenuModel(16,getString(R.string.ask_question),R.drawable.calender,0))
        help.add(ExpandedMenuModel(17,getString(R.string.app_demo),R.drawable.calender,0))

        // Children are keyed by the header object at a fixed position, so these indices depend on
        // the order of the header list above. For role "2", Add Employee and Add Bucket are left
        // out, so Attendance is at index 2 and Help at index 7; role "5" loses Add Employee, so
        // they are at 3 and 8. Otherwise Attendance is at 4 and Help at 9. Adding, removing or
        // reordering headers means updating these indices.
        if (MyPreference.getRole(this).toString() == "2") {
            listDataChild!![(listDataHeader as ArrayList<ExpandedMenuModel>)[2]] = attendance
            listDataChild!![(listDataHeader as ArrayList<ExpandedMenuModel>)[7]] = help
        }else if (MyPreference.getRole(this).toString() == "5") {
            listDataChild!![(listDataHeader as ArrayList<ExpandedMenuModel>)[3]] = attendance
            listDataChild!![(listDataHeader as ArrayList<ExpandedMenuModel>)[8]] = help
        }else {
            listDataChild!![(listDataHeader as ArrayList<ExpandedMenuModel>)[4]] = attendance
            listDataChild!![(listDataHeader as ArrayList<ExpandedMenuModel>)[9]] = help}
    }

    /**
     * Sends the fields gathered earlier: the address and position from geocoding, distance and
     * branchId from the distance reply, and attendanceApprovalId from an approval pick. The place
     * string joins city, state and postal code with spaces, so empty parts leave extra spaces, for
     * example "  12345" when only the postal code is known.
     */
    fun punchInAttendance() {

        attendanceViewModel.attendancePunch(MyPreference.getToken(this).toString(), "PunchIn",
            userLocationString, "$city $state $postalCode", Latitude, Longitude, distance, branchId,attendanceApprovalId)

    }


    /**
     * Both coordinates must be non-null because of the !!. A reply fills the address fields and
     * the shown coordinates from its first place; a null reply only shows a toast.
     */
    private fun reverseGeocode(latitude: Double?, longitude: Double?) {
        val reverseGeocode = EvtetroReverseGeoCode.builder()
            .setLocation(latitude!!, longitude!!)
            .build()
        val reverseGeocodeManager = EvtetroReverseGeoCodeManager.newInstance(reverseGeocode)
        @Suppress("DEPRECATION")
        reverseGeocodeManager.call(object : OnResponseCallback<PlaceResponse> {
            @SuppressLint("SetTextI18n")
            override fun onSuccess(placeResponse: PlaceResponse?) {
                if (placeResponse != null) {
                    // You can get the resulting response from here
                    val place = placeResponse.places[0]

                    userLocationString = place.formattedAddress
                    city = place.city
                    state = place.state
                    postalCode = place.pincode


                    this@DashboardActivity.Latitude = latitude.toString()
                    this@DashboardActivity.Longitude = longitude.toString()

                    locationTv.text = userLocationString

                } else {
                    val message = resources.getString(R.string.not_able_to_get_value)
                    toast(this@DashboardActivity, message)
                }
            }

            override fun onError(i: Int, message: String?) {
                Toast.makeText(this@DashboardActivity, message, Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * Opens the drawer and shows the manage group. Both branches show the group, so the only
     * change between calls is the flip of itemClicked.
     */
    private fun setFunctionality() {
        drawerLayout.openDrawer(GravityCompat.START)
        if (!itemClicked) {

            navigationView.menu.setGroupVisible(R.id.manage_group, true)
            itemClicked = true
        } else {
            navigationView.menu.setGroupVisible(R.id.manage_group, true)
            itemClicked = false
        }
    }


    /**
     * Uses contains and checks the codes in a fixed order: en, ar, hi, gu, ta, te, mr, kn, ml. The
     * first match wins, so "en_US" selects English. An empty or unknown value checks no button and
     * leaves the locale alone.
     */
    private fun setRadioForLanguageChecked() {
        if (LanguagePreferences.getLanguage(this).toString().contains("en")) {

            english.isChecked = true
            setAppLanguageOnCreate(this, "en")

        } else if (LanguagePreferences.getLanguage(this).toString().contains("ar")) {
            arabic.isChecked = true
            setAppLanguageOnCreate(this, "ar")


        } else if (LanguagePreferences.getLanguage(this).toString().contains("hi")) {
            hindi.isChecked = true
            setAppLanguageOnCreate(this, "hi")


        } else if (LanguagePreferences.getLanguage(this).toString().contains("gu")) {
            gujarati.isChecked = true
            setAppLanguageOnCreate(this, "gu")


        } else if (LanguagePreferences.getLanguage(this).toString().contains("ta")) {
            tamil.isChecked = true
            setAppLanguageOnCreate(this, "ta")


        } else if (LanguagePreferences.getLanguage(this).toString().contains("te")) {
            telugu.isChecked = true
            setAppLanguageOnCreate(this, "te")


        } else if (LanguagePreferences.getLanguage(this).toString().contains("mr")) {
            marathi.isChecked = true
            setAppLanguageOnCreate(this, "mr")


        } else if (LanguagePreferences.getLanguage(this).toString().contains("kn")) {
            kannada.isChecked = true
            setAppLanguageOnCreate(this, "kn")


        } else if (LanguagePreferences.getLanguage(this).toString().contains("ml")) {
            malayalam.isChecked = true

            setAppLanguageOnCreate(this, "ml")

        }
    }

    /**
     * The positive button opens the system location source settings. Cancel only closes the alert.
     */
    private fun showAlert() {
        val alertDialogBuilder = AlertDialog.Builder(this@DashboardActivity)
        alertDialogBuilder.setTitle("Enable Location")
            .setMessage("Your Locations Settings is set to 'Off'.\nPlease Enable Location to use this app")
            .setPositiveButton("Location Settings") { _, _ ->
                startActivity(Intent("android.settings.LOCATION_SOURCE_SETTINGS"))
            }
            .setNegativeButton("Cancel") { _, _ -> }
        val alertDialog = alertDialogBuilder.create()
        alertDialog.show()
    }


    @SuppressLint("SetTextI18n", "InflateParams")
    private fun showAttendanceMarkDialog(markType: Int, attendance: CheckPunchInAttendance) {

        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
        val timeTv: TextView = dialog.findViewById(R.id.time_tv)
        val dialogProgressBar: ProgressBar = dialog.findViewById(R.id.dialog_progress_bar)
        // The dialog is sized to 90% by 60% of the window, for example 972 by 1440 on a 1080 by
        // 2400 window.
        timeTv.text = formatted




        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val m = windowManager.currentWindowMetrics
            val wI = m.bounds.width()
            val hI = m.bounds.height()
            val lParams = WindowManager.LayoutParams().apply {
                width = (wI * 0.90f).toInt()
                height = (hI * 0.60f).toInt()
            }
            dialog.window?.attributes = lParams
        } else {
            @Suppress("DEPRECATION") val displayMetrics = DisplayMetrics()
            @Suppress("DEPRECATION") windowManager.defaultDisplay.getMetrics(displayMetrics)
            val widthI = displayMetrics.widthPixels
            val heightI = displayMetrics.heightPixels
            val layoutParams = WindowManager.LayoutParams().apply {
                copyFrom(dialog.window?.attributes)
                width = (widthI * 0.90f).toInt()
                height = (heightI * 0.60f).toInt()
            }
            dialog.window?.attributes = layoutParams
        }


        when (markType) {
            1 -> {

                // Both checks read the same GPS state within the same call, so in practice the
                // outer one decides. The button starts disabled, and only a distance reply or an
                // approval pick enables it.
                if (isGPSEnabled(this)) {

                    markButtonDisable(punchInButton)
                    if (isGPSEnabled(this)) {
                        // The 10 s delay gives the location callbacks time to fill Latitude and
                        // Longitude before the coordinate pairs are built. The Runnable is not
                        // tied to the dialog, so it runs even if the dialog closes first.
                        Handler(Looper.getMainLooper()).postDelayed({

                            showGeoFencingBranches(dialogProgressBar, attendance, this)
                        }, 10000L)
                    } else {
                        val message = resources.getString(R.string.enable_your_location)
                        toast(this, message)
                        dialogProgressBar.visibility = View.GONE
                        markButtonDisable(punchInButton)
                    }
                } else {
                    val message = resources.getString(R.string.enable_your_location)
                    toast(this, message)
                    dialogProgressBar.visibility = View.GONE
                    markButtonDisable(punchInButton)
                }
            }
            0, 2, 3 -> {
                markButtonDisable(punchInButton)


                Handler(Looper.getMainLooper()).postDelayed({

                    enableAfterDelay(dialogProgressBar, this)


                }, 10000L)


            }
        }

        punchInButton.setOnClickListener { punchInAttendance() }

    }

    /**
     * Hides the spinner and enables the dialog's punch button. The field is used, not a parameter.
     */
    private fun enableAfterDelay(dialogProgressBar: ProgressBar, dashboardActivity: DashboardActivity) {
        dialogProgressBar.visibility = View.GONE
        dashboardActivity.markButtonEnable(punchInButton)


    }

    /**
     * Builds one "userLon,userLat;branchLon,branchLat" string per branch and sends a distance
     * request for each, all against the same button. Nothing is requested for an empty branch
     * list, and only the spinner is hidden.
     */
    private fun showGeoFencingBranches(
        dialogProgressBar: ProgressBar, attendance: CheckPunchInAttendance,
        dashboardActivity: DashboardActivity,
    ) {
        dialogProgressBar.visibility = View.GONE
        var s = ""

        // Each branch triggers its own distance call with the same button; once any reply finds
        // the user in range the button stays enabled. s keeps only the last pair for the log
        // below.
        for (i in 0 until attendance.data.geoFencingBranchData.size) {
            Log.d("respmmmm", " lat long is === " + attendance.data.geoFencingBranchData[i])
            // Example: a user at latitude 23.0, longitude 72.5 and a branch at 23.1, 72.6 give
            // "72.5,23.0;72.6,23.1", longitude first.
            s = "${dashboardActivity.Longitude},${dashboardActivity.Latitude};${attendance.data.geoFencingBranchData[i].longitude},${attendance.data.geoFencingBranchData[i].latitude}"
            val text: String by lazy {
                attendance.data.geoFencingBranchData[i].toString()
            }
            dashboardActivity.callDistanceMatrixApi(s, attendance.data.geoFencingBranchData[i].branch_radius,
                attendance.data.geoFencingBranchData[i].branchid, dashboardActivity.punchInButton)
        }
        Log.d("respmmmm", " lat long corrected == $s")
    }

    /**
     * The dialog cannot be cancelled by back or an outside tap; only the close icon dismisses it.
     * It takes 90% of the window width and 40% of its height.
     */
    private fun showUpgradePlanDialog(response: PopUpDataResponse) {
        val displayMetrics = DisplayMetrics()
        val dialog = Dialog(this)
        dialog.window?.setBackgroundDrawableResource(R.drawable.dialog_round_corner)
        dialog.setContentView(R.layout.layout_plan_upgrade)
        dialog.setCancelable(false)
        dialog.show()
        dialog.findViewById<AppCompatTextView>(R.id.hedding_fixed_tv).text =
            response.viewheading
        dialog.findViewById<AppCompatTextView>(R.id.content_fixed_tv).text =
            response.viewcontent
        dialog.findViewById<AppCompatImageView>(R.id.close_icon).setOnClickListener {
            dialog.dismiss()
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = windowManager.currentWindowMetrics
            val width = windowMetrics.bounds.width()
            val height = windowMetrics.bounds.height()

            val params = WindowManager.LayoutParams()
            params.width = (width * 0.9f).toInt()
            params.height = (height * 0.4f).toInt()
            dialog.window?.setAttributes(params)
        } else {
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            val displayWidth = displayMetrics.widthPixels
            val displayHeight = displayMetrics.heightPixels

            val params = WindowManager.LayoutParams()
            params.copyFrom(dialog.window?.attributes)
            params.width = (displayWidth * 0.9f).toInt()
            params.height = (displayHeight * 0.4f).toInt()
            dialog.window?.attributes = params
        }
    }

    /**
     * Runs from onResume and stops at onPause, where the updates are removed.
     */
    private fun startLocationUpdates() {
        // Without fine or coarse location permission no updates are requested
        if (ContextCompat.checkSelfPermission(
                this,
                "android.permission.ACCESS_FINE_LOCATION"
            ) != 0 && ContextCompat.checkSelfPermission(
                this,
                "android.permission.ACCESS_COARSE_LOCATION"
            ) != 0
        ) {
            return
        }
        val intervalMillis = locationInterval
        require(intervalMillis >= 0L) { "intervalMillis must be greater than or equal to 0" }
        // High accuracy request (priority 100) repeating every locationInterval
        val locationRequest =
            LocationRequest.create()
                .setPriority(100)
                .setInterval(intervalMillis)
        // Storing the request lets getLocation reuse it when no last location is known.
        this.locationRequest = locationRequest
        fusedLocationClient.requestLocationUpdates(
            locationRequest,
            locationCallback,
            Looper.getMainLooper()
        )
    }

    /**
     * Distance in metres from Location.distanceTo. The provider names are only labels.
     */
    fun calculateDistance(
        latitude1: Double, longitude1: Double, latitude2: Double, longitude2: Double
    ): Float {
        val location1 = Location("point A")
        location1.latitude = latitude1
        location1.longitude = longitude1

        val location2 = Location("point B")
        location2.latitude = latitude2
        location2.longitude = longitude2

        return location1.distanceTo(location2)
    }

    /**
     * Resolves one address line for the position and stores it with its parts and coordinates in
     * the fields that punchInAttendance sends. When no provider is on, nothing changes.
     */
    fun getAddress(location: Location) {
        if (!isLocationEnabled()) {
            return
        }

        val geocoder = Geocoder(this, Locale.getDefault())
        try {
            // At most one result is requested. Geocoder failures, such as no network, are caught
            // below.
            val addresses: List<Address> = geocoder.getFromLocation(
                location.latitude, location.longitude, 1
            )!!
            if (!addresses.isEmpty()) {
                val address = addresses[0]
                val fulladdress = address.getAddressLine(0) ?: ""
                userLocationString = fulladdress
                // locality, adminArea and postalCode can be null for some addresses; a missing
                // part is stored as an empty string.
                city = address.locality ?: ""
                state = address.adminArea ?: ""
                postalCode = address.postalCode ?: ""

                locationTv.text = userLocationString
                Latitude = location.latitude.toString()
                Longitude = location.longitude.toString()
                Log.d("TESTING", "fulladdress is = $fulladdress $i")
                // i only numbers the log lines, and it counts found and not-found lookups alike.
                i++
            } else {
                val string = resources.getString(R.string.location_not_found)
                Log.d("TESTING", ("fulladdress = $string $i"))
                i++
            }
        } catch (e: Exception) {
            // Lookup failures are logged
            Log.d("TESTING", "getAddress failed: ${e.message}")
        }
    }

    /**
     * The toast shows the value before it is flipped.
     */
    fun hideUnHideMenu() {
        Toast.makeText(this, "$isMenuVisible", Toast.LENGTH_SHORT).show()
        isMenuVisible = !isMenuVisible
    }

    /**
     * Disabling also swaps in the grey background; the text stays white in both states.
     */
    fun markButtonDisable(button: Button) {
        button.isEnabled = false
        button.isClickable = false
        button.setTextColor(ContextCompat.getColor(this, R.color.white))
        button.background = ContextCompat.getDrawable(this, R.drawable.rounded_corner_grey)
    }

    fun markButtonEnable(button: Button) {
        button.isEnabled = true
        button.isClickable = true
        button.setTextColor(ContextCompat.getColor(this, R.color.white))
        button.background = ContextCompat.getDrawable(this, R.drawable.rounded_corner)
    }

    /**
     * Called by the approval adapter with its own list, which may be filtered, so position indexes
     * that list. Picking an approver stores its id, collapses the card and enables punching, even
     * when the distance check left the button disabled.
     */
    override fun newClickInterface(
        position: Int, dataList: ArrayList<com.LanveVio.TaskTracker.Dashboard.AttendanceApproval.Data>
    ) {
        selectApprovalTv.text = dataList[position].fullname
        attendanceApprovalId = dataList[position].id
        selectApprovalCardView.visibility = View.GONE
        val drawable = ContextCompat.getDrawable(this, R.drawable.ic_arrow_down_24)
        selectApprovalTv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
        markButtonEnable(punchInButton)
    }

    /**
     * Back is spent on the open drawer first, so this toggle does not run in that case.
     */
    override fun onBackPressed() {
        // This closes the start drawer if it is open instead of leaving the screen.
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawers()
            return
        } else {
            super.onBackPressed()
        }
        // This toggle runs after the back handling, so it runs even when
        // super.onBackPressed() finishes the activity.
        if (bottomNavigationView.menu.findItem(R.id.bottom_main).isVisible) {
            bottomNavigationView.menu.findItem(R.id.bottom_main).isVisible = false
            bottomNavigationView.menu.findItem(R.id.bottom_calendar).isVisible = true
            fab.setImageResource(R.drawable.add_task_icon)
            isTrue = false
            tabPosition = 0
        } else {
            bottomNavigationView.menu.findItem(R.id.bottom_main).isVisible = true
            bottomNavigationView.menu.findItem(R.id.bottom_calendar).isVisible = false
            fab.setImageResource(R.drawable.punch_in)
            isTrue = true
            tabPosition = 4
        }
    }

    /**
     * Called from the premium dialog. It opens the checkout page with a view intent.
     */
    override fun onButtonClicked() {
        val intent = Intent(Intent.ACTION_VIEW)
        val uriData = Uri.parse("https://planshop.example/app/checkout")
        intent.data = uriData
        startActivity(intent)
    }


    /**
     * Initialisation order matters. The language is set before setContentView, views and dialogs
     * exist before observers and listeners use them, and fusedLocationClient and locationCallback
     * are ready before locationInit may call getLocation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // An empty stored language is replaced with "en". On this pass the locale is only saved,
        // not applied through setAppLanguageOnCreate. Either way it comes before setContentView.
        if(LanguagePreferences.getLanguage(this).toString().isEmpty()){
            LanguagePreferences.setLanguage("en",this)
        }else{
            setAppLanguageOnCreate(this,LanguagePreferences.getLanguage(this).toString())
        }
        setContentView(R.layout.activity_dashboard)

        Log.d("Premium","is premium === ${MyPreference.getPremium(this)}")
        Log.d("GETROLE","role  === ${MyPreference.getRole(this)}")

        val myGestureListener: MyGestureListener
        myGestureListener = MyGestureListener()

        // The detector only sees events that reach onTouchEvent below.
        mDetector = GestureDetectorCompat(this, myGestureListener)

        progressBar = findViewById(R.id.progress_bar)
        // The progress dialog is built here with a custom layout. The back key does not dismiss
        // it, but an outside tap does.
        progressDialog = Dialog(this)
        val inflate = LayoutInflater.from(this).inflate(R.layout.custom_progress_dialog, null)
        progressDialog.setContentView(inflate)
        progressDialog.setCanceledOnTouchOutside(true)
        progressDialog.setCancelable(false)



        appUpdate = AppUpdateManagerFactory.create(this)
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        // The locationCallback sends each result's last location to getAddress, only for premium
        // users. It receives both the live updates from startLocationUpdates and those from
        // getLocation.
        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                if(MyPreference.getPremium(this@DashboardActivity) == 1){
                    val locations  = locationResult.locations
                    val lat = locations[0].latitude
                    val long = locations[0].longitude

                    getAddress(locationResult.lastLocation!!)

                }

            }
        }

        initViews()
        initObservals()
        initNavigation()
        initFab()
        locationInit()

        // The connectivity receiver is registered here, unregistered in onDestroy and swapped for
        // a new registration in onRestart, so there is one registration at a time.
        registerReceiver(receiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))

        mDrawerLayout = findViewById<View>(R.id.drawer_layout) as DrawerLayout
        expandableList = findViewById<View>(R.id.navigationmenu) as ExpandableListView
        val navigationView = findViewById<View>(R.id.nav_view) as NavigationView

        prepareListData()

        // The adapter gets the lists built by prepareListData, which must run first since both are
        // read with !!.
        mMenuAdapter = ExpandableListAdapter(this, listDataHeader!!, listDataChild!!, expandableList!!)

        // setting list adapter
        expandableList!!.setAdapter(mMenuAdapter)

        // A child click opens that child's screen or link through onMenuChildClick, which returns
        // false to leave the click to ExpandableListView's default handling.
        expandableList!!.setOnChildClickListener { parent, v, groupPosition, childPosition, id ->
            onMenuChildClick(this, parent, v, groupPosition, childPosition, id)
        }

        // A group click opens its screen through onExpandableItemClick; the drawer closes only for
        // headers without children, and returning false keeps the default expand and collapse.
        expandableList!!.setOnGroupClickListener { parent, v, groupPosition, id ->
            if (mMenuAdapter!!.getChildrenCount(groupPosition) == 0) {
                mDrawerLayout!!.closeDrawer(Gravity.LEFT)
            }
            onExpandableItemClick(parent, v, groupPosition, id)
        }

        // DashboardButtonListener handles taps on the approval selector text.
        selectApprovalTv.setOnClickListener(DashboardButtonListener(this,4))

        searchApprovalEt.addTextChangedListener(object  : TextWatcher{
            override fun afterTextChanged(p0: Editable?) {
                // The approval adapter is only created when the first approval reply arrives, so
                // typing earlier is ignored and not filtered.
                if (::attendanceApprovalRecyclerAdapter.isInitialized) attendanceApprovalRecyclerAdapter.approvalFilter.filter(p0)
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        })

    }


    /**
     * Handles NavigationView menu items by id. Each item opens its screen or dialog after the
     * drawer closes. The chart item does nothing for non-premium users. Returning true keeps the
     * item checked.
     */
    override fun onNavigationItemSelected(menuItem: MenuItem): Boolean {
        menuItem.isChecked = true
        drawerLayout.closeDrawers()

        if (menuItem.itemId == R.id.home) {
            launchActivity(this, DashboardActivity(),"dash")
        } else if (menuItem.itemId == R.id.add_employee) {
            launchActivity(this, AddEmployeeActivity(),"")
        } else if (menuItem.itemId == R.id.add_bucket) {
            launchActivity(this, AddBucketActivity(),"")
        } else if (menuItem.itemId == R.id.add_task) {
            launchActivity(this, AddTaskActivity(),"")
        } else if (menuItem.itemId == R.id.my_attendance) {
            launchActivity(this, MyAttendanceActivity(),"")
        }else if (menuItem.itemId == R.id.my_leaves) {
            launchActivity(this,MyLeavesActivity(),"")
        }else if (menuItem.itemId == R.id.team_leaves) {
            launchActivity(this,TeamLeavesActivity(),"")
        } else if (menuItem.itemId == R.id.my_account) {
            launchActivity(this, MyAccountActivity(),"")
        }
        else if (menuItem.itemId == R.id.manage){
            // The manage item reopens the drawer that closeDrawers just closed, and
            // setFunctionality opens it again before showing the manage group.
            drawerLayout.openDrawer(GravityCompat.START)
            setFunctionality()
        } else if (menuItem.itemId == R.id.pie_chart) {
            if(MyPreference.getPremium(this) == 1){
                launchActivity(this, PieChartActivity(),"")
            }
        } else if(menuItem.itemId == R.id.recurring_vs_one_time_task){
            launchActivity(this, RecurringVsOneTimeActivity(),"")
        }else if(menuItem.itemId == R.id.language){
            languageDialog()
        }
        else if(menuItem.itemId == R.id.logout){
           logout(this, TargetActivity(),"new")
        }

        invalidateOptionsMenu()
        return  true
    }


    /**
     * Dismissing the language dialog before the window goes away avoids a leaked window. The
     * receiver registered in onCreate is removed here.
     */
    override fun onDestroy() {
        super.onDestroy()
        languageDialog.dismiss()
        unregisterReceiver(receiver)
    }


    /**
     * Only the loss of a connection opens the offline screen. Regaining it does nothing here.
     */
    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        if(!isConnected) {
            startActivity(Intent(this,InternetScreen::class.java))
        }
    }

    /**
     * Pager pages report their index here, which decides what the bottom search opens.
     */
    override fun onPageSelected(position: Int) {
        Log.d("DATAAAA","tab position = "+position)
                tabPosition = position
    }

    /**
     * Resolves the new position through getAddress and shows a toast on every call.
     */
    override fun onLocationChanged(location: Location) {
        getAddress(location)
        toast(this, "Location called")
        Log.d("LOCATIONCALLED","onLocationChanged   == "+location.latitude +" ==== "+location.longitude)
    }

    /**
     * Location updates stop here and resume in onResume through startLocationUpdates.
     */
    override fun onPause() {
        super.onPause()
        languageDialog.dismiss()
        fusedLocationClient.removeLocationUpdates(locationCallback)
        addressCount = 0
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Results are accepted only for LOCATION_PERMISSION_CODE (100), and only the first grant
        // result is checked. An empty result array leaves isLocationPermission unchanged.
        if (requestCode == LOCATION_PERMISSION_CODE) {
            if (grantResults.isNotEmpty()) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    isLocationPermission = true
                    locationInit()
                } else {
                    isLocationPermission = false
                }

            }
        }
    }


    /**
     * The receiver is unregistered and registered again, so there is still only one registration.
     * The badge is cleared and the buckets, status, notification count and employees reload
     * directly, without waiting for the attendance list reply.
     */
    override fun onRestart() {
        super.onRestart()
        unregisterReceiver(receiver)
        registerReceiver(receiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        Log.d("TESTING","Dashboard Restart")

        badgeClear(R.id.bottom_notifications)

        if (isConnected(this)) {
            bucketViewModel.getAllBucket(MyPreference.getToken(this).toString())
            attendanceViewModel.checkAttendanceStatus(MyPreference.getToken(this).toString())
            notificationViewModel.getNotificationCount(MyPreference.getToken(this).toString())
            viewModel.getAllEmployee(MyPreference.getToken(this).toString())
        } else {
            toast(this, resources.getString(R.string.please_connect_to_internet))
        }

    }

    /**
     * The connectivity listener is static, so setting it on each resume points it back at this
     * activity. The stored language is applied again in the same way as in onCreate.
     */
    override fun onResume() {
        super.onResume()
        startLocationUpdates()

        ConnectivityReceiver.setConnectivityReceiverListener(this)

        if(LanguagePreferences.getLanguage(this).toString().isEmpty()){
            LanguagePreferences.setLanguage("en",this)
        }else{
            setAppLanguageOnCreate(this,LanguagePreferences.getLanguage(this).toString())
        }
    }


    /**
     * A new update manager is created on each start and gets the install listener that onStop
     * removes. When an immediate update is available, the full-screen flow starts with request
     * code 0.
     */
    override fun onStart() {
        super.onStart()

        mAppUpdateManager = AppUpdateManagerFactory.create(this)

        mAppUpdateManager!!.registerListener(installStateUpdatedListener)

        val appUpdateInfoTask = mAppUpdateManager!!
            .appUpdateInfo
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
            ) {
                try {
                    mAppUpdateManager!!.startUpdateFlowForResult(
                        appUpdateInfo,
                        AppUpdateType.IMMEDIATE,
                        this,
                        RC_APP_UPDATE
                    )
                } catch (e: IntentSender.SendIntentException) {
                    e.printStackTrace()
                }
            } else if (appUpdateInfo.installStatus() != InstallStatus.DOWNLOADED) {
                Log.d("TESTING", "checkForAppUpdateAvailability: something else")
            }
        }

    }


    override fun onStop() {
        super.onStop()
        mAppUpdateManager?.unregisterListener(installStateUpdatedListener)
    }

    /**
     * Looks up the controller again and tries navigateUp with appBarConfiguration, falling back to
     * the default up handling.
     */
    override fun onSupportNavigateUp(): Boolean {
        val navController = Navigation.findNavController(this, R.id.nav_host_fragment)
        return navController.navigateUp(appBarConfiguration)|| super.onSupportNavigateUp()
    }
    /**
     * Only onDown is overridden. It returns true to report the down event as handled, and the
     * other gestures keep the base class behaviour.
     */
    class MyGestureListener : GestureDetector.SimpleOnGestureListener() {

        override fun onDown(event: MotionEvent): Boolean {
            Log.d("DEBUG_TAG", "onDown: $event")
            return true
        }

    }
    /**
     * The detector's own result is ignored, so the return value always comes from the base
     * activity.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        mDetector.onTouchEvent(event)
        return super.onTouchEvent(event)
    }

 

    /**
     * Opens a search dialog over dataList with the file-path prefix for images. Picking an
     * employee opens MyTaskActivity, passing their id as "task_id" and first and last names joined
     * by a space as "task_name". Cancel dismisses this dialog directly.
     */
    fun openEmployeeSearch() {
        setAppLanguageOnCreate(
            this,
            LanguagePreferences.getLanguage(this).toString()
        )
        val dialog = Dialog(this).also { searchDialog = it }
        dialog.window?.setBackgroundDrawableResource(R.drawable.dialog_round_corner)
        dialog.setContentView(R.layout.dialog_searchable_spinner)
        dialog.show()

        // Size the dialog relative to the screen

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = windowManager.currentWindowMetrics
            val width = windowMetrics.bounds.width()
            val height = windowMetrics.bounds.height()

            val params = WindowManager.LayoutParams()
            params.width = (0.9f * width).toInt()
            params.height = (0.5f * height).toInt()

            dialog.window?.attributes = params
        } else {
            val displayMetrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            val width = displayMetrics.widthPixels
            val height = displayMetrics.heightPixels

            val params = WindowManager.LayoutParams()
            params.copyFrom(dialog.window?.attributes)
            params.width = (0.9f * width).toInt()
            params.height = (0.5f * height).toInt()

            dialog.window?.attributes = params
        }

        val searchEditText = dialog.findViewById<AppCompatEditText>(R.id.search_edit_text)
        val listView = dialog.findViewById<ListView>(R.id.list_view)
        val cmprtmBtn = dialog.findViewById<AppCompatButton>(R.id.cancel_btn)
        val tvHeading = dialog.findViewById<AppCompatTextView>(R.id.appCompatTextView)

        searchEditText.hint =resources.getString(R.string.search_assign_to)
        tvHeading.text =resources.getString(R.string.select_employee)

        val arrayAdapter = CustomAdapter(this, dataList, filePath)

        listView.adapter = arrayAdapter

        //Searching data in items

        searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Calls the adapter's own filter method with the text. A null text is skipped.
                s?.let { arrayAdapter.filter(it) }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // Set an item click listener for the list view

        listView.onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {

                val intent = Intent(this@DashboardActivity, MyTaskActivity::class.java)
                intent.putExtra("task_id", (arrayAdapter.getItem(position) as Data).id)
                intent.putExtra(
                    "task_name",
                    (arrayAdapter.getItem(position) as Data).fname + " " + (arrayAdapter.getItem(position) as Data).lname
                )
                startActivity(intent)

                Log.d("TESTING", "arrayAdapter = " + arrayAdapter.getItem(position))

                dialog.dismiss()
            }
        }
        cmprtmBtn.setOnClickListener { dialog.dismiss() }

    }
    /**
     * Sets the locale on the live resource configuration and pushes it with updateConfiguration,
     * so later string lookups use it. It does not restart the activity; for example "ta" becomes
     * Locale("ta").
     */
    fun setAppLanguageOnCreate(context: Context, language: String) {
        val locale = Locale(language)
        val config = resources.configuration
        config.setLocale(locale)
        context.createConfigurationContext(config)
        context.resources.updateConfiguration(config, resources.displayMetrics)
    }
    /**
     * Sets the locale on the application's configuration, pushes it to the given context's
     * resources, then restarts this activity through launchActivity with "dash". Code that follows
     * a call still runs because finish only schedules the close.
     */
    fun setAppLocale(context: Context, language: String) {
        // This creates a new locale object with the specified language
        val newLocale = Locale(language)
        val config = applicationContext.resources.configuration
        config.setLocale(newLocale)

        // This applies the configuration changes to the context of the application
        context.createConfigurationContext(config)
        context.resources.updateConfiguration(
            config,
            applicationContext.resources.displayMetrics
        )

        launchActivity(this, DashboardActivity(), "dash")
    }
}
