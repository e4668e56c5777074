package com.LanveVio.TaskTracker.Dashboard

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.res.Configuration
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ExpandableListView
import android.widget.ListView
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.GestureDetectorCompat
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import com.LanveVio.TaskTracker.Dashboard.Activity.Attendance.AttendanceViewModel
import com.LanveVio.TaskTracker.Dashboard.Activity.Notification.NotificationViewModel
import com.LanveVio.TaskTracker.Dashboard.Dialog.GoPremiumDialog
import com.LanveVio.TaskTracker.Dashboard.HomeFragment.PagerFragments.AllEmployee.Data
import com.LanveVio.TaskTracker.Dashboard.HomeFragment.PagerFragments.AllEmployee.EmployeeClick.MyTaskActivity
import com.LanveVio.TaskTracker.Dashboard.HomeFragment.PagerFragments.AllEmployee.GetAllEmpViewModel
import com.LanveVio.TaskTracker.Dashboard.HomeFragment.PagerFragments.Buckets.BucketViewModel
import com.LanveVio.TaskTracker.GeneralClass.ConnectivityReceiver
import com.LanveVio.TaskTracker.GeneralClass.CustomAdapter
import com.LanveVio.TaskTracker.GeneralClass.LanguagePreferences
import com.LanveVio.TaskTracker.GeneralClass.NewClickInterFace
import com.LanveVio.TaskTracker.GeneralClass.PageSelectedInterface
import com.google.android.gms.location.c
import com.google.android.material.navigation.p
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import java.util.ArrayList
import java.util.HashMap
import java.util.List
import java.util.Locale
import lanvevio.TaskTracker.R

