/*
 * Lets the user name a new chat group and choose its members from the team list, then sends the
 * group to the server through ChatViewModel. On start it shows a progress dialog and asks for the
 * team members. When they arrive, the observer builds the adapter, and only after that does
 * tapping rl1 open the sized picker dialog. Each row click goes to recyclerClickInterface, which
 * updates idArray and membersArray together and shows the chosen names. Saving joins the ids with
 * commas and calls createGroup, and the createGroupResponse observer shows the server message and
 * leaves the screen.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.Chat

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.LanveVio.TaskTracker.Dashboard.Activity.Chat.model.ChatTeamMemberData
import com.LanveVio.TaskTracker.GeneralClass.MyPreference
import com.LanveVio.TaskTracker.GeneralClass.RecyclerClickInterface
import com.LanveVio.TaskTracker.GeneralClass.TeamRecyclerAdapter
import com.LanveVio.TaskTracker.GeneralClass.toast
import com.LanveVio.TaskTracker.Networking.ApiCall
import com.LanveVio.TaskTracker.Networking.RestApi
import com.google.android.material.textfield.TextInputEditText
import lanvevio.TaskTracker.R

class CreateGroupActivity : AppCompatActivity(), RecyclerClickInterface {

    private lateinit var close_icon: AppCompatImageView
    private lateinit var progressBar: ProgressBar
    /**
     * Hosts the member picker; it is built once in onCreate and shown again by each clickEvent
     * call.
     */
    lateinit var mDialog: Dialog
    lateinit var dialog: Dialog
    private lateinit var cancelBtn: AppCompatButton
    private lateinit var okBtn: AppCompatButton
    private lateinit var myRecyclerView: RecyclerView
    /**
     * Assigned only when teamMembersData emits, so every use before that point must check
     * isInitialized, as the rl1 listener does.
     */
    private lateinit var assignToRecyclerAdapter: TeamRecyclerAdapter
    private lateinit var searchEt: AppCompatEditText
    private lateinit var saveBtn: AppCompatButton
    lateinit var selectEmployeeTv: AppCompatTextView
    lateinit var rl1 :RelativeLayout
    private lateinit var chatviewmodel: ChatViewModel

    private lateinit var groupName : TextInputEditText
    private val apiCall = RestApi.getInstance().create(ApiCall::class.java)
    private var teamChatList = ArrayList<ChatTeamMemberData>()
    /**
     * Selected member ids, in tap order; this list is what gets sent on save, while membersArray
     * holds the matching display names.
     */
    var idArray = mutableListOf<String>()
    var membersArray = mutableListOf<String>()
    private lateinit var progressDialog: Dialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_group)

        rl1 = findViewById<RelativeLayout>(R.id.rl1)
        selectEmployeeTv = findViewById<AppCompatTextView>(R.id.select_employee_tv)
        groupName = findViewById<TextInputEditText>(R.id.group_name)
        saveBtn = findViewById<AppCompatButton>(R.id.save_btn)
        close_icon = findViewById<AppCompatImageView>(R.id.close_icon)
        progressBar = findViewById<ProgressBar>(R.id.progress_bar)
        // Shown at once while the team list loads; both observers hide it, and the user can also
        // dismiss it by tapping outside.
        progressDialog = Dialog(this)
        val view = LayoutInflater.from(this).inflate(R.layout.custom_progress_dialog, null)
        try {
            progressDialog.setContentView(view)
            progressDialog.setCanceledOnTouchOutside(true)
            progressDialog.setCancelable(true)
            progressBar.visibility = View.VISIBLE
            progressDialog.show()
        }
        catch (e : Exception){
            e.printStackTrace()
        }
        close_icon.setOnClickListener {
            super.onBackPressed()
        }

        // The factory passes ChatRepo, built on the shared apiCall, into the ViewModel.
        chatviewmodel = ViewModelProvider(this, ChatFactory(ChatRepo(apiCall)))[ChatViewModel::class.java]
        mDialog = Dialog(this)
        mDialog.window?.setBackgroundDrawableResource(R.drawable.dialog_round_corner)
        // The content must be set before the findViewById calls below, because they look up views
        // inside this dialog's layout.
        mDialog.setContentView(R.layout.new_recycler_layout)
        mDialog.findViewById<AppCompatTextView>(R.id.appCompatTextView).text = "Select Members"
        myRecyclerView = mDialog.findViewById<RecyclerView>(R.id.recycler_list_view)
        searchEt = mDialog.findViewById<AppCompatEditText>(R.id.search_edit_text)
        cancelBtn = mDialog.findViewById(R.id.cancel_btn)
        okBtn = mDialog.findViewById(R.id.ok_btn)

        // Each emission replaces teamChatList and creates a new adapter instance bound to the
        // picker's list.
        chatviewmodel.teamMembersData.observe(this) {

            teamChatList = it.data
            assignToRecyclerAdapter = TeamRecyclerAdapter(teamChatList, this)
            myRecyclerView.adapter = assignToRecyclerAdapter
            assignToRecyclerAdapter.addData(teamChatList)
            progressBar.visibility = View.GONE
            progressDialog.hide()
        }

        // Whatever message comes back is shown, then the progress UI is hidden and the screen
        // closes.
        chatviewmodel.createGroupResponse.observe(this){
            toast(this, it.message.toString())
            progressBar.visibility = View.GONE
            progressDialog.hide()
            super.onBackPressed()
        }

        chatviewmodel.getChatTeamMembers(MyPreference.getToken(this).toString())

        rl1.setOnClickListener {
            // The member picker can only open once the team list has loaded
            if (::assignToRecyclerAdapter.isInitialized) {
                clickEvent()
            }
        }
        saveBtn.setOnClickListener {
            // A blank group name does nothing; with ids "4" and "9" selected, the joined string
            // sent is "4,9".
            if (groupName.text.toString() != ""){
                progressBar.visibility = View.VISIBLE
                progressDialog.show()
                val myArray = idArray.joinToString(separator = ",")
                chatviewmodel.createGroup(MyPreference.getToken(this).toString(),groupName.text.toString(),myArray)
            }
        }
    }

    /**
     * Position indexes the adapter's current list, so a click made while the list is filtered
     * resolves against the filtered rows.
     */
    override fun recyclerClickInterface(position: Int, isSelected: Boolean, id: String) {
        assignToRecyclerAdapter.clearTagList()
        val model = assignToRecyclerAdapter.getList()[position] as ChatTeamMemberData
        if (isSelected) {
            idArray.add(model.id.toString())
            membersArray.add(model.fname+" "+model.lname)
        } else {
            idArray.remove(model.id)
            membersArray.remove(model.fname+" "+model.lname)
        }
        // The list's text form is used directly, so ["Ann Lee", "Bo Ray"] displays as " Ann Lee,
        // Bo Ray " with the brackets turned into spaces.
        selectEmployeeTv.text = membersArray.toString().replace("[", " ")
            .replace("]", " ")
        // Once the last member is deselected, the placeholder text comes back in place of an empty
        // bracket pair.
        if (membersArray.size == 0) {
            selectEmployeeTv.text = resources.getString(R.string.select_employee)
        }
        assignToRecyclerAdapter.notifyDataSetChanged()
    }

    /**
     * Sizes the picker to the current screen, shows it, and wires its buttons and search box to
     * the adapter that already exists.
     */
    private  fun clickEvent() {
        val params = WindowManager.LayoutParams()
        val wd = mDialog.window

        // Size the member picker to 90% of the screen width and half its height
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val metrics = windowManager.currentWindowMetrics
            val width = metrics.bounds.width()
            val height = metrics.bounds.height()
            // For example, bounds of 1080×2400 give a 972×1200 dialog.
            params.width = (0.9f * width).toInt()
            params.height = (0.5f * height).toInt()
            wd?.attributes = params
        }
        else {
            val metrics = DisplayMetrics()
            @Suppress("DEPRECATION")
            windowManager.defaultDisplay.getMetrics(metrics)
            val width = metrics.widthPixels
            val height = metrics.heightPixels
            // Unlike the newer branch, this one copies the window's existing attributes before
            // overriding the size.
            val params = WindowManager.LayoutParams()
            params.copyFrom(wd?.attributes)
            params.width = (0.9f * width).toInt()
            params.height = (0.5f * height).toInt()
            wd?.attributes = params
        }

        mDialog.show()

        // OK and Cancel behave the same way: selections were already recorded when each row was
        // clicked, so closing here neither saves nor undoes them. Clearing the search text also
        // runs the filter with an empty query.
        okBtn.setOnClickListener {
            mDialog.dismiss()
            searchEt.setText("")
            assignToRecyclerAdapter.notifyDataSetChanged()
        }
        cancelBtn.setOnClickListener {
            mDialog.dismiss()
            searchEt.setText("")
            assignToRecyclerAdapter.notifyDataSetChanged()
        }

        searchEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // The filter runs on each text change and again after the change, with the same text
            // both times.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                assignToRecyclerAdapter.filter.filter(s)
            }

            override fun afterTextChanged(s: Editable?) {
                assignToRecyclerAdapter.filter.filter(s.toString())
            }

        })
    }

}
