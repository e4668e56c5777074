package com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.TaskDetail

import android.Manifest
import android.app.Dialog
import android.content.DialogInterface
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.os.Handler
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.DatePicker
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.TimePicker

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.b3
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.RecyclerView

import com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.AudioRecorder
import com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.BucketGet.BucketGetViewModel
import com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.EmployeeGet.EmployeeGetViewModel
import com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.TaskDetail.ReOpenButtonClick.TaskReOpenViewModel
import com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.TaskDetail.UpdateButtonClick.UpdateViewModel
import com.LanveVio.TaskTracker.Dashboard.Dialog.GoPremiumDialog
import com.LanveVio.TaskTracker.GeneralClass.TagClickInterface
import com.LanveVio.TaskTracker.GeneralClass.TagNameRecyclerAdapter
import com.LanveVio.TaskTracker.GeneralClass.toast
import com.LanveVio.TaskTracker.Networking.ApiCall
import com.LanveVio.TaskTracker.Networking.RestApi
import com.devlomi.record_view.RecordButton
import com.devlomi.record_view.RecordView
import com.google.android.material.bottomsheet.g
import com.google.android.material.textfield.TextInputLayout

import java.io.File
import java.util.ArrayList
import java.util.Calendar
import java.util.Random

import okhttp3.e0
import okhttp3.f0
import okhttp3.n0
import lanvevio.TaskTracker.R

/**
 * Screen that shows one task and lets the user edit it, reopen it, record and play a voice note,
 * pick tags, and attach or download files. The class also receives tag clicks and the premium
 * dialog's click callback.
 */
class TaskDetailActivity : AppCompatActivity(), TagClickInterface, b3,GoPremiumDialog.Clicked {

    private var textTotalDuration: TextView? = null
    private var textCurrentTime: TextView? = null
    private var mediaPlayer: MediaPlayer? = null
    private var mewMediaPlayer: MediaPlayer? = null
    private var play: ImageView? = null
    /**
     * Fixed remote voice-note address that is kept on the screen alongside the task's own audio
     * paths.
     */
    private val url = "https://www.app.example/staging.app.example/docassets/voicenotes/1660653924-bcdefghijklmnopmnopghijklmnopdefghijklmnopefghijklmnopaudiorecording.3gp"
    private var audioFilePath = ""
    private var currentLanguage = ""
    var viewTag: View? = null
    private var taskId = ""
    private var role = ""
    private var myFile: File? = null
    private var departmentId = ""
    private var isDepartmentClicked = false
    /**
     * Voice-note flag kept as a string, starting at "0", so it can be sent as text in the request.
     */
    private var checkvoicenote = "0"
    private var commonId = ""
    private var msg = ""
    private var lastMsg = ""
    private var bucketId = ""
    internal var employeeId = ""
    /**
     * These lists start empty, so anything that reads them before the network response arrives
     * sees no entries rather than null.
     */
    private var bucketList: ArrayList<com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.BucketGet.Data> = ArrayList()
    private var employeeList: ArrayList<com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.EmployeeGet.Data> = ArrayList()
    private var file: File? = null
    private var dueDate = ""
    private var dueTime = ""
    private var priority = ""
    private var description = ""
    private var tagApiList = ""

    private var isTaskScreen: Boolean = false
    /**
     * Starts as an empty list, so iterating over it before tags are loaded does nothing.
     */
    private var myTagArray: List<String> =  ArrayList()
    private var tagList: ArrayList<com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.EmployeeGet.Data> = ArrayList()
    private var localTagList: ArrayList<com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.EmployeeGet.Data> = ArrayList()
    private var updatedTagList: ArrayList<com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.EmployeeGet.Data> = ArrayList()
    private var myTaskDetailViewModel: TaskDetailViewModel ?= null

