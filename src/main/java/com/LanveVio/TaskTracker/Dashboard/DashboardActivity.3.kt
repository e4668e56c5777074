package com.LanveVio.TaskTracker.Dashboard

import android.app.Dialog
import android.util.Log
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.LanveVio.TaskTracker.Dashboard.Activity.Attendance.AttendanceFactory
import com.LanveVio.TaskTracker.Dashboard.Activity.Attendance.AttendancePunchResponse
import com.LanveVio.TaskTracker.Dashboard.Activity.Attendance.AttendanceRepo
import com.LanveVio.TaskTracker.Dashboard.Activity.Attendance.AttendanceViewModel
import com.LanveVio.TaskTracker.Dashboard.Activity.Attendance.checkpunchin.CheckPunchInAttendance
import com.LanveVio.TaskTracker.Dashboard.Activity.Notification.NotiCountModel.NotificationCountResponse
import com.LanveVio.TaskTracker.Dashboard.Activity.Notification.NotificationFactory
import com.LanveVio.TaskTracker.Dashboard.Activity.Notification.NotificationRepo
import com.LanveVio.TaskTracker.Dashboard.Activity.Notification.NotificationViewModel
import com.LanveVio.TaskTracker.Dashboard.AttendanceApproval.AttendanceApprovalRecyclerAdapter
import com.LanveVio.TaskTracker.Dashboard.AttendanceApproval.AttendanceApprovalResponse
import com.LanveVio.TaskTracker.Dashboard.Dialog.GoPremiumDialog
import com.LanveVio.TaskTracker.Dashboard.HomeFragment.PagerFragments.AllEmployee.GetAllEmpRepo
import com.LanveVio.TaskTracker.Dashboard.HomeFragment.PagerFragments.AllEmployee.GetAllEmpViewModel
import com.LanveVio.TaskTracker.Dashboard.HomeFragment.PagerFragments.AllEmployee.GetAllEmpViewModelFactory
import com.LanveVio.TaskTracker.Dashboard.HomeFragment.PagerFragments.AllEmployee.GetAllEmployeeModel
import com.LanveVio.TaskTracker.Dashboard.HomeFragment.PagerFragments.Buckets.BucketFactory
import com.LanveVio.TaskTracker.Dashboard.HomeFragment.PagerFragments.Buckets.BucketRepo
import com.LanveVio.TaskTracker.Dashboard.HomeFragment.PagerFragments.Buckets.BucketViewModel
import com.LanveVio.TaskTracker.Dashboard.HomeFragment.PagerFragments.Buckets.GetBucketResponse
import com.LanveVio.TaskTracker.Dashboard.MyAttendance.AttendanceDetailResponse
import com.LanveVio.TaskTracker.GeneralClass.ConnectivityReceiver
import com.LanveVio.TaskTracker.GeneralClass.MyPreference
import com.LanveVio.TaskTracker.GeneralClass.NewClickInterFace
import com.LanveVio.TaskTracker.GeneralClass.PageSelectedInterface
import com.LanveVio.TaskTracker.GeneralClass.isConnected
import com.LanveVio.TaskTracker.GeneralClass.toast
import com.LanveVio.TaskTracker.Networking.ApiCall
import com.LanveVio.TaskTracker.TargetActivity
import com.google.android.gms.location.c
import com.google.android.material.navigation.p
import lanvevio.TaskTracker.R