class DashboardActivity : AppCompatActivity(), p,
    PageSelectedInterface, ConnectivityReceiver.ConnectivityReceiverListener,
    c, GoPremiumDialog.Clicked, NewClickInterFace {

    private lateinit var mDetector: GestureDetectorCompat

    private var filePath = PrefHelper(this).getPrefValue(PrefHelper.FILE_BASE_URL)

    private lateinit var appBarConfiguration: AppBarConfiguration

    var expandableList: ExpandableListView? = null
    var mMenuAdapter: ExpandableListAdapter? = null
    var listDataHeader: List<ExpandedMenuModel>? = null
    var listDataChild: HashMap<ExpandedMenuModel, List<ExpandedMenuModel>>? = null

    private val dataList: ArrayList<Data> = ArrayList()
    var isMenuVisible = false

    var i = 0

    lateinit var viewModel: GetAllEmpViewModel

    lateinit var bucketViewModel: BucketViewModel

    lateinit var notificationViewModel: NotificationViewModel

    lateinit var progressBar: ProgressBar

    lateinit var progressDialog: Dialog

    lateinit var attendanceViewModel: AttendanceViewModel

    private lateinit var dialog: Dialog

    private var mAppUpdateManager: AppUpdateManager? = null
    private val RC_APP_UPDATE = 0
    var installStateUpdatedListener: InstallStateUpdatedListener =
        InstallStateUpdatedListener { state ->
            when (state.installStatus()) {
                InstallStatus.DOWNLOADING -> {
                    Log.d("bpt", "downloading")
                }

                InstallStatus.DOWNLOADED -> {
                    // Once the download finishes, completeUpdate installs it and restarts the app.
                    mAppUpdateManager?.completeUpdate()
                }

                else -> {
                    Log.d("bpt", "something else")
                }
            }
        }


    override fun onStart() {
        super.onStart()

        startLocationUpdates()

        // A new update manager is created each time the activity starts, replacing the previous
        // one.
        mAppUpdateManager = AppUpdateManagerFactory.create(this)

        // The listener is registered on every start and removed in onStop, so it only reacts while
        // the activity is visible.
        mAppUpdateManager!!.registerListener(installStateUpdatedListener)

        val appUpdateInfoTask = mAppUpdateManager!!
            .appUpdateInfo
        // An immediate update is only started when one is available and the immediate type is
        // allowed; otherwise the check just logs.
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
            ) {
                try {
                    // The result of the update flow comes back to this activity with request code
                    // RC_APP_UPDATE, which is 0.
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
        // Unregistering keeps the install listener from firing after the activity stops; a null
        // manager is skipped.
        mAppUpdateManager?.unregisterListener(installStateUpdatedListener)
    }

    override fun onSupportNavigateUp(): Boolean {
        val navController = findNavController(R.id.nav_host_fragment)
        // Falls back to the default up behavior when the nav controller cannot navigate up.
        return navController.navigateUp(appBarConfiguration)|| super.onSupportNavigateUp()
    }
    class MyGestureListener : GestureDetector.SimpleOnGestureListener() {

        override fun onDown(event: MotionEvent): Boolean {
            Log.d("DEBUG_TAG", "onDown: $event")
            // Returning true from onDown is required for the detector to receive the rest of the
            // gesture.
            return true
        }

    }
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The detector only observes the event; its result is ignored and the default handling
        // still runs.
        mDetector.onTouchEvent(event)
        return super.onTouchEvent(event)
    }

 

    fun openEmployeeSearch() {
        // The stored language is applied before the dialog is inflated, so its strings load in
        // that locale.
        setAppLanguageOnCreate(
            this,
            LanguagePreferences.getLanguage(this).toString()
        )
        dialog = Dialog(this)
        // The dialog is shown before its size is set, so the window attributes below replace the
        // ones applied at show time.
        dialog.window?.setBackgroundDrawableResource(R.drawable.dialog_round_corner)
        dialog.setContentView(R.layout.dialog_searchable_spinner)
        dialog.show()

        // Size the dialog relative to the screen

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = windowManager.currentWindowMetrics
            val width = windowMetrics.bounds.width()
            val height = windowMetrics.bounds.height()

            // On API 30 and later a fresh LayoutParams is applied, so any attributes the window
            // had before are not carried over.
            val params = WindowManager.LayoutParams()
            // Width is 90% and height 50% of the full window bounds; on a 1080x2400 screen that
            // gives 972x1200 pixels.
            params.width = (0.9f * width).toInt()
            params.height = (0.5f * height).toInt()

            dialog.window?.attributes = params
        } else {
            val displayMetrics = DisplayMetrics()
            // Before API 30 the display size comes from the deprecated default display metrics
            // instead of window metrics.
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            val width = displayMetrics.widthPixels
            val height = displayMetrics.heightPixels

            val params = WindowManager.LayoutParams()
            // Below API 30 the current attributes are copied first, so only width and height
            // change.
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

        // The adapter works on the shared dataList, so the dialog shows whatever that list holds
        // when it opens.
        val arrayAdapter = CustomAdapter(this, dataList, filePath)

        listView.adapter = arrayAdapter

        //Searching data in items

        searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Every edit re-filters the adapter with the full current text; a null text is
                // ignored.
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
                // The item is read through the adapter by position, so after filtering it is the
                // employee visible at that row.
                intent.putExtra("task_id", (arrayAdapter.getItem(position) as Data).id)
                intent.putExtra(
                    "task_name",
                    (arrayAdapter.getItem(position) as Data).fname + " " + (arrayAdapter.getItem(position) as Data).lname
                )
                startActivity(intent)

                Log.d("TESTING", "arrayAdapter = " + arrayAdapter.getItem(position))

                // The dialog closes after the task screen is started, so returning from it shows
                // the dashboard without the search.
                dialog.dismiss()
            }
        }
        // Cancel only closes the dialog and starts nothing.
        cmprtmBtn.setOnClickListener { dialog.dismiss() }

    }
    fun setAppLanguageOnCreate(context: Context, language: String) {
        val locale = Locale(language)
        val config = resources.configuration
        // This changes the activity's own configuration object in place before applying it to the
        // given context.
        config.setLocale(locale)
        // The context returned here is not kept; the locale takes effect through
        // updateConfiguration below.
        context.createConfigurationContext(config)
        context.resources.updateConfiguration(config, resources.displayMetrics)
    }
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

        // The dashboard is relaunched so that screens already drawn pick up the new language.
        launchActivity(this, DashboardActivity(), "dash")
    }


}