    /**
     * Each request code has its own value so that permission and activity results can be told
     * apart. Two screens must never share a code.
     */
    private val STORAGE_PERMISSION_CODE = 1001
    private val REQUEST_CODE_STORAGE_ACCESS = 100
    private val PICK_PDF_REQUEST = 101
    private val REQUEST_CODE_PERMISSION = 102
    private var cameraImageFile: File? = null
    private var currentPhotoPath: String? = null
    private val PICK_IMAGE_REQUEST = 108
    private var attachmentRequired = ""
    private var checkClosedAttachment = ""
    internal var imageUrl = ""
    internal var closeImageUrl = ""
    private var empId = ""

    /**
     * One API client is built per activity instance, when the activity is constructed.
     */
    private val apiCall = RestApi.getInstance().create(ApiCall::class.java)
    private var random: Random? = null
    private var myTime: Calendar? = null
    private var projectName = ""
    private var name = ""
    private var myagNameArray: List<String> =  ArrayList()
    private var body: e0? = null
    private var requestBody: f0? = null
    private var requestFile: n0? = null
    internal var audioSavePathInDevice = ""
    /**
     * Sixteen-letter string kept as a plain field next to the random generator.
     */
    private var randomAudioFileName = "ABCDEFGHIJKLMNOP"
    private var voiceNoteFile: File? = null
    private var storagePermissionGranted = false
    /**
     * This code is 1, which is separate from the 100–1100 range used by the other codes.
     */
    private val REQUEST_IMAGE_CAPTURE = 1
    private val REQUEST_IMAGE_PICK_PERMISSION = 1100
    private val REQUEST_CODE_PERMISSIONS = 110
    private var taskFile = ""
    private var mediaRecorder: MediaRecorder? = null
    /**
     * The `lateinit` dialogs must be assigned before they are first used. Reading one earlier
     * throws `UninitializedPropertyAccessException`.
     */
    internal lateinit var dialog: Dialog
    private var fileName = ""
    internal lateinit var progressDialog: Dialog
    private var employeeGetViewModel: EmployeeGetViewModel? = null
    private var bucketGetViewModel: BucketGetViewModel? = null
    private var updateViewModel: UpdateViewModel? = null
    private var taskReOpenViewModel: TaskReOpenViewModel? = null
    private var bucketRelative: RelativeLayout? = null
    private var bucketTv: AppCompatTextView? = null
    internal var progressBar: ProgressBar? = null
    private var employeeRelative: RelativeLayout? = null
    internal var employeeTv: AppCompatTextView? = null

    private var dateIcon: AppCompatImageView? = null
    private var dueDateTv: AppCompatTextView? = null
    private var relative11: RelativeLayout? = null
    private var dueTimeIcon: AppCompatImageView? = null
    private var dueTimeTv: AppCompatTextView? = null
    private var view11: View? = null
    private var relativeTag: RelativeLayout? = null
    private var selectTagRecyclerView: RecyclerView? = null
    private var viewLinear: View? = null
    private var group: Group? = null
    private var playerGroup: Group? = null
    var scoreValue: AppCompatTextView? = null
    private var checkBox: CheckBox? = null
    private var descriptionEl: TextInputLayout? = null
    private var dueRelative: RelativeLayout? = null
    private var deleteIcon: ImageView? = null
    private var attachmentIcon: AppCompatImageView? = null
    private var attachmentTv: AppCompatTextView? = null
    internal var recordedGroup: Group? = null
    private var recordButton: RecordButton? = null
    private var recordView: RecordView? = null
    private var attachmentRelative: RelativeLayout? = null
    /**
     * Same rule as the dialogs: the recorder must be assigned before any record or play action
     * runs.
     */
    internal lateinit var audioRecorder: AudioRecorder
    private var mSeekBarTime: SeekBar? = null
    private var tagGroup: Group? = null
    internal lateinit var tagNameRecyclerAdapter: TagNameRecyclerAdapter
    private var tagmDialog: Dialog? = null
    private var tagsearchEt: AppCompatEditText? = null
    private var tagokBtn: AppCompatButton? = null
    private var tagcancelBtn: AppCompatButton? = null
    private var attachmentNameTv: AppCompatTextView? = null
    private var taskClosedLocationTv: AppCompatTextView? = null
    private var assignedByTv: AppCompatTextView? = null
    private var downloadAttachLayout: LinearLayout? = null

