package com.LanveVio.TaskTracker.Dashboard.Activity.AddTask

import android.app.Dialog
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.RadioGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.b3
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.LanveVio.TaskTracker.Dashboard.Dialog.GoPremiumDialog
import com.LanveVio.TaskTracker.GeneralClass.ClickInterface
import com.LanveVio.TaskTracker.GeneralClass.MyPreference
import com.LanveVio.TaskTracker.GeneralClass.RecyclerClickInterface
import com.LanveVio.TaskTracker.GeneralClass.TagClickInterface
import com.LanveVio.TaskTracker.GeneralClass.disableTouch
import com.LanveVio.TaskTracker.GeneralClass.toast
import com.LanveVio.TaskTracker.Networking.ApiCall
import com.devlomi.record_view.RecordButton
import com.devlomi.record_view.RecordView
import java.util.Random
import lanvevio.TaskTracker.R

class AddTaskActivity : AppCompatActivity(), ClickInterface, RecyclerClickInterface,
    TagClickInterface, b3, GoPremiumDialog.Clicked {
    private lateinit var myRecyclerView: RecyclerView
    private lateinit var searchEt: AppCompatEditText
    private lateinit var cancelBtn: AppCompatButton
    private lateinit var okBtn: AppCompatButton
    private lateinit var tagGroup: Group
    private lateinit var recurringGroup: Group
    private lateinit var recurringRadioGroup: RadioGroup
    private lateinit var voicePlayerGroup: Group
    lateinit var voiceRecorderConstraint: ConstraintLayout
    private lateinit var random: Random
    private var descriptionText: String? = null
    private val apiCall = ApiCall.getInstance()

    private lateinit var tagsearchEt : AppCompatEditText
    private lateinit var tagcancelBtn : AppCompatButton
    private lateinit var tagokBtn : AppCompatButton

    lateinit var audioRecorder: AudioRecorder


    private lateinit var recordView: RecordView
    private lateinit var recordButton: RecordButton


    /**
     * This must run after the activity's content view is set, or the activity lookups find
     * nothing. Every lateinit field assigned here throws if it is read before this runs.
     */
    private fun initViews() {
        //dialog
        mDialog = Dialog(this)
        val window: Window? = mDialog.window
        window?.setBackgroundDrawableResource(R.drawable.dialog_round_corner)
        // The views below come from the dialog's own layout, so they are looked up on mDialog.
        // Activity-level lookups start again at tag_group.
        mDialog.setContentView(R.layout.new_recycler_layout)
        mDialog.findViewById<AppCompatTextView>(R.id.appCompatTextView).text = resources.getString(R.string.select_employee)
        myRecyclerView = mDialog.findViewById(R.id.recycler_list_view)
        searchEt = mDialog.findViewById(R.id.search_edit_text)
        cancelBtn = mDialog.findViewById(R.id.cancel_btn)
        okBtn = mDialog.findViewById(R.id.ok_btn)
        tagGroup = findViewById(R.id.tag_group)
        recurringGroup = findViewById(R.id.recurring_radio)
        recurringRadioGroup = findViewById(R.id.radio_group)
        voicePlayerGroup = findViewById(R.id.voice_player_group)
        voiceRecorderConstraint = findViewById(R.id.voice_recorder_constraint)

        //Tags Dialog
        tagmDialog = Dialog(this)
        val tagWindow: Window? = tagmDialog.window
        tagWindow?.setBackgroundDrawableResource(R.drawable.dialog_round_corner)
        // This dialog inflates the same layout as the employee dialog, so the search field,
        // buttons and list must be looked up on tagmDialog. Looking them up on the activity or on
        // mDialog would return the wrong views.
        tagmDialog.setContentView(R.layout.new_recycler_layout)
        selectTagRecyclerView = tagmDialog.findViewById(R.id.recycler_list_view)
        tagsearchEt = tagmDialog.findViewById(R.id.search_edit_text)
        tagcancelBtn = tagmDialog.findViewById(R.id.cancel_btn)
        tagokBtn = tagmDialog.findViewById(R.id.ok_btn)

        recordView = findViewById(R.id.record_view)
        recordButton = findViewById(R.id.record_button)
        audioRecorder = AudioRecorder()


        progressBar = findViewById(R.id.progress_bar)
        closeIcon = findViewById(R.id.close_icon)
        dueDateIcon = findViewById(R.id.from_date_icon)
        dueTimeIcon = findViewById(R.id.to_date_icon)
        attachmentIcon = findViewById(R.id.attachment_icon)
        recurringIcon = findViewById(R.id.recurring_icon)
        closeAttachmentIcon = findViewById(R.id.close_attachment)
        closeMic = findViewById(R.id.close_voice)
        micIcon = findViewById(R.id.mic_icon)
        playIcon = findViewById(R.id.play_icon)
        pauseIcon = findViewById(R.id.pause_icon)
        employeeIcon = findViewById(R.id.employee_icon)
        bucketIcon = findViewById(R.id.bucket_icon)
        tagIcon = findViewById(R.id.tag_icon)
        previewAttachment = findViewById(R.id.preview_attachment)
        // This and bucketTv use the same id, so both fields hold one view. The same holds for
        // employeeRelative and selectEmpTv.
        bucketRelative = findViewById(R.id.bucket_tv)
        employeeRelative = findViewById(R.id.select_employee_tv)
        attachRelative = findViewById(R.id.attach_rl)
        voiceRl = findViewById(R.id.voice_rl)
        bucketTv = findViewById(R.id.bucket_tv)
        selectEmpTv = findViewById(R.id.select_employee_tv)
        dueDateTv = findViewById(R.id.to_date)
        dueTimeTv = findViewById(R.id.time_tv)
        attachmentTv = findViewById(R.id.attachment_tv)
        recurringTv = findViewById(R.id.recurring_tv)
        voiceTv = findViewById(R.id.voice_tv)
        selectTagTv = findViewById(R.id.select_tag_tv)
        viewTag = findViewById(R.id.view_tag)
        recyclerView = findViewById(R.id.recyclerview)
        pLow = findViewById(R.id.low)
        pMedium = findViewById(R.id.medium)
        pHigh = findViewById(R.id.high)
        yes = findViewById(R.id.yes)
        no = findViewById(R.id.no)
        sundayYes = findViewById(R.id.sunday_yes)
        saturdayYes = findViewById(R.id.saturday_yes)
        sundayNo = findViewById(R.id.sunday_no)
        saturdayNo = findViewById(R.id.saturday_no)
        saveBtn = findViewById(R.id.save_button)

        descriptionIl = findViewById(R.id.description_el)
        // This throws if description_el has no EditText. A null descriptionText leaves the field
        // empty.
        descriptionIl.editText!!.setText(descriptionText)

        checkBox = findViewById(R.id.check_box)

        // premium users see the tag section in the base colour, others in gold
        if(MyPreference.getPremium(this) == 1){
            tagGroup.visibility = View.VISIBLE
            selectTagTv.setTextColor(resources.getColor(R.color.base_color))
            viewTag.setBackgroundColor(resources.getColor(R.color.base_color))
        }
        else {
            selectTagTv.setTextColor(Color.parseColor("#d2b524"))
            viewTag.setBackgroundColor(Color.parseColor("#d2b524"))
            tagIcon.setColorFilter(Color.parseColor("#d2b524"))
            tagGroup.visibility = View.VISIBLE
        }

        //default disable due time
        dueTimeTv.isEnabled = false
        dueTimeIcon.isClickable = false
        dueTimeIcon.isEnabled = false
        dueTimeTv.isClickable = false

        progressDialog = Dialog(this)
        val view: View =
            LayoutInflater.from(this).inflate(R.layout.custom_progress_dialog, null)
        progressDialog.setContentView(view)
        // The progress dialog can be dismissed with back or with a tap outside, so the user is
        // never locked out while a request runs.
        progressDialog.setCanceledOnTouchOutside(true)
        progressDialog.setCancelable(true)

        // A single Random instance is kept for the activity and created once per initViews call.
        random = Random()

        voiceRl.visibility = View.GONE
        // This is a debug trace of the attachment label right after setup.
        Log.d("TESTING" , "attachmentTv.text = ${attachmentTv.text}")
    }

    private lateinit var addTaskViewModel: AddTaskViewModel


    /**
     * This must run after initViews, because both observers touch saveBtn, progressBar and
     * progressDialog.
     */
    private fun observals(){
        // The repo wraps the shared ApiCall instance held by the apiCall field.
        val repo = AddTaskRepo(apiCall)
        val factory = AddTaskFactory(repo)
        addTaskViewModel = androidx.appcompat.app.e(this ,factory).k(AddTaskViewModel::class.java)

        // The observer is tied to this activity's lifecycle. Callbacks stop once it is destroyed.
        addTaskViewModel.addTaskList.observe(this) { data ->
            saveBtn.isEnabled = true
            toast(this, data.message)
            progressBar.visibility = View.GONE
            progressDialog.hide()
            Log.d("TESTING" , " data = ${data.message}")
            // On success the screen closes. On error it stays open so the user can retry.
            finish()
            disableTouch(this@AddTaskActivity)


        }
        // On error the save button and spinners are reset the same way as on success, but the
        // activity is not finished.
        addTaskViewModel.errorMessage.observe(this) { msg ->
            saveBtn.isEnabled = true
            progressBar.visibility = View.GONE
            progressDialog.hide()
            Log.d("TESTING" , " errorMessage = $msg")
            toast(this, msg)
            disableTouch(this@AddTaskActivity)
        }

    }

}
