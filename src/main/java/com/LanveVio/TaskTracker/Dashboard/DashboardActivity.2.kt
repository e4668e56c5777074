package com.LanveVio.TaskTracker.Dashboard

import android.content.Context
import android.os.Looper
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.setupWithNavController
import com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.AddTaskActivity
import com.LanveVio.TaskTracker.Dashboard.Activity.Attendance.MyAttendanceActivity
import com.LanveVio.TaskTracker.Dashboard.Activity.Chat.ChatListActivity
import com.LanveVio.TaskTracker.Dashboard.Dialog.GoPremiumDialog
import com.LanveVio.TaskTracker.GeneralClass.ConnectivityReceiver
import com.LanveVio.TaskTracker.GeneralClass.MyPreference
import com.LanveVio.TaskTracker.GeneralClass.NewClickInterFace
import com.LanveVio.TaskTracker.GeneralClass.PageSelectedInterface
import com.LanveVio.TaskTracker.GeneralClass.getCurrentLocale
import com.LanveVio.TaskTracker.GeneralClass.toast
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.c
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import lanvevio.TaskTracker.R

class DashboardActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener, PageSelectedInterface,
    ConnectivityReceiver.ConnectivityReceiverListener,
    c, GoPremiumDialog.Clicked, NewClickInterFace {
    private lateinit var navController: NavController
    private lateinit var bottomNavigationView: BottomNavigationView
    private lateinit var navigationView: NavigationView
    private lateinit var fab: AppCompatImageView
    private lateinit var chatFab: AppCompatImageView
    private var isTrue: Boolean = false
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    private lateinit var locationRequest: LocationRequest
    private lateinit var locationCallback: LocationCallback

    private fun chooseLanguage() {
        Log.d("TESTINGDATA", "Locale ${getCurrentLocale(this)}")
        // Toggles between English and Hindi: "en" or "en_US" switches to "hi", and any other
        // locale switches back to "en". The dashboard is relaunched so the new locale applies.
        if (getCurrentLocale(this).toString() == "en" || getCurrentLocale(this).toString() == "en_US") {
            setAppLocale(this, "hi")
            launchActivity(this, DashboardActivity(), "dash")
        } else {
            setAppLocale(this, "en")
            launchActivity(this, DashboardActivity(), "dash")
        }
    }

    private fun clearLanguagePreferences() {
        val preferences = getSharedPreferences("language_preferences", Context.MODE_PRIVATE)
        val editor = preferences.edit()
        // Clears every stored language setting in this preferences file, and apply() writes it
        // asynchronously.
        editor.clear()
        editor.apply()
    }

    // Uses the last known location, or asks for live updates when none is known yet
    private fun getLocation() {
        val mainLooper = Looper.getMainLooper()
        fusedLocationClient.lastLocation.let { task ->
            task.addOnSuccessListener { location ->
                if (MyPreference.getPremium(this) == 1) {
                    // Live updates are requested only when no last location is cached, and the
                    // callback is delivered on the main looper.
                    if (location == null) {
                        fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, mainLooper)
                    } else {
                        getAddress(location)
                    }
                }
            }
            // A failed lookup shows the exception message as a toast, and nothing is shown when
            // the message is null.
            task.addOnFailureListener { e ->
                e.message?.let { toast(this, it) }
            }
        }
    }


    /**
     * Each premium dialog differs only in its premiumChecker code and goes on the back stack, so
     * Back dismisses it first.
     */
    private fun goChartPremiumDialog() {
        GoPremiumDialog(this, premiumChecker = 3).apply {
            supportFragmentManager.beginTransaction().apply {
                addToBackStack(null)
                show(this, "dialog")
            }
        }
    }

    private fun goTodoListPremiumDialog() {
        GoPremiumDialog(this, premiumChecker = 7).apply {
            supportFragmentManager.beginTransaction().apply { addToBackStack(null); show(this, "dialog") }
        }
    }

    private fun goPremiumDialog() {

        GoPremiumDialog(this, premiumChecker = 6).apply { supportFragmentManager.beginTransaction().apply { addToBackStack(null); show(this, "dialog") } }


    }


    private fun initFab() {
        fab.setOnClickListener {
            // The same button opens task creation by default and attendance once isTrue is set.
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


    private fun initNavigation() {
        // The nav controller must exist before either navigation view is bound to it.
        navController = findNavController(R.id.nav_host_fragment)
        navigationView.setupWithNavController(navController)
        bottomNavigationView.setupWithNavController(navController)
        // Set after setupWithNavController so that this activity, not the default handler,
        // receives drawer item selections.
        navigationView.setNavigationItemSelectedListener(this)
        onBottomItemSelected()
        val menu = navigationView.menu
    }


}