    var voiceRl: ConstraintLayout? = null
    internal var voiceRecorderConstraint: ConstraintLayout? = null
    private var downloadIcon: AppCompatImageView? = null
    private var downloadCloseIcon: AppCompatImageView? = null
    private var downloadCloseAttachmentTv: AppCompatTextView? = null
    private var closeAttachmentLinear: LinearLayout? = null
    private var closeAttachmentIcon: AppCompatImageView? = null
    private var historyIcon: AppCompatImageView? = null
    private var isNotification = false
    private var relativeSix: LinearLayout? = null
    private var relativeFive: LinearLayout? = null
    var voiceNoteConst: AppCompatTextView? = null
    private var high: Button? = null
    private var low: Button? = null
    private var medium: Button? = null
    private var no: Button? = null
    private var yes: Button? = null
    private var closeIcon: AppCompatImageView? = null
    private var closeTask: AppCompatButton? = null
    private var reOpenTask: AppCompatButton? = null
    private var updateTask: AppCompatButton? = null
    internal  var downloadPpreviewIcon: AppCompatImageView? = null
    private var isDownloadClicked = false

    internal var previewCloseIcon: AppCompatImageView? = null

    var selectTagTv: AppCompatTextView? = null
    var voiceTv: AppCompatTextView? = null
    var micIcon: AppCompatImageView? = null
    var tagIcon: AppCompatImageView? = null
    var closeMic: AppCompatImageView? = null
    var playIcon: AppCompatImageView? = null
    var pauseIcon: AppCompatImageView? = null

    /**
     * The no-argument `Handler` binds to the looper of the thread that builds the activity, which
     * is the main thread. Posted updates can therefore touch views.
     */
    private val handler = Handler()
    /**
     * Starts at 0 for each new activity instance.
     */
    private var currentIndex = 0

    /**
     * A single `Runnable` instance is kept so that the same object can be posted again and removed
     * from `handler` later. Removal only matches this exact instance.
     */
    private val updater = Runnable { handleUpdater6(this) }

    // Forwarders that pass click, dialog, picker and player callbacks on to their handlers,
    // plus the recorder and permission callbacks.
    companion object {

        /**
         * Each forwarder takes the activity explicitly because companion functions have no
         * receiver of their own.
         */
        fun handleSetAllClickListeners34(activity: TaskDetailActivity, view: View) { setAllClickListenersLambda34(activity, view) }
        fun handleStoragePermissionDialog57(dialog: DialogInterface, which: Int) { getExternalStoragePermissionLambda57(dialog, which) }
        /**
         * Requests write access to external storage, using `REQUEST_CODE_STORAGE_ACCESS` as the
         * result code.
         */
        private fun askPermissions70(activity: TaskDetailActivity, dialog: DialogInterface, which: Int) {
            ActivityCompat.requestPermissions(
                activity,
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                activity.REQUEST_CODE_STORAGE_ACCESS
            )
            // The screen finishes straight after the request is sent, so it closes whatever the
            // user decides in the permission prompt.
            activity.finish()
        }
        /**
         * Negative choice: only closes the dialog and leaves the screen open.
         */
        private fun askPermissions71( dialog: DialogInterface, which: Int) { dialog.cancel() }
        fun handleSetAllClickListeners36(activity: TaskDetailActivity, view: View) { setAllClickListenersLambda36(activity, view) }
        fun handleInitPlayer1(activity: TaskDetailActivity, view: View) { initPlayerLambda1(activity, view) }
        fun handleSetAllClickListeners16(activity: TaskDetailActivity, view: View): Unit = setAllClickListenersLambda16(activity, view)
        fun handleUpdater6(activity: TaskDetailActivity) { updaterLambda6(activity) }

        // Stops playback and tells the user once the recorder hits its maximum duration
        private fun mediaRecorderReadyLambda58(activity: TaskDetailActivity, recorder: MediaRecorder, what: Int, extra: Int) {
            // Only the max-duration event is handled. Every other `what` or `extra` value is
            // ignored.
            if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
                // Playback is stopped before the toast is shown, so the message appears once the
                // limit has been hit.
                activity.stopAudio()
                toast(activity, activity.resources.getString(R.string.recording_limit_completed))
            }
        }

