package com.LanveVio.TaskTracker.Dashboard

import androidx.appcompat.app.AppCompatActivity
import com.LanveVio.TaskTracker.Dashboard.Dialog.GoPremiumDialog
import com.LanveVio.TaskTracker.GeneralClass.ConnectivityReceiver
import com.LanveVio.TaskTracker.GeneralClass.MyPreference
import com.LanveVio.TaskTracker.GeneralClass.NewClickInterFace
import com.LanveVio.TaskTracker.GeneralClass.PageSelectedInterface
import com.google.android.gms.location.LocationListener
import com.google.android.material.navigation.NavigationView
import lanvevio.TaskTracker.R

class DashboardActivity : AppCompatActivity(),
    NavigationView.OnNavigationItemSelectedListener,
    PageSelectedInterface, ConnectivityReceiver.ConnectivityReceiverListener,
    LocationListener
    , GoPremiumDialog.Clicked, NewClickInterFace {

    companion object{
        /**
         * Shared across all instances through the companion object, so its value outlives any
         * single activity.
         */
        var currentNavMenu:Int = 1
    }

    private var listDataHeader: List<ExpandedMenuModel>? = null
    private var listDataChild: HashMap<ExpandedMenuModel, List<ExpandedMenuModel?>>? = null

    // Builds the navigation drawer's header and child menu lists,
    // choosing the entries according to the user's role and premium status.
    private fun prepareListData() {
        // Both collections are recreated on every call, so rebuilding the menu replaces earlier
        // entries instead of appending to them.
        listDataHeader = ArrayList()
        listDataChild = HashMap()

        // Header data
        (listDataHeader as ArrayList<ExpandedMenuModel>).add(ExpandedMenuModel(1,getString(R.string.home),R.drawable.home_3x,0))
        // Role "2" gets no Add Employee or Add Bucket entries. This also shifts the positions used
        // when attaching child lists.
        if (MyPreference.getRole(this).toString() != "2") {
            (listDataHeader as ArrayList<ExpandedMenuModel>).add(ExpandedMenuModel(2,getString(R.string.add_employee),R.drawable.add_employee_icon,0))
            (listDataHeader as ArrayList<ExpandedMenuModel>).add(ExpandedMenuModel(3,getString(R.string.add_bucket),R.drawable.add_bucket_icon,0))
        }
        (listDataHeader as ArrayList<ExpandedMenuModel>).add(ExpandedMenuModel(4,getString(R.string.add_task),R.drawable.add_task,0))
        (listDataHeader as ArrayList<ExpandedMenuModel>).add(ExpandedMenuModel(5,getString(R.string.attendance2),R.drawable.attendance_mark_icon,0))
        // Pie Chart is always listed. Only the fourth argument changes, 0 when premium is 1 and 1
        // otherwise, so callers can tell premium-gated entries apart.
        if (MyPreference.getPremium(this) == 1){
            (listDataHeader as ArrayList<ExpandedMenuModel>).add(ExpandedMenuModel(6,getString(R.string.pie_chart),R.drawable.ic_pie_chart_24,0))
        }else (listDataHeader as ArrayList<ExpandedMenuModel>).add(ExpandedMenuModel(6,getString(R.string.pie_chart),R.drawable.ic_pie_chart_24,1))

        if (MyPreference.getPremium(this) == 1){
            (listDataHeader as ArrayList<ExpandedMenuModel>).add(ExpandedMenuModel(7,getString(R.string.todo),R.drawable.todo_icon_72,0))
        }else (listDataHeader as ArrayList<ExpandedMenuModel>).add(ExpandedMenuModel(7,getString(R.string.todo),R.drawable.todo_icon_72,1))
        (listDataHeader as ArrayList<ExpandedMenuModel>).add(ExpandedMenuModel(8,getString(R.string.my_profile),R.drawable.setttings_3x,0))
        (listDataHeader as ArrayList<ExpandedMenuModel>).add(ExpandedMenuModel(9,getString(R.string.language),R.drawable.ic_language_24,0))
        (listDataHeader as ArrayList<ExpandedMenuModel>).add(ExpandedMenuModel(10,getString(R.string.help),R.drawable.helpicon,0))

        // Upgrade is shown to every role except "2", "3" and "5".
        if ((MyPreference.getRole(this).toString() != "2")  && (MyPreference.getRole(this).toString() != "3")  && (MyPreference.getRole(this).toString() != "5"))
            (listDataHeader as ArrayList<ExpandedMenuModel>).add(ExpandedMenuModel(11,getString(R.string.upgrade),R.drawable.upgrade_72,0))
        (listDataHeader as ArrayList<ExpandedMenuModel>).add(ExpandedMenuModel(12,getString(R.string.logout),R.drawable.logout_3x,0))
        if (MyPreference.getRole(this).toString() == "5"){
            (listDataHeader as ArrayList<ExpandedMenuModel>).remove(ExpandedMenuModel(2,getString(R.string.add_employee),R.drawable.ic_team_member_24,0))
        }

        // Adding child data
        val attendance: MutableList<ExpandedMenuModel?> = ArrayList()
        attendance.add(ExpandedMenuModel(11,getString(R.string.my_attendance),R.drawable.calender,0))
        attendance.add(ExpandedMenuModel(12,getString(R.string.leave_apply),R.drawable.calender,0))
        attendance.add(ExpandedMenuModel(13,getString(R.string.my_leaves),R.drawable.calender,0))
        // Only roles other than "2" get the Member Leaves child.
        if (MyPreference.getRole(this).toString() != "2"){
            attendance.add(ExpandedMenuModel(14,getString(R.string.member_leaves),R.drawable.calender,0))
        }

        val help: MutableList<ExpandedMenuModel?> = ArrayList()
        help.add(ExpandedMenuModel(15,getString(R.string.web_manual),R.drawable.calender,0))
        help.add(ExpandedMenuModel(16,getString(R.string.ask_question),R.drawable.calender,0))
        help.add(ExpandedMenuModel(17,getString(R.string.app_demo),R.drawable.calender,0))

        // Children are keyed by the header object at a fixed position, so these indices depend on
        // the order of the header list above. For role "2", Add Employee and Add Bucket are left
        // out, so Attendance is at index 2 and Help at index 7. Otherwise Attendance is at 4 and
        // Help at 9. Adding, removing or reordering headers means updating these indices.
        if (MyPreference.getRole(this).toString() == "2") {
            listDataChild!![(listDataHeader as ArrayList<ExpandedMenuModel>)[2]] = attendance
            listDataChild!![(listDataHeader as ArrayList<ExpandedMenuModel>)[7]] = help
        }else if (MyPreference.getRole(this).toString() == "5") {
            listDataChild!![(listDataHeader as ArrayList<ExpandedMenuModel>)[4]] = attendance
            listDataChild!![(listDataHeader as ArrayList<ExpandedMenuModel>)[9]] = help
        }else {
            listDataChild!![(listDataHeader as ArrayList<ExpandedMenuModel>)[4]] = attendance
            listDataChild!![(listDataHeader as ArrayList<ExpandedMenuModel>)[9]] = help}
    }


}
