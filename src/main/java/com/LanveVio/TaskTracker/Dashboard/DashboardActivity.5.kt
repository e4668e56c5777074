package com.LanveVio.TaskTracker.Dashboard

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.util.DisplayMetrics
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.ExpandableListView
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.app.ActivityCompat
import androidx.navigation.NavController
import com.LanveVio.TaskTracker.Dashboard.Activity.Attendance.MyAttendanceActivity
import com.LanveVio.TaskTracker.Dashboard.Activity.MyLeaves.AddLeaveActivity
import com.LanveVio.TaskTracker.Dashboard.Activity.MyLeaves.MyLeavesActivity
import com.LanveVio.TaskTracker.Dashboard.Activity.Notification.NotificationActivity
import com.LanveVio.TaskTracker.Dashboard.Activity.TeamLeaves.TeamLeavesActivity
import com.LanveVio.TaskTracker.Dashboard.Dialog.GoPremiumDialog
import com.LanveVio.TaskTracker.GeneralClass.ConnectivityReceiver
import com.LanveVio.TaskTracker.GeneralClass.LanguagePreferences
import com.LanveVio.TaskTracker.GeneralClass.NewClickInterFace
import com.LanveVio.TaskTracker.GeneralClass.PageSelectedInterface
import com.LanveVio.TaskTracker.GeneralClass.toast
import com.LanveVio.TaskTracker.TargetActivity
import com.google.android.gms.location.c
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.p
import lanvevio.TaskTracker.R

/**
 * Handles the dashboard's bottom navigation, the side-menu child links, the language dialog,
 * location start-up and logout.
 */
@Suppress("DEPRECATION")
class DashboardActivity : AppCompatActivity(), p, PageSelectedInterface,
    ConnectivityReceiver.ConnectivityReceiverListener, c,
    GoPremiumDialog.Clicked, NewClickInterFace {
    // variable declaration
    private lateinit var bottomNavigationView: BottomNavigationView
    private var isTrue = false
    private lateinit var navController: NavController
    private lateinit var fab: AppCompatImageView
    private var listDataHeader: List<ExpandedMenuModel>? = null
    private var tabPosition = 0
    private lateinit var languageDialog: Dialog
    private lateinit var radioGroup: RadioGroup
    private lateinit var english: RadioButton
    private lateinit var hindi: RadioButton
    private lateinit var arabic: RadioButton
    private lateinit var gujarati: RadioButton
    private lateinit var tamil: RadioButton
    private lateinit var telugu: RadioButton
    private lateinit var marathi: RadioButton
    private lateinit var kannada: RadioButton
    private lateinit var malayalam: RadioButton
    private var listDataChild: HashMap<ExpandedMenuModel, List<ExpandedMenuModel>>? = null


     private fun languageDialog() { // open language dialog
        // show Dialog
        languageDialog.show()


        // Radio Group click listener

        radioGroup.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.english) {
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
                // Here the preference is saved before the locale is applied. The other branches
                // apply the locale first, so keep this order in mind if setAppLocale reads the
                // stored language.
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

        // From API 30 the size comes from currentWindowMetrics and the dialog takes 90% of the
        // width and 80% of the height. For example, a 1080x2400 window gives a 972x1920 dialog.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = windowManager.currentWindowMetrics
            val width = windowMetrics.bounds.width()
            val height = windowMetrics.bounds.height()
            val params: WindowManager.LayoutParams?
            params = WindowManager.LayoutParams()
            // The Float product is truncated by toInt, so 0.9 × 1081 gives 972, not 973.
            params.width = (width * 0.9f).toInt()
            params.height = (height * 0.8f).toInt()
            languageDialog.window?.attributes = params
        } else {
            // Older versions read the default display instead. The new params start as a copy of
            // the dialog's current attributes, so its other settings are kept, and the height is
            // 50% here, not 80%.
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

    private fun launchActivity(
        context: Context,
        activity: Activity,
        Request: String
    ) {  // Launch Activity

        // Only the class of the passed instance is used. The system creates the real activity, so
        // the passed object is never shown.
        val intent = Intent(context, activity.javaClass)
        intent.flags =
            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        // "dash" finishes this screen and restarts it with its own intent. "permission" only
        // finishes it. Any other value keeps this screen in place behind the new one.
        if (Request == "dash") {
            finish()
            startActivity(this.intent)
        }
        if (Request == "permission") {
            finish()
        }


    }

    private fun locationInit() { // fetch the location or ask for the permission
        // When GPS is off, this returns at once, without asking for permission or reading the
        // location.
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


     private fun logout(
        context: Context,
        activity: Activity,
        activity1: String
    ) { // Log Out

        // Clears every key in "my_preference", not just login data, before sending the user to
        // TargetActivity.
        val sp = getSharedPreferences("my_preference", MODE_PRIVATE)
        val spe = sp.edit()
        spe.clear()
        spe.apply()
        val intent = Intent(this, TargetActivity::class.java)
        // CLEAR_TASK with the new-task behaviour of startActivity removes the dashboard from the
        // back stack, so back cannot return to it after logout.
        intent.flags =
            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        finish()
    }

    /**
     * These handlers take the activity as a parameter and change its private state directly. They
     * only work while that activity's lateinit views and navController are set.
     */
    companion object {

        // opens the screen or link of the clicked side menu child item
        private fun onMenuChildClick(
            activity: DashboardActivity,
            parent: ExpandableListView,
            view: View,
            groupPosition: Int,
            childPosition: Int,
            id: Long
        ): Boolean {
            // Looks up the children by the header model at groupPosition. This throws if either
            // list is still null, if listDataHeader is not an ArrayList, or if the header has no
            // entry in listDataChild.
            val selected = activity.listDataChild!![(activity.listDataHeader as ArrayList<ExpandedMenuModel>)[groupPosition]]!![childPosition]

            when (selected.id) {
                11 -> {
                    activity.launchActivity(activity, MyAttendanceActivity(), "")
                }
                12 -> {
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
                    try { //open whatsApp
                        // getPackageInfo is used only as a check. It throws NameNotFoundException
                        // when the package is absent, which skips startActivity and shows the
                        // toast instead.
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
            // Returning false leaves the child click unconsumed, so the list's default handling
            // still runs after the screen or link is opened.
            return false
        }

        private fun onBottomItemClick(
            activity: DashboardActivity,
            item: MenuItem
        ): Boolean {
            when (item.itemId) {
                R.id.bottom_main -> {
                    // bottom_main and bottom_calendar act as one toggle. Only the one leading to
                    // the other screen stays visible, and isTrue and the fab icon follow the
                    // current screen.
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
                    // tabPosition 0 opens employee search and 1 opens bucket search. Every other
                    // value, including the 4 set by the calendar tab, falls through to attendance
                    // search.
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
            // Returning true marks the tapped item as selected in the bottom bar, including the
            // notifications and search items.
            return true
        }

    }

    /**
     * The listener must be set after bottomNavigationView, navController and fab are initialized,
     * because every tap reaches them through onBottomItemClick.
     */
    private fun onBottomItemSelected() { // go to another fragment
        bottomNavigationView.setOnItemSelectedListener { item -> onBottomItemClick(this, item) }
    }

}