class DashboardActivity() : AppCompatActivity(), p, PageSelectedInterface, ConnectivityReceiver.ConnectivityReceiverListener,
    c, GoPremiumDialog.Clicked, NewClickInterFace {
    private val apiCall: ApiCall = ApiCall()

    lateinit var attendanceViewModel: AttendanceViewModel
    lateinit var viewModel: GetAllEmpViewModel
    private lateinit var dialogProgressBar: ProgressBar
    private lateinit var attendanceApprovalRecyclerAdapter: AttendanceApprovalRecyclerAdapter
    private lateinit var view: View

    private var imagePath: String? = null
    private var filePath: String? = null
    private lateinit var dialog: Dialog
    private lateinit var checkPunchInAttendance: CheckPunchInAttendance
    private var restKey: String? = null
    private var showStatus: Int = 0
    private lateinit var selectApprovalRecyclerView: RecyclerView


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
            // Updates that arrive while the activity is only started or paused are dropped, so the
            // punch-in dialog or startup popup is never shown over a screen the user cannot act
            // on.
            if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                checkPunchInAttendance = it
                restKey = checkPunchInAttendance.data.getdistanceapikey
                showStatus = it.data.attendanceStatus
                // An attendanceStatus of 1 means the attendance dialog takes priority. The startup
                // popup is requested only on the other branch, or later once the punch response
                // arrives, so the two never open together.
                if (showStatus == 1) {
                    dialogProgressBar.visibility = View.VISIBLE
                    showAttendanceMarkDialog(it.data.geoFencingStatus, it)
                } else {
                    bucketViewModel.getStartUpPopup(
                        MyPreference.getToken(this@DashboardActivity).toString()
                    )
                }
            }
        })

//        observe punch in response
        attendanceViewModel.attendancePunchResponse.observe(this, Observer {
            toast(this, it.message)
            // The dialog is only hidden here, not dismissed, so it stays alive and can be shown
            // again without being rebuilt.
            dialog.hide()
            // The startup popup is requested only after the punch result arrives, so it appears
            // after the attendance step is done rather than alongside it.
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
        attendanceViewModel.attendanceApprovalResponse.observe(this, Observer {
            attendanceApprovalRecyclerAdapter =
                AttendanceApprovalRecyclerAdapter(this, it.data as ArrayList<com.LanveVio.TaskTracker.Dashboard.AttendanceApproval.Data>, this)
            selectApprovalRecyclerView.adapter = attendanceApprovalRecyclerAdapter
        })

        // Loading the attendance list starts the rest of the dashboard requests. Employees,
        // buckets, punch status and the notification count are fetched only after this succeeds,
        // so a failure here leaves all of them unloaded.
        attendanceViewModel.attendanceList.observe(this) {
            if (it.data.size > 0) {
                Log.d("TESTING", "fragment = " + (it.data[0]).date)
            }
            // Entries are appended without clearing first, unlike dataList and bucketList, so a
            // second delivery adds its items after the ones already held.
            attendanceList.addAll(it.data)
            imagePath = it.imgpath.toString()
            viewModel.getAllEmployee(MyPreference.getToken(this@DashboardActivity).toString())
            bucketViewModel.getAllBucket(MyPreference.getToken(this@DashboardActivity).toString())
            attendanceViewModel.checkAttendanceStatus(MyPreference.getToken(this@DashboardActivity).toString())
            notificationViewModel.getNotificationCount(MyPreference.getToken(this@DashboardActivity).toString())
        }
        // This is a second observer on the same errorMessage LiveData, so each attendance error is
        // toasted twice. This one also logs out when the message contains the permission text,
        // matched case-insensitively.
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
        notificationViewModel.notificationCount.observe(this) {
            // A count of 0 leaves the badge unchanged. It is not cleared, so an earlier nonzero
            // badge stays on screen.
            if (it.data.notificationcount != 0) {
                badgeSetup(R.id.bottom_notifications, it.data.notificationcount)
            }
        }
        notificationViewModel.errorMessage.observe(this) {
            toast(this, it)
        }
        viewModel.getAllEmpList.observe(this) {
            Log.d("TESTING", "PopUpDataResponse = " + it.data)
            // The old contents are replaced so that repeated deliveries do not duplicate
            // employees. Calling clear on an empty list would also be harmless.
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
        // Bucket errors are observed but ignored, with no toast and no log.
        bucketViewModel.errorMessage.observe(this) {
        }
        bucketViewModel.popupData.observe(this) {
            // A null popupData shows nothing. Only a viewpopupstatus of 1 opens the upgrade
            // dialog.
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
            attendanceViewModel.getAttendanceApproval(MyPreference.getToken(this).toString())
        } else {
            toast(this, resources.getString(R.string.please_connect_to_internet))
        }
    }
}
