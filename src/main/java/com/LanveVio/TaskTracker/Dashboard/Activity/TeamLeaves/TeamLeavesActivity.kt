/*
 * Shows the team's leave requests in a pull-to-refresh list and lets an approver approve or reject
 * pending requests by swiping a row or tapping it. Loaded lists arrive through LeaveViewModel's
 * teamLeaveList LiveData and are copied into the shared data list. Each load builds a new
 * TeamLeaveAdapter over that list. Approve and reject actions go through confirmation dialogs,
 * whose callbacks call leaveAction, and the leaveAction observer then reloads the list. The
 * progress bar and progress dialog are shown before each request and hidden by whichever observer
 * fires next, so onCreate must create both before initObservables sends the first request.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.TeamLeaves

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Canvas
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.LanveVio.TaskTracker.Dashboard.Activity.MyLeaves.LeaveFactory
import com.LanveVio.TaskTracker.Dashboard.Activity.MyLeaves.LeaveRepo
import com.LanveVio.TaskTracker.Dashboard.Activity.MyLeaves.LeaveViewModel
import com.LanveVio.TaskTracker.Dashboard.Activity.TeamLeaves.adapters.TeamLeaveAdapter
import com.LanveVio.TaskTracker.Dashboard.Activity.TeamLeaves.model.Data
import com.LanveVio.TaskTracker.Dashboard.Dialog.ConfirmClickDialog
import com.LanveVio.TaskTracker.Dashboard.Dialog.ConfirmDialog
import com.LanveVio.TaskTracker.Dashboard.Dialog.RejectDialog
import com.LanveVio.TaskTracker.GeneralClass.LanguagePreferences
import com.LanveVio.TaskTracker.GeneralClass.MyPreference
import com.LanveVio.TaskTracker.GeneralClass.isConnected
import com.LanveVio.TaskTracker.GeneralClass.toast
import com.LanveVio.TaskTracker.Networking.ApiCall
import com.LanveVio.TaskTracker.Networking.RestApi
import lanvevio.TaskTracker.R
import java.util.Locale

class TeamLeavesActivity : AppCompatActivity(), ConfirmDialog.Clicked, RejectDialog.Clicked,
    ConfirmClickDialog.Clicked, TeamLeaveAdapter.Clicked {
    private val apiCall = RestApi.getInstance().create(ApiCall::class.java)
    private lateinit var leaveRecycler: RecyclerView
    private lateinit var refreshLayout: SwipeRefreshLayout
    private lateinit var progressBar: ProgressBar
    private lateinit var leaveViewModel: LeaveViewModel
    private lateinit var swipeHelper: ItemTouchHelper
    private lateinit var leaveAdapter: TeamLeaveAdapter
    /**
     * The adapter and the swipe callback both read this list by adapter position, so its order
     * must match what the RecyclerView shows.
     */
    val data: ArrayList<Data> = arrayListOf()
    private lateinit var progressDialog: Dialog

    @SuppressLint("MissingInflatedId", "InflateParams")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The locale is set before setContentView so that the inflated layout resolves its strings
        // in the stored language.
        setAppLocale(this, LanguagePreferences.getLanguage(this).toString())
        setContentView(R.layout.activity_team_leaves)
        refreshLayout = findViewById(R.id.swipe_refresh_layout)
        progressBar = findViewById(R.id.progress_bar)
        leaveRecycler = findViewById(R.id.leave_recycler)
        // The progress dialog is built and shown here because the first request is sent from
        // initObservables, and only the observers hide the dialog again.
        progressDialog = Dialog(this)
        val layout =
            LayoutInflater.from(this).inflate(R.layout.custom_progress_dialog, null)
        try {
            progressDialog.setContentView(layout)
            progressDialog.setCanceledOnTouchOutside(true)
            progressDialog.setCancelable(true)
            progressBar.visibility = View.VISIBLE
            progressDialog.show()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        initObservables()
        setSwipeListeners()
    }

    private fun initObservables() {
        val factory = LeaveFactory(LeaveRepo(apiCall))
        // A factory is needed because LeaveViewModel takes a repository, and ViewModelProvider
        // keeps one instance scoped to this activity.
        leaveViewModel = ViewModelProvider(this, factory).get(LeaveViewModel::class.java)

        // leave list
        leaveViewModel.teamLeaveList.observe(this) {
            refreshLayout.isRefreshing = false
            progressBar.visibility = View.GONE
            progressDialog.hide()

            // The old rows are replaced rather than appended, and a new adapter is attached on
            // every load.
            if (data.size > 0) data.clear()
            data.addAll(it.data)
            leaveAdapter = TeamLeaveAdapter(this, this, data)
            leaveRecycler.layoutManager = LinearLayoutManager(this)
            leaveRecycler.adapter = leaveAdapter
        }
        // leave action
        leaveViewModel.leaveAction.observe(this) {
            refreshLayout.isRefreshing = false
            progressBar.visibility = View.GONE
            progressDialog.hide()
            // The list is reloaded after an approve or reject so that the row shows its new
            // status, and getLeaves shows the progress views again.
            getLeaves()
            toast(this, it.message.toString())
        }
        // ------------------------------------------------------------------------
        // -------------------------- show error toast
        // ------------------------------------------------------------------------
        leaveViewModel.errorMessage.observe(this) {
            refreshLayout.isRefreshing = false
            progressBar.visibility = View.GONE
            progressDialog.hide()
            toast(this, it)
        }
        // ------------------------------------------------------------------------
        // -------------------------- check internet connectivity
        // ------------------------------------------------------------------------
        when {
            // Without a connection no request is sent, so the list stays empty until a
            // pull-to-refresh calls getLeaves.
            isConnected(this) -> {
                leaveViewModel.teamLeaveList(MyPreference.getToken(this).toString())
            }
            else -> {
                toast(this, "Please connect to Internet")

            }
        }
        refreshLayout.setOnRefreshListener {
            getLeaves()
        }


    }

    private fun setSwipeListeners() {
        // A drag-direction value of 0 turns off drag-and-drop, so the only gestures handled are
        // left and right swipes.
        swipeHelper = ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT) {
            override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder): Float {
                // The swipe counts once the finger has moved 10% of the row width. On a 1000px row
                // that is 100px of movement, and at that point the row is drawn only 25px out
                // because of the dX / 4 below.
                return 0.1f
            }

            override fun onChildDraw(
                c: Canvas,
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                dX: Float,
                dY: Float,
                actionState: Int,
                isCurrentlyActive: Boolean
            ) {
                // slow the swipe down to a quarter of the finger movement
                super.onChildDraw(
                    c,
                    recyclerView,
                    viewHolder,
                    dX / 4,
                    dY,
                    actionState,
                    isCurrentlyActive
                );
            }

            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                // This is never reached for drags because no drag directions are enabled.
                return true
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                // Only a request whose isIAmApprovalPerson equals 1 and whose leavestatus is
                // exactly "Pending" can be acted on. Every other swipe only shows the permission
                // toast.
                if (data[viewHolder.adapterPosition].isIAmApprovalPerson == null || data[viewHolder.adapterPosition].isIAmApprovalPerson != 1 || data[viewHolder.adapterPosition].leavestatus != "Pending")
                    toast(
                        this@TeamLeavesActivity,
                        "You don't have permission to perform this action."
                    )
                else {
                    // A right swipe opens the approve confirmation and a left swipe opens the
                    // reject dialog.
                    when (direction) {
                        ItemTouchHelper.RIGHT -> {
                            confirmApprove(data[viewHolder.adapterPosition])
                        }
                        ItemTouchHelper.LEFT -> {

                            confirmReject(data[viewHolder.adapterPosition])
                        }
                    }
                }
                // The swiped row is not removed, so rebinding it moves it back into place whether
                // or not the action went ahead.
                leaveAdapter.notifyItemChanged(viewHolder.adapterPosition)
            }
        })
        swipeHelper.attachToRecyclerView(leaveRecycler)
    }

    private fun clickConfirm(data: Data) {
        // Taps use the same permission rule as swipes.
        if (data.isIAmApprovalPerson == null || data.isIAmApprovalPerson != 1 || data.leavestatus != "Pending")
            toast(this, "You don't have permission to perform this action.")
        else {
            // ConfirmClickDialog reports back through onApproveClickedC or onRejectClickedC.
            val dialog = ConfirmClickDialog(this, data)
            val ft = supportFragmentManager.beginTransaction()
            // Adding the transaction to the back stack lets the back button close the dialog and
            // return to the list.
            ft.addToBackStack(null)
            dialog.show(ft, "dialog")
        }
    }

    /**
     * ConfirmDialog reports back through onApproveClicked.
     */
    fun confirmApprove(data: Data) {
        val dialog = ConfirmDialog(this, data)
        val ft = supportFragmentManager.beginTransaction()
        ft.addToBackStack(null)
        dialog.show(ft, "dialog")
    }


    /**
     * RejectDialog collects a reason and reports back through onRejectClicked.
     */
    fun confirmReject(data: Data) {
        val dialog = RejectDialog(this, data)
        val ft = supportFragmentManager.beginTransaction()
        ft.addToBackStack(null)
        dialog.show(ft, "dialog")
    }

    fun getLeaves() {
        progressBar.visibility = View.VISIBLE
        progressDialog.show()
        when {
            isConnected(this) -> {
                // Clearing first removes stale rows while the request runs. The size check also
                // keeps the lateinit leaveAdapter from being touched before the first load, since
                // data is only filled right before the adapter is created.
                if (data.size > 0) {
                    data.clear()
                    leaveAdapter.notifyDataSetChanged()
                }
                leaveViewModel.teamLeaveList(
                    MyPreference.getToken(this).toString()
                )
            }
            else -> {
                toast(this, "Please connect to Internet")

            }
        }
    }

    override fun onApproveClicked(data: Data) {
        progressBar.visibility = View.VISIBLE
        progressDialog.show()
        // The leave is approved with action code "1" and an empty reason.
        leaveViewModel.leaveAction(
            MyPreference.getToken(this).toString(),
            data.leaveid.toString(), "1", ""
        )
    }

    /**
     * This is the approve path from the tap dialog, and it sends the same request as a swipe
     * approval.
     */
    override fun onApproveClickedC(data: Data) {
        progressBar.visibility = View.VISIBLE
        progressDialog.show()
        leaveViewModel.leaveAction(
            MyPreference.getToken(this).toString(),
            data.leaveid.toString(), "1", ""
        )
    }

    override fun onRejectClicked(data: Data, reason: String) {
        progressBar.visibility = View.VISIBLE
        progressDialog.show()
        // The leave is rejected with action code "2" and the reason typed into RejectDialog.
        leaveViewModel.leaveAction(
            MyPreference.getToken(this).toString(),
            data.leaveid.toString(), "2", reason
        )
    }

    override fun onRejectClickedC(data: Data) {
        // A reject chosen from the tap dialog still goes through RejectDialog to collect a reason,
        // so every reject ends in onRejectClicked.
        confirmReject(data)
    }

    fun setAppLocale(context: Context, language: String) {

        // The same code is used as both the language and the country of the locale.
        val locale = Locale(language, language)
        Locale.setDefault(locale)
        val config = resources.configuration

        config.setLocale(locale)

        context.createConfigurationContext(config)
        // Updating the resources' configuration makes later string and layout lookups in this
        // activity use the new locale.
        context.resources.updateConfiguration(
            config,
            resources.displayMetrics
        )
    }

    override fun onItemClicked(data: Data) {
        // Taps go through clickConfirm so that the approver and "Pending" checks apply before any
        // dialog opens.
        clickConfirm(data)
    }


}
