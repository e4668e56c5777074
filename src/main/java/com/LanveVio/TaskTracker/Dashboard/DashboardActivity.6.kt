package com.LanveVio.TaskTracker.Dashboard

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.LanveVio.TaskTracker.Dashboard.Activity.AddBucket.AddBucketActivity
import com.LanveVio.TaskTracker.Dashboard.Activity.AddEmployee.AddEmployeeActivity
import com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.AddTaskActivity
import com.LanveVio.TaskTracker.Dashboard.Activity.MyAccount.MyAccountActivity
import com.LanveVio.TaskTracker.Dashboard.Activity.PieChart.PieChartActivity
import com.LanveVio.TaskTracker.Dashboard.Activity.Todo.TodoActivity
import com.LanveVio.TaskTracker.Dashboard.Dialog.GoPremiumDialog
import com.LanveVio.TaskTracker.Dashboard.HomeFragment.PagerFragments.Buckets.BucketClick.MyBucketActivity
import com.LanveVio.TaskTracker.Dashboard.MyAttendance.AttendanceDetail.AttendanceDetailActivity
import com.LanveVio.TaskTracker.GeneralClass.AttendanceCustomAdapter
import com.LanveVio.TaskTracker.GeneralClass.BucketCustomAdapter
import com.LanveVio.TaskTracker.GeneralClass.ConnectivityReceiver
import com.LanveVio.TaskTracker.GeneralClass.LanguagePreferences
import com.LanveVio.TaskTracker.GeneralClass.MyPreference
import com.LanveVio.TaskTracker.GeneralClass.NewClickInterFace
import com.LanveVio.TaskTracker.GeneralClass.PageSelectedInterface
import com.LanveVio.TaskTracker.TargetActivity
import com.google.android.gms.location.c
import com.google.android.material.navigation.p
import lanvevio.TaskTracker.R

@Suppress("DEPRECATION", "NAME_SHADOWING")
class DashboardActivity : AppCompatActivity(), p, PageSelectedInterface, ConnectivityReceiver.ConnectivityReceiverListener,
    c,
    GoPremiumDialog.Clicked, NewClickInterFace {

    private lateinit var dialog: Dialog
    private lateinit var languageDialog: Dialog
    private var listDataHeader: List<ExpandedMenuModel>? = null
    private lateinit var selectApprovalCardView: CardView
    private lateinit var selectApprovalTv: AppCompatTextView

    private val bucketList: ArrayList<com.LanveVio.TaskTracker.Dashboard.HomeFragment.PagerFragments.Buckets.Data> = ArrayList()
    private val attendanceList: ArrayList<com.LanveVio.TaskTracker.Dashboard.MyAttendance.Data> = ArrayList()

    private var imagePath: String? = null

    private fun openAttendanceSearch() {
        // The dialog field is replaced each time, so the dismiss helpers always close the most
        // recently opened dialog.
        dialog = Dialog(this)
        dialog.window?.setBackgroundDrawableResource(R.drawable.dialog_round_corner)
        dialog.setContentView(R.layout.dialog_searchable_spinner)
        // The dialog is shown before resizing because the window attributes are applied to a
        // window that already exists; findViewById below also relies on setContentView having run.
        dialog.show()

        // On API 30+ the size comes from the current window bounds; older versions use the
        // deprecated display metrics. Either way the dialog takes 90% width and 50% height, e.g. a
        // 1080x2340 window gives 972x1170.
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
            // Only this branch copies the existing window attributes before resizing; the API 30+
            // branch starts from default LayoutParams.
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

        // The adapter takes attendanceList as it stands now; entries added to the list after this
        // call only appear if the adapter reads the same list.
        val arrayAdapter = AttendanceCustomAdapter(this, attendanceList, imagePath)
        listView.adapter = arrayAdapter

        searchBox.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                println(charSequence)
                // Each keystroke starts a filter pass on the adapter, so the visible rows follow
                // the search text, and clearing the box passes an empty query.
                arrayAdapter.filter.filter(charSequence)
            }

            override fun afterTextChanged(editable: Editable) {}
        })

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
        // The saved language is applied first, so that the strings below are read in that
        // language.
        setAppLanguageOnCreate(
            this, LanguagePreferences.getLanguage(
                this
            ).toString()
        )
        dialog = Dialog(this)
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

        // Filtering works on bucketList through the adapter; an empty list gives an empty, still
        // searchable dialog.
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

    private fun onExpandableItemClick(
        parent: ExpandableListView?,
        view: View,
        groupPosition: Int,
        id: Long,
    ): Boolean {
        // Menu ids are matched by value, not list position; listDataHeader must be set before any
        // click or the !! throws, and groupPosition must index into it.
        when (listDataHeader!![groupPosition].id) {
            // Each target is passed as a new activity instance; the activity is created only to
            // name its class, and "dash" or "" is the tag handed to launchActivity.
            1 -> launchActivity(this, DashboardActivity(), "dash")
            2 -> launchActivity(this, AddEmployeeActivity(), "")
            3 -> launchActivity(this, AddBucketActivity(), "")
            4 -> launchActivity(this, AddTaskActivity(), "")
            5 -> {
                // Rows 5 and 10 only flip the arrow by 180 degrees; rotation accumulates, so it
                // alternates 0, 180, 360 in step with each expand and collapse.
                view.findViewById<View>(R.id.drop_icon).apply {
                    this as ImageView
                    rotation += 180
                }
            }
            6 -> {
                // Premium is read fresh from preferences on each click; any value other than 1
                // routes to the upgrade dialog instead of the chart.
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
                // Opens the checkout page in whatever app handles ACTION_VIEW for https links,
                // usually a browser.
                intent.setData(Uri.parse("https://checkout.example/app/checkout"))
                startActivity(intent)
            }
            12 -> logout(this, TargetActivity(), "new")
        }

        // Returning false leaves the click unconsumed, so the ExpandableListView still expands or
        // collapses the group; the drop-down rows (5 and 10) rely on this to open their children.
        return false
    }

    // Shows or hides the approval selector and flips the arrow icon to match.
    private fun toggleSelectApproval(view: View) {
        // Any visibility other than VISIBLE, including INVISIBLE, is treated as hidden and
        // switches to shown.
        if (selectApprovalCardView.visibility == View.VISIBLE) {
            selectApprovalCardView.visibility = View.GONE
            // The !! throws if the drawable resource cannot be loaded.
            val drawable = ContextCompat.getDrawable(this, R.drawable.ic_arrow_down_24)!!
            selectApprovalTv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
        } else {
            selectApprovalCardView.visibility = View.VISIBLE
            val drawable = ContextCompat.getDrawable(this, R.drawable.ic_arrow_up_24)!!
            selectApprovalTv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
        }
    }

    /**
     * The passed view is unused; these handlers only close the shared dialog field.
     */
    private fun dismissAttendanceDialog(v: View) {
        dialog.dismiss()
    }

    private fun dismissBucketDialog(v: View) {
        dialog.dismiss()
    }

    private fun dismissEmployeeDialog(v: View) {
        dialog.dismiss()
    }
}
