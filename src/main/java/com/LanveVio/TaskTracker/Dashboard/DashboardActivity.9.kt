/*
 * Runs the dashboard screen: it shows an upgrade dialog, tracks the device location and turns
 * coordinates into an address shown in locationTv, handles picking an attendance approver, and
 * switches the bottom navigation on back presses. Location flows from startLocationUpdates, which
 * registers locationCallback with fusedLocationClient; getAddress then fills the address, city,
 * state, postal code and the Latitude and Longitude strings. Both lateinit clients must be
 * assigned before startLocationUpdates runs, or it throws. Choosing an approver through
 * newClickInterface stores its id and re-enables punchInButton.
 */
package com.LanveVio.TaskTracker.Dashboard

import android.app.Dialog
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.Looper
import android.os.WorkSource
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ExpandableListView
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.LanveVio.TaskTracker.Dashboard.Activity.Attendance.AttendanceViewModel
import com.LanveVio.TaskTracker.Dashboard.Activity.Notification.NotificationViewModel
import com.LanveVio.TaskTracker.Dashboard.Dialog.GoPremiumDialog
import com.LanveVio.TaskTracker.Dashboard.HomeFragment.PagerFragments.AllEmployee.Data
import com.LanveVio.TaskTracker.Dashboard.HomeFragment.PagerFragments.AllEmployee.GetAllEmpViewModel
import com.LanveVio.TaskTracker.Dashboard.HomeFragment.PagerFragments.Buckets.BucketViewModel
import com.LanveVio.TaskTracker.GeneralClass.ConnectivityReceiver
import com.LanveVio.TaskTracker.GeneralClass.NewClickInterFace
import com.LanveVio.TaskTracker.GeneralClass.PageSelectedInterface
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.c
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.p
import com.google.android.play.core.install.InstallStateUpdatedListener
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlin.math.max
import kotlin.math.min
import lanvevio.TaskTracker.R