        fun handleSetAllClickListeners18(activity: TaskDetailActivity, view: View): Unit = setAllClickListenersLambda18(activity, view)
        fun handleOpenEmployeeList60(activity: TaskDetailActivity, view: View) { openEmployeeListLambda60(activity, view) }
        /**
         * `hour` is in the 0–23 range and `minute` in 0–59, as delivered by the time picker.
         */
        fun handleOpenTimePicker68(activity: TaskDetailActivity, view: TimePicker, hour: Int, minute: Int) { openTimePickerLambda68(activity, view, hour, minute) }
        fun handleOpenBucketList59(activity: TaskDetailActivity, view: View) { openBucketListLambda59(activity, view) }

        fun handleSetAllClickListeners11(activity: TaskDetailActivity, view: View) { setAllClickListenersLambda11(activity, view) }

        fun handleSetAllClickListeners42(activity: TaskDetailActivity, view: View) { setAllClickListenersLambda42(activity, view) }
        fun handleSetAllClickListeners38(activity: TaskDetailActivity, view: View) { setAllClickListenersLambda38(activity, view) }


        fun handleSetAllClickListeners27(activity: TaskDetailActivity, view: View) { setAllClickListenersLambda27(activity, view) }
        /**
         * Receives the player instance that raised the event, not a field, so it acts on the
         * player that fired even if the field has since been replaced.
         */
        fun handleInitPlayer5(activity: TaskDetailActivity, mediaPlayer: MediaPlayer): Unit = initPlayerLambda5(activity, mediaPlayer)
        fun handleSetAllClickListeners23(activity: TaskDetailActivity, view: View): Unit = setAllClickListenersLambda23(activity, view)
        /**
         * Gets the bottom-sheet dialog object along with the clicked view, so the handler has the
         * sheet that was showing.
         */
        fun handleChooseIntentAttach46(activity: TaskDetailActivity, dialog: g, view: View) { chooseIntentToAttachFileLambda51Lambda46(activity, dialog, view) }
        fun handleSetAllClickListeners20(activity: TaskDetailActivity, view: View): Unit = setAllClickListenersLambda20(activity, view)
        /**
         * Touch listener contract: returning true consumes the event, and returning false lets the
         * view's own handling run.
         */
        fun handleSetAllClickListeners14(activity: TaskDetailActivity, view: View, motionEvent: MotionEvent): Boolean { return setAllClickListenersLambda14(activity, view, motionEvent) }
        /**
         * `month` follows the `DatePicker` convention and runs from 0 for January to 11 for
         * December.
         */
        fun handleOpenCalendar66(activity: TaskDetailActivity, view: DatePicker, year: Int, month: Int, day: Int) { openCalendarLambda66(activity, view, year, month, day) }
        fun handleSetAllClickListeners22(activity: TaskDetailActivity, view: View): Unit = setAllClickListenersLambda22(activity, view)
        fun handleSetAllClickListeners37(activity: TaskDetailActivity, view: View): Unit = setAllClickListenersLambda37(activity, view)
        fun handleSelectTag43(activity: TaskDetailActivity, view: View) { selectTagLambda43(activity, view) }
        fun handleBindDataToView7(activity: TaskDetailActivity) { bindDataToViewLambda7(activity) }
        fun handleBindDataToView8(activity: TaskDetailActivity) { bindDataToViewLambda8(activity) }
        fun handleSetAllClickListeners21(activity: TaskDetailActivity, view: View): Unit = setAllClickListenersLambda21(activity, view)
    }
}
