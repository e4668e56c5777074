/*
 * Loads an existing chat group, lets the user rename it and change its members through a
 * searchable list dialog, then sends the update. onCreate shows a progress dialog and requests the
 * group details; the details observer fills the name and member text, splits the stored ids and
 * names into idArray and membersArray, and only then requests the team list. The team observer
 * builds the adapter and pre-checks current members, which also enables the member dialog. Each
 * row click edits both lists through recyclerClickInterface, and Save sends the joined ids, after
 * which the response observer closes the screen.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.Chat

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.util.Log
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
import com.LanveVio.TaskTracker.Networking.ApiCall
import com.LanveVio.TaskTracker.Networking.RestApi
import com.google.android.material.textfield.TextInputEditText
import lanvevio.TaskTracker.R

class UpdateGroupActivity : AppCompatActivity(), RecyclerClickInterface {
    lateinit var rl1: RelativeLayout
    lateinit var mDialog: Dialog
    lateinit var selectEmployeeTv: AppCompatTextView
    private lateinit var saveBtn: AppCompatButton
    private lateinit var myRecyclerView: RecyclerView
    lateinit var okBtn: AppCompatButton
    lateinit var cancelBtn: AppCompatButton
    private lateinit var searchEt: AppCompatEditText
    private lateinit var close_icon: AppCompatImageView
    private lateinit var groupName: TextInputEditText
    private lateinit var progressBar: ProgressBar
    private lateinit var progressDialog: Dialog
    /**
     * One service instance from the RestApi singleton, handed to ChatRepo through ChatFactory so
     * the view model makes every request with it.
     */
    private val apiCall = RestApi.getInstance().create(ApiCall::class.java)
    lateinit var dialog: Dialog
    private var teamChatList = ArrayList<ChatTeamMemberData>()
    private lateinit var assignToRecyclerAdapter: TeamRecyclerAdapter
    /**
     * Member ids, with membersArray holding the display names. Both are filled from the group
     * details and are always added to or removed from together on a row click, so they stay in
     * step.
     */
    var idArray = mutableListOf<String>()
    var membersArray = mutableListOf<String>()
    private lateinit var chatviewmodel: ChatViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_update_group)

        rl1 = findViewById(R.id.rl1)
        selectEmployeeTv = findViewById(R.id.select_employee_tv)
        groupName = findViewById(R.id.group_name)
        saveBtn = findViewById(R.id.save_btn)
        progressBar = findViewById(R.id.progress_bar)
        close_icon = findViewById(R.id.close_icon)

        // Shown at start and hidden again by whichever observer answers next; Save shows it again
        // while the update is in flight.
        progressDialog = Dialog(this)
        val inflate = LayoutInflater.from(this)
        val view = inflate.inflate(R.layout.custom_progress_dialog, null)
        try {
            progressDialog.setContentView(view)
            progressDialog.setCanceledOnTouchOutside(true)
            progressDialog.setCancelable(true)
            progressBar.visibility = View.VISIBLE

            progressDialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        close_icon.setOnClickListener {
            // Closes this screen without saving.
            super.onBackPressed()
        }
        val viewModelFactory = ChatFactory(ChatRepo(apiCall))
        chatviewmodel = ViewModelProvider(
            this,
            viewModelFactory
        )[ChatViewModel::class.java]
        val pubIntent = intent

        // If an extra is missing, toString() on the null value passes the text "null" to the
        // requests below.
        val grpId: String? = pubIntent.getStringExtra("grp_id")
        val chatId: String? = pubIntent.getStringExtra("chat_id")
        val groupChatMembersData = chatviewmodel.detailsResponse
        groupChatMembersData.observe(this) { data ->
            selectEmployeeTv.text = data.data[0].groupmembersname.toString()
            groupName.setText(data.data[0].groupName.toString())
            // split on commas that are outside double quotes
            idArray = data.data[0].groupchatMember?.split(Regex(",(?=([^\"]*\"[^\"]*\")*[^\"]*$)"))
                ?.toMutableList()!!
            membersArray = data.data[0].groupmembersname?.split(Regex(",(?=([^\"]*\"[^\"]*\")*[^\"]*$)"))
                ?.toMutableList()!!
            progressBar.visibility = View.GONE
            progressDialog.hide()
            // The team list is requested only here, after idArray is filled, so the check marks
            // set in the team observer reflect the group's saved members.
            chatviewmodel.getChatTeamMembers(MyPreference.getToken(this).toString())
        }
        chatviewmodel.getGroupDetails(MyPreference.getToken(this).toString(), grpId.toString())

        //mDialog initialized
        mDialog = Dialog(this)
        mDialog.window?.setBackgroundDrawableResource(R.drawable.dialog_round_corner)
        mDialog.setContentView(R.layout.new_recycler_layout)

        mDialog.findViewById<AppCompatTextView>(R.id.appCompatTextView).text = "Select Members"
        myRecyclerView = mDialog.findViewById(R.id.recycler_list_view)
        searchEt = mDialog.findViewById(R.id.search_edit_text)
        cancelBtn = mDialog.findViewById(R.id.cancel_btn)
        okBtn = mDialog.findViewById(R.id.ok_btn)
        // Each team response replaces the list and the adapter. Any member whose id is in idArray
        // is marked checked before the data is handed over.
        val responseData = chatviewmodel.teamMembersData
        responseData.observe(this) { data ->
            teamChatList = data.data
            assignToRecyclerAdapter = TeamRecyclerAdapter(teamChatList, this)
            myRecyclerView.adapter = assignToRecyclerAdapter
            for (item in teamChatList) {
                if (idArray.contains(item.id)) {
                    Log.e("heyyyy", "${item.id}")
                    item.isChecked = true
                }
            }
            assignToRecyclerAdapter.addData(teamChatList)
            progressBar.visibility = View.GONE
            progressDialog.hide()
        }

        //response
        val createGroupResponse = chatviewmodel.createGroupResponse
        // Any emission from the update call ends the screen, returning to the previous one.
        createGroupResponse.observe(this) { response ->
            progressBar.visibility = View.GONE
            progressDialog.hide()
            super.onBackPressed()
        }
        rl1.setOnClickListener {
            // The adapter exists only after the team list has arrived, which itself waits for the
            // group details. Opening the dialog earlier would read an uninitialized lateinit and
            // throw.
            if (this::assignToRecyclerAdapter.isInitialized) {
                clickEvent()
            }
        }
        saveBtn.setOnClickListener {
            // With an empty name no request is sent and no progress is shown.
            if (groupName.text.toString() != "") {
                progressBar.visibility = View.VISIBLE
                progressDialog.show()
                // For ids "12" and "15" this sends "12,15", the same comma form the details
                // response is split from.
                val joinedString = idArray.joinToString(",")
                chatviewmodel.updateGroup(
                    MyPreference.getToken(this).toString(),
                    grpId.toString(),
                    groupName.text.toString(),
                    joinedString,
                    chatId.toString()
                )
            }
        }
    }

    //this function is used to provide functionality to mDialog
    private fun clickEvent() {
        // API 30 and later read the bounds from currentWindowMetrics; older versions fall back to
        // the display metrics and copy the dialog's existing attributes first. For a 1080 by 2400
        // window the dialog becomes 972 by 1200 pixels.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = this.windowManager.currentWindowMetrics
            val width = windowMetrics.bounds.width()
            val height = windowMetrics.bounds.height()
//this the code of scale of dialog
            val layoutParams = WindowManager.LayoutParams()
            layoutParams.width = (width * 0.9f).toInt()
            layoutParams.height = (height * 0.5f).toInt()
            mDialog.window?.attributes = layoutParams
        } else {
            val displayMetrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            val width = displayMetrics.widthPixels
            val height = displayMetrics.heightPixels

            val layoutParams = WindowManager.LayoutParams()
            layoutParams.copyFrom(mDialog.window?.attributes)
            layoutParams.width = (width * 0.9f).toInt()
            layoutParams.height = (height * 0.5f).toInt()
            mDialog.window?.attributes = layoutParams
        }
        mDialog.show()
        // Selections are applied on each row click, so OK and Cancel behave the same: neither
        // undoes a choice. Both clear the search and redraw the list.
        okBtn.setOnClickListener {
            mDialog.dismiss()
            // Setting empty text fires the watcher below with an empty query, so the search filter
            // is cleared too.
            searchEt.setText("")
            assignToRecyclerAdapter.notifyDataSetChanged()
        }
        cancelBtn.setOnClickListener {
            mDialog.dismiss()
            searchEt.setText("")
            assignToRecyclerAdapter.notifyDataSetChanged()
        }
        searchEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // Each text change runs the adapter's filter with the current query, narrowing the
            // rows shown in the dialog.
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                assignToRecyclerAdapter.filter.filter(p0)
            }

            override fun afterTextChanged(p0: Editable?) {
                assignToRecyclerAdapter.filter.filter(p0.toString())
            }
        })
    }

    /**
     * Called by the adapter when a row's check changes. The id and name lists are updated, then
     * the summary text is rebuilt from the names.
     */
    override fun recyclerClickInterface(position: Int, check: Boolean, id: String) {
        assignToRecyclerAdapter.clearTagList()
        // The clicked row is read from the adapter's own list by position and cast to
        // ChatTeamMemberData.
        val model = assignToRecyclerAdapter.getList()[position]
        model as ChatTeamMemberData
        if (check) {
            // An id already present is not added again, so a repeated check leaves both lists
            // unchanged.
            if (!idArray.contains(model.id.toString())) {
                idArray.add(model.id.toString())
                // Names are stored as first and last name joined by a space; the removal below
                // builds the same string to find the entry.
                membersArray.add(model.fname + " " + model.lname)
            }
        } else {
            idArray.remove(model.id)
            membersArray.remove(model.fname + " " + model.lname)
        }
        // For names "Ann Lee" and "Bo Kim" the list prints as "[Ann Lee, Bo Kim]", and the
        // brackets become spaces, giving " Ann Lee, Bo Kim ".
        selectEmployeeTv.text = membersArray.toString().replace("[", " ").replace("]", " ")
        // With no members left, the placeholder string is shown instead of empty text.
        if (membersArray.size == 0) selectEmployeeTv.text = resources.getString(R.string.select_employee)
        assignToRecyclerAdapter.notifyDataSetChanged()
    }


}
