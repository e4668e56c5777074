/*
 * Runs the main dashboard screen. It first saves or applies the stored language, then inflates the
 * layout and wires a navigation drawer built from an expandable header/child menu, a connectivity
 * receiver, a fused-location callback and a search box that filters the attendance approval list.
 * Clicks in the expandable list are routed into onNavigationItemSelected, which maps menu ids to
 * screens, the language dialog or logout. Losing the network opens InternetScreen, and location
 * results are turned into addresses only when the stored premium value is 1. onPause stops
 * location updates, onRestart re-registers the receiver and reloads dashboard data when online,
 * and onResume applies the language again.
 */
package com.LanveVio.TaskTracker.Dashboard

import android.app.Dialog
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.location.Location
import android.net.ConnectivityManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.GestureDetector
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.widget.ExpandableListView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.GestureDetectorCompat
import androidx.drawerlayout.widget.DrawerLayout

import com.LanveVio.TaskTracker.Dashboard.Activity.AddBucket.AddBucketActivity
import com.LanveVio.TaskTracker.Dashboard.Activity.AddEmployee.AddEmployeeActivity
import com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.AddTaskActivity
import com.LanveVio.TaskTracker.Dashboard.Activity.Attendance.MyAttendanceActivity
import com.LanveVio.TaskTracker.Dashboard.Activity.MyAccount.MyAccountActivity
import com.LanveVio.TaskTracker.Dashboard.Activity.MyLeaves.MyLeavesActivity
import com.LanveVio.TaskTracker.Dashboard.Activity.PieChart.PieChartActivity
import com.LanveVio.TaskTracker.Dashboard.Activity.TeamLeaves.TeamLeavesActivity
import com.LanveVio.TaskTracker.Dashboard.AttendanceApproval.AttendanceApprovalRecyclerAdapter
import com.LanveVio.TaskTracker.Dashboard.Dialog.GoPremiumDialog
import com.LanveVio.TaskTracker.Dashboard.HomeFragment.PagerFragments.Buckets.BucketViewModel
import com.LanveVio.TaskTracker.GeneralClass.ConnectivityReceiver
import com.LanveVio.TaskTracker.GeneralClass.LanguagePreferences
import com.LanveVio.TaskTracker.GeneralClass.MyPreference
import com.LanveVio.TaskTracker.GeneralClass.NewClickInterFace
import com.LanveVio.TaskTracker.GeneralClass.PageSelectedInterface
import com.LanveVio.TaskTracker.GeneralClass.isConnected
import com.LanveVio.TaskTracker.GeneralClass.toast
import com.LanveVio.TaskTracker.InternetScreen
import com.LanveVio.TaskTracker.TargetActivity
import com.LanveVio.TaskTracker.ViewOptions.RecurringVsOneTime.RecurringVsOneTimeActivity
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationListener
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.material.navigation.NavigationView
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import java.util.HashMap
import lanvevio.TaskTracker.R

/**
 * Implements drawer selection, page-change, connectivity, location and click interfaces, so each
 * of those sources calls back into this one activity.
 */
class DashboardActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener,
    PageSelectedInterface, ConnectivityReceiver.ConnectivityReceiverListener, LocationListener,
    GoPremiumDialog.Clicked, NewClickInterFace {

    /**
     * Reset to 0 in onPause, at the same time as location updates are removed.
     */
    private var addressCount = 0
    lateinit var bucketViewModel: BucketViewModel
    /**
     * One instance is registered in onCreate, unregistered and registered again in onRestart, and
     * unregistered in onDestroy, so each registration is paired with an unregistration.
     */
    private val receiver  =  ConnectivityReceiver()
    /**
     * Matched in onRequestPermissionsResult; results that carry any other request code are ignored
     * there.
     */
    private val LOCATION_PERMISSION_CODE = 1
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    /**
     * Built once in onCreate and passed to removeLocationUpdates in onPause; removal only matches
     * if it is this same instance.
     */
    private lateinit var locationCallback: LocationCallback
    /**
     * Set only from the first entry of the permission grant results.
     */
    private var isLocationPermission = false
    /**
     * Declared lateinit and possibly never created, so onPause and onDestroy check isInitialized
     * before they dismiss it.
     */
    private lateinit var languageDialog : Dialog

    private lateinit var searchApprovalEt : AppCompatEditText
    private lateinit var selectApprovalTv : AppCompatTextView
    /**
     * Holds the last index reported through onPageSelected and starts at 0 before any page is
     * reported.
     */
    private var tabPosition = 0
    /**
     * afterTextChanged calls this adapter directly, so it must be assigned before the user first
     * types in searchApprovalEt.
     */
    private lateinit var attendanceApprovalRecyclerAdapter : AttendanceApprovalRecyclerAdapter

    private lateinit var appUpdate: AppUpdateManager

    /**
     * onDown returns true so the detector keeps receiving the rest of each gesture; the listener
     * does nothing except log the down event.
     */
    class MyGestureListener : GestureDetector.SimpleOnGestureListener(){
        override fun onDown(event: MotionEvent): Boolean {
            Log.d("DEBUG_TAG","onDown: $event")
            return true
        }
    }

    private var mMenuAdapter: ExpandableListAdapter? = null
    /**
     * Maps each header model to its child models. onCreate unwraps this map and the header list
     * with !!, so prepareListData has to fill both before the adapter is built.
     */
    private var listDataChild: HashMap<ExpandedMenuModel, List<ExpandedMenuModel>>? = null
    private var listDataHeader: List<ExpandedMenuModel>? = null
    private lateinit var drawerLayout: DrawerLayout
    /**
     * Used to close the drawer after expandable-list clicks, while onNavigationItemSelected closes
     * drawers through drawerLayout instead.
     */
    private lateinit var mDrawerLayout: DrawerLayout
    private var expandableList: ExpandableListView? = null
    private lateinit var mDetector: GestureDetectorCompat


    /**
     * Order matters here: the language is handled first, then the layout is set, then views are
     * looked up, and only after that are listeners attached to those views.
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

        mDetector = GestureDetectorCompat(this, myGestureListener)

        // Because setCancelable(false) runs last, neither the back key nor an outside touch
        // cancels this dialog.
        progressBar = findViewById(R.id.progress_bar)
        progressDialog = Dialog(this)
        val inflate = LayoutInflater.from(this).inflate(R.layout.custom_progress_dialog, null)
        progressDialog.setContentView(inflate)
        progressDialog.setCanceledOnTouchOutside(true)
        progressDialog.setCancelable(false)



        appUpdate = AppUpdateManagerFactory.create(this)
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                // Results are used only when the stored premium value is exactly 1; for any other
                // value no address lookup happens.
                if(MyPreference.getPremium(this@DashboardActivity) == 1){
                    val locations  = locationResult.locations
                    val lat = locations[0].latitude
                    val long = locations[0].longitude

                    getAddress(locationResult.lastLocation!!)

                }

            }
        }

        // selectApprovalTv and searchApprovalEt are lateinit and are not assigned in this method,
        // so these init calls must set them before the listeners below are attached.
        initViews()
        initObservals()
        initNavigation()
        initFab()

        // onNetworkConnectionChanged only receives these broadcasts after onResume has registered
        // this activity as the listener.
        registerReceiver(receiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))

        mDrawerLayout = findViewById<View>(R.id.drawer_layout) as DrawerLayout
        expandableList = findViewById<View>(R.id.navigationmenu) as ExpandableListView
        val navigationView = findViewById<View>(R.id.nav_view) as NavigationView
        setupDrawerContent(navigationView)

        prepareListData()

        // The adapter is given the header list, the child map and the list view it serves.
        mMenuAdapter = ExpandableListAdapter(this, listDataHeader!!, listDataChild!!, expandableList!!)

        // setting list adapter
        expandableList!!.setAdapter(mMenuAdapter)

        // A child click navigates only when its header is marked as a group with children.
        // Returning false leaves the click to ExpandableListView's default handling.
        expandableList!!.setOnChildClickListener { parent, _, groupPosition, childPosition, _ ->
            if (listDataHeader!!.get(groupPosition).isGroup) {
                if (listDataHeader!!.get(groupPosition).hasChildren) {
                    // The child is found by using the header as the map key and then the child
                    // index; a missing entry fails at the !!.
                    instance.onNavigationItemSelected(listDataChild!!.get(listDataHeader!!.get(
                        groupPosition))?.get(childPosition)!!)
                    mDrawerLayout.closeDrawer(Gravity.LEFT)
                }
            }
            false
        }

        // A header navigates on its own only when it is a group with no children. Headers that
        // have children fall through, and because false is returned they expand or collapse as
        // usual.
        expandableList!!.setOnGroupClickListener { parent, v, groupPosition, id ->
            if (listDataHeader!!.get(groupPosition).isGroup) {
                if (!listDataHeader!!.get(groupPosition).hasChildren) {
                    instance.onNavigationItemSelected(listDataHeader!!.get(groupPosition))
                    mDrawerLayout.closeDrawer(Gravity.LEFT)
                }
            }
            false
        }

        selectApprovalTv.setOnClickListener(DashboardButtonListener(this,4))

        searchApprovalEt.addTextChangedListener(object  : TextWatcher{
            override fun afterTextChanged(p0: Editable?) {
                // Runs after every edit with the full current text, including empty text when the
                // field is cleared.
                attendanceApprovalRecyclerAdapter.getApprovalFilter().filter(p0)
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        })

    }


    /**
     * Marks the item checked, closes all drawers, then compares itemId against each menu id in
     * turn. The first match acts, and an id with no match does nothing beyond the menu refresh.
     * The method always returns true.
     */
    override fun onNavigationItemSelected(menuItem: MenuItem): Boolean {
        menuItem.isChecked = true
        drawerLayout.closeDrawers()

        if (menuItem.itemId == R.id.home) {
            // Home starts a fresh DashboardActivity and passes the "dash" value, while every other
            // screen gets an empty string.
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
            drawerLayout.p()
            setFunctionality()
        } else if (menuItem.itemId == R.id.pie_chart) {
            // The pie chart opens only when the premium value is 1; for any other value this item
            // does nothing.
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

        // Runs after every branch, unmatched ids included, so the options menu is rebuilt on each
        // selection.
        invalidateOptionsMenu()
        return  true
    }


    override fun onDestroy() {
        super.onDestroy()
        // Dismissing the dialog here keeps it from holding a window after the activity is
        // destroyed.
        if (::languageDialog.isInitialized) languageDialog.dismiss()
        unregisterReceiver(receiver)
    }


    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        // Only a lost connection is handled; when the connection returns, nothing happens here.
        if(!isConnected) {
            startActivity(Intent(this,InternetScreen::class.java))
        }
    }

    override fun onPageSelected(position: Int) {
        Log.d("DATAAAA","tab position = "+position)
                tabPosition = position
    }

    /**
     * Unlike the fused callback, this path calls getAddress without checking the premium value.
     */
    override fun onLocationChanged(location: Location) {
        getAddress(location)
        toast(this, "Location called")
        Log.d("LOCATIONCALLED","onLocationChanged   == "+location.latitude +" ==== "+location.longitude)
    }

    override fun onPause() {
        super.onPause()
        if (::languageDialog.isInitialized) languageDialog.dismiss()
        // Stops fused updates while the activity is paused. They start again only through
        // locationInit, which is called after permission is granted.
        fusedLocationClient.removeLocationUpdates(locationCallback)
        addressCount = 0
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == LOCATION_PERMISSION_CODE) {
            // An empty grant array, as returned when the request is interrupted, leaves
            // isLocationPermission unchanged.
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


    override fun onRestart() {
        super.onRestart()
        // The receiver is unregistered before it is registered again, so it is never registered
        // twice. This relies on it still being registered from onCreate.
        unregisterReceiver(receiver)
        registerReceiver(receiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        Log.d("TESTING","Dashboard Restart")

        badgeClear(R.id.bottom_notifications)

        // When online, the four view models reload using the stored token converted to a string.
        // When offline, only a toast is shown and the existing data stays as it was.
        if (isConnected(this)) {
            bucketViewModel.getAllBucket(MyPreference.getToken(this).toString())
            attendanceViewModel.checkAttendanceStatus(MyPreference.getToken(this).toString())
            notificationViewModel.getNotificationCount(MyPreference.getToken(this).toString())
            viewModel.getAllEmployee(MyPreference.getToken(this).toString())
        } else {
            toast(this, resources.getString(R.string.please_connect_to_internet))
        }

    }

    override fun onResume() {
        super.onResume()

        // Set on every resume, so connectivity changes reach this activity whenever it is in
        // front.
        ConnectivityReceiver.setConnectivityReceiverListener(this)

        // Uses the same rule as onCreate and repeats it on each resume, so a stored language that
        // changed while paused is picked up.
        if(LanguagePreferences.getLanguage(this).toString().isEmpty()){
            LanguagePreferences.setLanguage("en",this)
        }else{
            setAppLanguageOnCreate(this,LanguagePreferences.getLanguage(this).toString())
        }
    }

}
