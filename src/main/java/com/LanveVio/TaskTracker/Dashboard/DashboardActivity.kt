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
import com.google.android.gms.location.c
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.navigation.NavigationView
import com.google.android.material.navigation.p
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

class DashboardActivity : AppCompatActivity(), p,
    PageSelectedInterface, ConnectivityReceiver.ConnectivityReceiverListener, c,
    GoPremiumDialog.Clicked, NewClickInterFace {

    private lateinit var bottomNavigationView: BottomNavigationView
    private var navController: NavController? = null
    private var dialog: Dialog? = null
    private var languageDialog: Dialog? = null

    private var locationCallback: LocationCallback? = null
    private var locationRequest: LocationRequest? = null
    private var fusedLocationClient: FusedLocationProviderClient? = null
    /**
     * Interval in milliseconds for location requests, which is one second.
     */
    private val locationInterval: Long = 1000
    private var dialogProgressBar:ProgressBar? = null

    private val LOCATION_PERMISSION_CODE = 100
    var distance = ""
    private var branchId = ""
    private var userLocationString = ""

    private var tabPosition = 0
    private var attendanceApprovalId = ""
    private var isTrue = false
    private var count: TextView? = null
    private var attendanceApprovalRecyclerAdapter: AttendanceApprovalRecyclerAdapter? = null
    private var rl: RelativeLayout? = null
    private var isLocationPermission: Boolean = true
    private var denyValue = 0;
    lateinit var progressBar: ProgressBar
    private var filePath: String = ""

    lateinit var viewModel: GetAllEmpViewModel
    lateinit var bucketViewModel: BucketViewModel
    lateinit var attendanceViewModel: AttendanceViewModel
    lateinit var notificationViewModel: NotificationViewModel


    private lateinit var selectApprovalTv: AppCompatTextView
    private var selectApprovalCardView: CardView? = null
    private var selectApprovalRecyclerView: RecyclerView? = null
    private val receiver = ConnectivityReceiver()
    private lateinit var view: View
    lateinit var progressDialog: Dialog
    private var restKey: String = ""
    private val distanceMatrix = "distance_matrix"
    private val travelingBy = "driving"
    /**
     * Created eagerly at construction from the shared retroInstance, so this object exists before
     * onCreate runs.
     */
    private val geoFenceApiInterFace: GeoFenceApiInterFace = RetroInstance.retroInstance.create(
        GeoFenceApiInterFace::class.java
    )
    private lateinit var locationMatrixResponse: LocationMatrixResponse
    /**
     * Captured once when the activity is constructed, so formatted holds the creation time, not
     * the current time at each use.
     */
    private val current = LocalDateTime.now()
    /**
     * For example "Mar 05, 2024 02:07 PM": hh is the 12-hour clock and a the am/pm marker,
     * formatted in the default locale.
     */
    private val formatter = DateTimeFormatter.ofPattern("MMM dd, yyyy hh:mm a")
    private val formatted = current.format(formatter)


    var Latitude = ""
    var Longitude: String = ""
    private var city = ""
    private var state = ""
    private var postalCode = ""
    private var searchApprovalEt: AppCompatEditText? = null
    private var gujarati: RadioButton? = null
    private var english: RadioButton? = null
    private var hindi: RadioButton? = null
    private var kannada: RadioButton? = null
    private var malayalam: RadioButton? = null
    private var marathi: RadioButton? = null
    private var tamil: RadioButton? = null
    private var telugu: RadioButton? = null
    private var arabic: RadioButton? = null
    private var radioGroup: RadioGroup? = null
    private var chatFab: AppCompatImageView? = null
    /**
     * -1 means no status has been chosen yet.
     */
    private var showStatus: Int = -1
    private val apiCall = RestApi.getInstance().create(ApiCall::class.java)
    private val dataList: ArrayList<Data> = ArrayList()
    private val bucketList: ArrayList<BucketData> = ArrayList()
    private val attendanceList: ArrayList<AttendanceData> = ArrayList()
    private var imagePath = ""

    private var appUpdate: AppUpdateManager? = null
    private var mAppUpdateManager: AppUpdateManager? = null
    private val RC_APP_UPDATE = 11


    /**
     * Unregisters itself once the update is installed; every other state except DOWNLOADED is logged.
     */
    private var installStateUpdatedListener: InstallStateUpdatedListener = object : InstallStateUpdatedListener{
        override fun onStateUpdate(state: InstallState) {
            val installStatus = state.installStatus()
            // DOWNLOADED is deliberately left out of both branches, so reaching that state neither
            // unregisters the listener nor logs anything.
            if (installStatus != InstallStatus.DOWNLOADED) {
                if (installStatus == InstallStatus.INSTALLED) {
                    if (mAppUpdateManager != null) {
                        // Unregistering on INSTALLED stops further callbacks after the update
                        // completes. This only works if the same instance was registered with
                        // mAppUpdateManager.
                        mAppUpdateManager!!.unregisterListener(this)
                    }
                } else {
                    Log.d("TESTING", "InstallStateUpdatedListener: state: " + installStatus)
                }
            }
        }
    }


    private fun badgeClear(itemId: Int) {
        val badge = bottomNavigationView.getBadge(itemId)
        if (badge != null) {
            badge.setVisible(false)
            // The badge is hidden and its number cleared but not removed, so badgeSetup reuses the
            // same drawable.
            badge.clearNumber()
        }
    }

    private fun badgeSetup(itemId: Int, number: Int) {
        // getOrCreateBadge makes repeated calls idempotent for the same item: only the number and
        // visibility change.
        val badge = bottomNavigationView.getOrCreateBadge(itemId)
        badge.badgeGravity = BadgeDrawable.TOP_END
        badge.horizontalOffset = 12
        badge.verticalOffset = 12
        badge.setVisible(true)
        badge.number = number
        badge.backgroundColor = resources.getColor(R.color.base_color)
    }

    private fun callDistanceMatrixApi(
        coordinates: String,
        branchRadius: String,
        branch_id: String,
        punchInButton: Button
    ) {
        // The path is built as restKey/distance_matrix/driving/coordinates, so restKey must be set
        // before this call. While it is still empty the URL starts with a slash.
        val url = "$restKey/$distanceMatrix/$travelingBy/$coordinates"
        val call = geoFenceApiInterFace.distanceMatrixForGeofencing(url)
        // The log line leaves out restKey, so the key never reaches logcat.
        Log.d("respmmmm", " api url === $distanceMatrix/$travelingBy/$coordinates")
        call.enqueue(object : Callback<LocationMatrixResponse> {
            override fun onResponse(
                call: Call<LocationMatrixResponse>,
                response: Response<LocationMatrixResponse>
            ) {
                if (response.isSuccessful) {
                    Log.d("respmmmm", " response === " + response.body().toString())
                    // The non-null assertion throws if a successful response has an empty body.
                    locationMatrixResponse = response.body()!!
                    // Punch-in is enabled as soon as one branch lies within its radius
                    for (i in 0 until locationMatrixResponse.results.distances.size) {
                        if (locationMatrixResponse.results.distances[i][1].toDouble() <= branchRadius.toDouble()) {
                            selectApprovalTv.visibility = View.GONE
                            view.visibility = View.GONE
                            markButtonEnable(punchInButton)
                            distance = locationMatrixResponse.results.distances[i][1].toDouble().toString()
                            branchId = branch_id
                            // Returning here stops the loop at the first branch in range, so later
                            // entries can never disable the button again.
                            return
                        }
                        // Only reached when entry i is outside the radius, so the button is
                        // disabled and the message shown once per out-of-range entry. With three
                        // entries where only the third is in range, two toasts appear before the
                        // button is finally enabled.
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
                            // After the loop ends with no match, distance holds the last entry
                            // checked, not the nearest one.
                            distance = locationMatrixResponse.results.distances[i][1].toDouble().toString()
                            branchId = branch_id
                        }
                    }
                } else {
                    // Assumes a failed response always carries a JSON error body with a "msg" key.
                    // A missing body throws on the assertion, and a missing key makes
                    // JSONObject.get throw.
                    val errorBody = response.errorBody()!!.string()
                    val message = JSONObject(errorBody).get("msg")
                    toast(this@DashboardActivity, message.toString())
                }
            }

            override fun onFailure(call: Call<LocationMatrixResponse>, t: Throwable) {
                Log.d("respmmmm", " response === " + t.message)
                toast(this@DashboardActivity, "err: " + t.message)
            }
        })
    }

    /**
     * Asks isLocationEnabled() a second time after the alert, so the result reflects the state at
     * return rather than the first check.
     */
    private fun checkGPSEnabled(): Boolean {
        if (!isLocationEnabled()) {
            showAlert()
        }
        return isLocationEnabled()
    }

    private fun checkLocationPermission() {
        // Zero is PackageManager.PERMISSION_GRANTED, so any other result means fine location has
        // not been granted.
        if (ContextCompat.checkSelfPermission(
                this,
                "android.permission.ACCESS_FINE_LOCATION"
            ) != 0
        ) {
            // The rationale dialog appears only when the system reports the user has denied
            // before. Otherwise, including after a permanent denial, the request is made directly.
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



    private var mDetector: GestureDetectorCompat? = null
    private var expandableList: ExpandableListView? = null
    private var mMenuAdapter: ExpandableListAdapter? = null
    private var listDataHeader: List<ExpandedMenuModel>? = null
    private var listDataChild: HashMap<ExpandedMenuModel, List<ExpandedMenuModel>>? = null
    private var itemClicked = false
    private var mDrawerLayout: DrawerLayout? = null
    private var isMenuVisible = false

    private var drawerLayout: DrawerLayout? = null
    private var navigationView: NavigationView? = null
    private var toolbar: Toolbar? = null
    private var empImage: ShapeableImageView? = null
    private var const_text_view: AppCompatTextView? = null
    private var appBarConfiguration: AppBarConfiguration? = null
    private var fab: AppCompatImageView? = null
    private var coordinateLayout: CoordinatorLayout? = null

    private var toggleImage: ImageView? = null
    private var companyNameTv: AppCompatTextView? = null
    private var locationTv: AppCompatTextView? = null
    private var punchInButton: AppCompatButton? = null
    private var closeDialogImage: AppCompatImageView? = null
    private var checkPunchInAttendance: CheckPunchInAttendance? = null
    private var index = 0
}
