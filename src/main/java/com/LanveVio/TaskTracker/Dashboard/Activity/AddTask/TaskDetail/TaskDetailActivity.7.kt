/*
 * Binds the task detail screen's widgets to fields and reads the task's identifiers and flags from
 * the launching intent. initViews first builds the tag-selection dialog and looks up its list,
 * search field and buttons inside that dialog. It then resolves the activity's own widgets, sets
 * their starting visibility and enabled state, and copies the intent extras into fields. Several
 * fields are internal or public so other code in the module can reach them, and every lateinit
 * field throws if it is read before initViews has assigned it. The tag row is tinted by premium
 * status, and a cancelable progress dialog is prepared for later use.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.TaskDetail

import android.app.Dialog
import android.graphics.Color
import android.media.MediaPlayer
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.b3
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.AudioRecorder
import com.LanveVio.TaskTracker.Dashboard.Dialog.GoPremiumDialog
import com.LanveVio.TaskTracker.GeneralClass.MyPreference
import com.LanveVio.TaskTracker.GeneralClass.TagClickInterface
import com.devlomi.record_view.RecordButton
import com.devlomi.record_view.RecordView
import com.google.android.material.textfield.TextInputLayout
import java.util.Random
import lanvevio.TaskTracker.R

/**
 * The activity is also the callback target for tag clicks and for the premium dialog, as the
 * interfaces it implements require.
 */
class TaskDetailActivity : AppCompatActivity(), TagClickInterface, b3, GoPremiumDialog.Clicked {

    private lateinit var bucketTv: AppCompatTextView
    /**
     * Internal so code outside this class in the same module can show or hide the loading
     * indicator.
     */
    internal lateinit var progressBar: ProgressBar
    private lateinit var bucketRelative: RelativeLayout
    private lateinit var employeeRelative: RelativeLayout
    private lateinit var dueRelative: RelativeLayout
    private lateinit var attachmentRelative: RelativeLayout
    private lateinit var downloadAttachLayout: android.widget.LinearLayout
    private lateinit var closeAttachmentLinear: android.widget.LinearLayout
    private lateinit var dueTimeTv: AppCompatTextView
    private lateinit var assignedByTv: AppCompatTextView
    private lateinit var closeAttachmentIcon: AppCompatImageView
    private lateinit var group: Group
    private lateinit var relativeSix: android.widget.LinearLayout
    private lateinit var relativeFive: android.widget.LinearLayout
    private lateinit var attachmentNameTv: AppCompatTextView
    private lateinit var attachmentIcon: AppCompatImageView
    private lateinit var downloadIcon: AppCompatImageView
    /**
     * Internal, unlike the neighbouring attachment icons, so other code in the module can reach
     * the preview icon.
     */
    internal lateinit var downloadPpreviewIcon: AppCompatImageView
    private lateinit var downloadCloseIcon: AppCompatImageView
    private lateinit var downloadCloseAttachmentTv: AppCompatTextView
    lateinit var previewCloseIcon: AppCompatImageView
    private lateinit var closeIcon : AppCompatImageView
    private lateinit var attachmentTv : AppCompatTextView
    private lateinit var checkBox: CheckBox
    private lateinit var reOpenTask: AppCompatButton
    private lateinit var closeTask : AppCompatButton
    private lateinit var updateTask: AppCompatButton
    private lateinit var low : Button
    private lateinit var medium: Button
    private lateinit var high: Button
    private lateinit var yes : Button
    private lateinit var no : Button
    /**
     * Built at the end of initViews and left unshown. Code that shows it must run after initViews,
     * or the lateinit read throws.
     */
    internal lateinit var progressDialog: Dialog
    private lateinit var dateIcon: AppCompatImageView
    internal lateinit var recordedGroup: Group

    lateinit var voiceRecorderConstraint: ConstraintLayout
    /**
     * Copied from the "isTask" extra. It stays false when the extra is absent, because
     * getBooleanExtra is given false as its default.
     */
    private var isTaskScreen: Boolean = false
    private var isNotification: Boolean = false
    private var isDepartmentClicked: Boolean = false
    private lateinit var tagmDialog: Dialog
    /**
     * This first instance is replaced in initViews, so after setup the field refers to the player
     * created there.
     */
    private var mewMediaPlayer = MediaPlayer()
    private var random = Random()
    private var taskClosedLocationTv: AppCompatTextView? = null

    private var dueTimeIcon: AppCompatImageView? = null