class DashboardActivity : AppCompatActivity(), p, PageSelectedInterface,
    ConnectivityReceiver.ConnectivityReceiverListener,
    c, GoPremiumDialog.Clicked, NewClickInterFace {
    lateinit var progressBar: ProgressBar
    private lateinit var drawerLayout: DrawerLayout
    private lateinit var bottomNavigationView: BottomNavigationView
    /**
     * Only ever set to 0 or 4 by onBackPressed, in step with isTrue and the fab icon.
     */
    private var tabPosition = 0
    private var isTrue = false
    lateinit var viewModel: GetAllEmpViewModel
    lateinit var notificationViewModel: NotificationViewModel
    lateinit var attendanceViewModel: AttendanceViewModel
    lateinit var bucketViewModel: BucketViewModel
    var expandableList: ExpandableListView? = null
    var listDataHeader: List<ExpandedMenuModel>? = null
    var listDataChild: HashMap<ExpandedMenuModel, List<ExpandedMenuModel>>? = null
    var mMenuAdapter: ExpandableListAdapter? = null
    private lateinit var fab: AppCompatImageView
    var isMenuVisible = false
    private lateinit var locationTv: AppCompatTextView
    private lateinit var punchInButton: AppCompatButton
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    private lateinit var locationCallback: LocationCallback
    private var locationRequest: LocationRequest? = null
    /**
     * Repeat interval, in milliseconds, used for every location request built here.
     */
    private val locationInterval: Long = 2000L
    private lateinit var selectApprovalTv: AppCompatTextView
    private lateinit var selectApprovalCardView: CardView
    /**
     * Stays null until an approver is picked in newClickInterface.
     */
    private var attendanceApprovalId: String? = null
    val current = LocalDateTime.now()
    val formatter = DateTimeFormatter.ISO_LOCAL_DATE
    val formatted = ""
    private var userLocationString: String = ""
    /**
     * Latitude and Longitude stay null until getAddress first gets a non-empty geocoder result,
     * and then hold the decimal text of the coordinates.
     */
    internal var Latitude: String? = null
    internal var Longitude: String? = null
    private var city: String = ""
    private var state: String = ""
    private var postalCode: String = ""
    val dataList: ArrayList<Data> = ArrayList()
    val bucketList: ArrayList<com.LanveVio.TaskTracker.Dashboard.HomeFragment.PagerFragments.Buckets.Data> = ArrayList()
    val attendanceList: ArrayList<com.LanveVio.TaskTracker.Dashboard.MyAttendance.Data> = ArrayList()
    /**
     * Running count of geocoder attempts that returned a list, appended to the debug log lines.
     */
    var i = 0
    lateinit var progressDialog: Dialog
    var installStateUpdatedListener: InstallStateUpdatedListener? = null

    /**
     * The dialog cannot be cancelled by back or an outside tap, so the close icon is the only way
     * to dismiss it. It is shown before it is sized, and the window is then set to 90% of the
     * screen width and 40% of its height.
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

        // API 30 and above read the bounds from currentWindowMetrics; older versions fill
        // displayMetrics from the default display. For example, a 1080 by 2400 screen gives a 972
        // by 960 dialog.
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
            // Copies the window's current attributes first, so only width and height are
            // overridden on this path.
            params.copyFrom(dialog.window?.attributes)
            params.width = (displayWidth * 0.9f).toInt()
            params.height = (displayHeight * 0.4f).toInt()
            dialog.window?.attributes = params
        }
    }

    /**
     * Does nothing unless at least one of the two location permissions is granted;
     * checkSelfPermission returns 0 for a granted permission.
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
        // With locationInterval at 2000 this never throws; a negative interval would raise
        // IllegalArgumentException.
        require(intervalMillis >= 0L) { "intervalMillis must be greater than or equal to 0" }
        // High accuracy request (priority 100) repeating every locationInterval
        val locationRequest =
            LocationRequest(
                100,
                intervalMillis,
                min(10L, intervalMillis),
                max(50L, intervalMillis),
                Long.MAX_VALUE,
                Long.MAX_VALUE,
                Int.MAX_VALUE,
                0f,
                false,
                intervalMillis,
                0,
                0,
                null,
                false,
                WorkSource(null),
                null
            )
        // Keeps the built request in the field, shadowed here by the local of the same name.
        this.locationRequest = locationRequest
        // Passing the main looper delivers every result to locationCallback on the UI thread, so
        // it can update views directly.
        fusedLocationClient.requestLocationUpdates(
            locationRequest,
            locationCallback,
            Looper.getMainLooper()
        )
    }

    /**
     * Returns the distance in meters between the two points using Location.distanceTo; the
     * provider names are only labels.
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
     * Returns at once when isLocationEnabled() reports false. When the geocoder gives an empty
     * list, the address, city, state, postal code and coordinates keep their previous values.
     */
    fun getAddress(location: Location) {
        if (!isLocationEnabled()) {
            return
        }

        val geocoder = Geocoder(this, Locale.getDefault())
        try {
            // Asks for at most one result. A null result makes the !! throw, which the catch below
            // swallows along with geocoder I/O errors, so nothing changes in those cases.
            val addresses: List<Address> = geocoder.getFromLocation(
                location.latitude, location.longitude, 1
            )!!
            if (!addresses.isEmpty()) {
                val address = addresses[0]
                // Only the first address line is used as the full address text.
                val fulladdress = address.getAddressLine(0)
                userLocationString = fulladdress
                // locality, adminArea and postalCode can be null for some addresses. A missing
                // value is stored as an empty string.
                city = address.locality ?: ""
                state = address.adminArea ?: ""
                postalCode = address.postalCode ?: ""

                locationTv.text = userLocationString
                Latitude = location.latitude.toString()
                Longitude = location.longitude.toString()
                Log.d("TESTING", "fulladdress is = $fulladdress $i")
                i++
            } else {
                val string = resources.getString(R.string.location_not_found)
                Log.d("TESTING", ("fulladdress = $string $i"))
                i++
            }
        } catch (e: Exception) {
            // Lookup failures are ignored
        }
    }

    fun hideUnHideMenu() {
        // The toast shows the value from before the toggle.
        Toast.makeText(this, "$isMenuVisible", Toast.LENGTH_SHORT).show()
        isMenuVisible = !isMenuVisible
    }

    /**
     * The text stays white in both states; only the enabled flags and the grey or normal rounded
     * background differ from markButtonEnable.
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
     * position must be a valid index into dataList, or the lookup throws. Picking an entry fills
     * in the name, stores the id, hides the selection card and restores the down arrow at the end
     * of the text.
     */
    override fun newClickInterface(
        position: Int, dataList: ArrayList<com.LanveVio.TaskTracker.Dashboard.AttendanceApproval.Data>
    ) {
        selectApprovalTv.text = dataList[position].fullname
        attendanceApprovalId = dataList[position].id
        selectApprovalCardView.visibility = View.GONE
        val drawable = ContextCompat.getDrawable(this, R.drawable.ic_arrow_down_24)
        selectApprovalTv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
        // Selecting an approver is what makes the punch-in button usable again.
        markButtonEnable(punchInButton)
    }

    override fun onBackPressed() {
        // When the drawer check yields true, the back press is handled on the drawer; otherwise
        // the default back handling runs, which may finish the activity.
        if (drawerLayout.e(8388611)?.let { DrawerLayout.m(it) } == true) {
            drawerLayout.c()
        } else {
            super.onBackPressed()
        }
        // Runs after either branch above, so every back press flips between the main item with the
        // punch-in icon (tabPosition 4) and the calendar item with the add-task icon (tabPosition
        // 0).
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
     * Opens the checkout page through an ACTION_VIEW intent. If no installed app can handle it,
     * startActivity throws ActivityNotFoundException.
     */
    override fun onButtonClicked() {
        val intent = Intent(Intent.ACTION_VIEW)
        val uriData = Uri.parse("https://planshop.example/app/checkout")
        intent.data = uriData
        startActivity(intent)
    }
}