    private var descriptionEl: TextInputLayout? = null
    private var dueDateTv: AppCompatTextView? = null
    lateinit var employeeTv : AppCompatTextView
    private var historyIcon: AppCompatImageView? = null
    private var viewLinear: View? = null
    private var view11: View? = null
    private var deleteIcon: ImageView? = null
    private var relative11: RelativeLayout? = null
    private var textTotalDuration: TextView? = null
    private var textCurrentTime: TextView? = null
    private var tagsearchEt: AppCompatEditText? = null
    private var tagcancelBtn: AppCompatButton? = null
    private var tagokBtn: AppCompatButton? = null
    private var recordView: RecordView? = null
    private var recordButton: RecordButton? = null
    /**
     * Created in initViews, not at declaration, so it is only usable once initViews has run.
     */
    internal lateinit var audioRecorder : AudioRecorder
    private var tagGroup: Group? = null
    private var relativeTag: RelativeLayout? = null
    private var playerGroup: Group? = null
    private var play: ImageView? = null
    private var mSeekBarTime: SeekBar? = null
    /**
     * taskId, commonId, empId and name are filled from intent extras in initViews and are never
     * null afterward.
     */
    private lateinit var taskId : String
    private lateinit var commonId: String
    private lateinit var empId : String
    private lateinit var name : String
    private lateinit var role : String

    private var selectTagRecyclerView : RecyclerView? = null
    private lateinit var closeMic: ImageView
    private lateinit var micIcon: ImageView
    private lateinit var playIcon: ImageView
    private lateinit var pauseIcon: ImageView
    private lateinit var voiceTv: TextView
    private lateinit var voiceNoteConst: View
    private lateinit var voiceRl: RelativeLayout
    private lateinit var tagIcon: ImageView
    private lateinit var viewTag: View
    private lateinit var selectTagTv: TextView
    private lateinit var scoreValue: TextView

    /**
     * Must run after the activity's layout is set. Every activity-level findViewById below
     * searches that layout, and a missing id would fail when it is assigned to a non-null field.
     */
    private fun initViews() {

        // The tag dialog is built once here and reused. Its views are found through the dialog's
        // own findViewById, because they live in new_recycler_layout and not in the activity
        // layout.
        tagmDialog = Dialog(this)
        tagmDialog.window?.setBackgroundDrawableResource(R.drawable.dialog_round_corner)
        tagmDialog.setContentView(R.layout.new_recycler_layout)
        selectTagRecyclerView = tagmDialog.findViewById(R.id.recycler_list_view)
        tagsearchEt = tagmDialog.findViewById(R.id.search_edit_text)
        tagcancelBtn = tagmDialog.findViewById(R.id.cancel_btn)
        tagokBtn = tagmDialog.findViewById(R.id.ok_btn)

        // closeMic, micIcon, playIcon, pauseIcon, voiceTv, voiceNoteConst, voiceRl, tagIcon,
        // viewTag, selectTagTv and scoreValue are assigned here and are declared among the
        // fields listed above.
        closeMic = findViewById(R.id.close_voice)
        micIcon = findViewById(R.id.mic_icon)
        playIcon = findViewById(R.id.play_icon)
        deleteIcon = findViewById(R.id.delete_voice)
        pauseIcon = findViewById(R.id.pause_icon)
        voiceTv = findViewById(R.id.voice_tv)
        voiceNoteConst = findViewById(R.id.voice_note)
        voiceRl = findViewById(R.id.voice_rl)
        relativeTag = findViewById(R.id.relative_tag)
        tagGroup = findViewById(R.id.tag_group)
        recordView = findViewById(R.id.record_view)
        recordButton = findViewById(R.id.record_button)
        audioRecorder = AudioRecorder()
        voiceRecorderConstraint = findViewById(R.id.voice_recorder_constraint)
        tagIcon = findViewById(R.id.tag_icon)
        viewTag = findViewById(R.id.view_tag)
        play = findViewById(R.id.play)
        textCurrentTime = findViewById(R.id.textCurrentTime)
        textTotalDuration = findViewById(R.id.textTotalDuration)
        playerGroup = findViewById(R.id.player_group)
        mSeekBarTime = findViewById(R.id.seekBar)
        // Gives the seek bar a fixed range of 0 to 100, whatever the audio's length.
        mSeekBarTime!!.max = 100
        // Creates a new player that replaces the instance made when the field was initialized.
        mewMediaPlayer = MediaPlayer()
        historyIcon = findViewById(R.id.history_icon)
        // The history icon starts hidden, but its click listener is still attached on the next
        // line, so it only becomes tappable when something sets it visible.
        historyIcon!!.visibility = View.GONE

        historyIcon!!.setOnClickListener(TaskDetailClickListener(this,5))
        bucketRelative = findViewById(R.id.relative_layout)
        employeeRelative = findViewById(R.id.relative_two)
        dueRelative = findViewById(R.id.relative_three)
        attachmentRelative = findViewById(R.id.attach_rl)
        downloadAttachLayout = findViewById(R.id.linear_one)
        relativeFive = findViewById(R.id.relative_five)
        closeAttachmentLinear = findViewById(R.id.linear_closed_attachement)

        group = findViewById(R.id.group)
        relativeSix = findViewById(R.id.relative_six)
        progressBar = findViewById(R.id.progress_bar)
        viewLinear = findViewById(R.id.view_linear)
        bucketTv = findViewById(R.id.bucket_tv)
        dueTimeTv = findViewById(R.id.time_tv)
        // The due time text starts disabled and non-clickable, so tapping it does nothing until
        // both flags are changed.
        dueTimeTv.isEnabled = false
        dueTimeTv.isClickable = false
        recordedGroup = findViewById(R.id.group_record)

        downloadCloseAttachmentTv = findViewById(R.id.download_close_attachment_tv)
        assignedByTv = findViewById(R.id.assigned_by_tv)
        selectTagTv = findViewById(R.id.select_tag_tv)
        scoreValue = findViewById(R.id.score_value)
        relative11 = findViewById(R.id.relative_11)
        view11 = findViewById(R.id.view_11)

        taskClosedLocationTv = findViewById(R.id.task_closed_location_tv)
        dateIcon = findViewById(R.id.from_date_icon)
        dueTimeIcon = findViewById(R.id.to_date_icon)
        // The due time icon is locked the same way as the due time text, so neither control can
        // open a time picker at startup.
        dueTimeIcon!!.isClickable = false
        dueTimeIcon!!.isEnabled = false
        closeAttachmentIcon = findViewById(R.id.close_attachment)
        downloadCloseIcon = findViewById(R.id.download_close_icon)
        previewCloseIcon = findViewById(R.id.preview_close_icon)
        closeIcon = findViewById(R.id.close_icon)

        attachmentIcon = findViewById(R.id.attachment_icon)
        downloadIcon = findViewById(R.id.download_icon)
        downloadPpreviewIcon = findViewById(R.id.preview_icon)
        employeeTv = findViewById(R.id.select_employee_tv)
        attachmentTv = findViewById(R.id.attachment_tv)
        attachmentNameTv = findViewById(R.id.download_attachment_tv)
        descriptionEl = findViewById(R.id.description_el)
        dueDateTv = findViewById(R.id.to_date)
        checkBox = findViewById(R.id.check_box)
        reOpenTask = findViewById(R.id.reopen_button)
        closeTask = findViewById(R.id.close_button)
        updateTask = findViewById(R.id.update_button)
        low = findViewById(R.id.low)
        medium = findViewById(R.id.medium)
        high = findViewById(R.id.high)
        yes = findViewById(R.id.yes)
        no = findViewById(R.id.no)

        // The attachment row starts hidden whatever the task contains.
        attachmentRelative.visibility = View.GONE

        // getStringExtra returns null for a missing key, and toString on that null gives the text
        // "null". These lateinit fields therefore always get a value, and a missing extra shows up
        // as "null" rather than as a crash.
        taskId = intent.getStringExtra("task_id").toString()
        commonId = intent.getStringExtra("id").toString()
        empId = intent.getStringExtra("emp_id").toString()
        name = intent.getStringExtra("name").toString()
        // All three flags default to false when the caller omits them. For example, an intent with
        // only "isTask" set to true leaves isNotification and isDepartmentClicked false.
        isTaskScreen = intent.getBooleanExtra("isTask",false)
        isNotification = intent.getBooleanExtra("isNotification",false)
        isDepartmentClicked = intent.getBooleanExtra("department_click",false)
        // The stored role is read once here and kept as text, so later changes to the preference
        // are not seen by this screen.
        role = MyPreference.getRole(this).toString()

        // Logs the received task id under the tag TESTING; a missing extra logs the text null.
        Log.d("TESTING","receiver intent taskid = $taskId")

        // Non-premium users get the tag option tinted in the premium highlight color
        if(MyPreference.getPremium(this) == 1)
        {
            // Both branches make the tag group visible, so premium status changes only how the tag
            // row is coloured, never whether it appears.
            tagGroup!!.visibility = View.VISIBLE
            selectTagTv.setTextColor(resources.getColor(R.color.base_color))
            viewTag.setBackgroundColor(resources.getColor(R.color.base_color))
        }
        else{
            tagGroup!!.visibility = View.VISIBLE
            selectTagTv.setTextColor(Color.parseColor("#d2b524"))
            viewTag.setBackgroundColor(Color.parseColor("#d2b524"))
            // Only this branch tints the tag icon. In the premium branch the icon keeps the colour
            // from its layout.
            tagIcon.setColorFilter(Color.parseColor("#d2b524"))

        }
        // Inflates the custom progress layout with a null parent, so any layout params set on its
        // root in XML are not applied when it becomes the dialog content.
        progressDialog = Dialog(this)
        val progressView = LayoutInflater.from(this).inflate(R.layout.custom_progress_dialog, null)
        progressDialog.setContentView(progressView)
        // Both calls let the user dismiss the progress dialog, by touching outside it or by
        // pressing back. Callers cannot rely on it staying open.
        progressDialog.setCanceledOnTouchOutside(true)
        progressDialog.setCancelable(true)
        // Replaces the generator created at field declaration with a fresh one.
        random = Random()
        // The voice note area starts hidden, matching the other optional sections that initViews
        // hides.
        voiceRl.visibility = View.GONE
    }
}
