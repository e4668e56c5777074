/*
 * Shows one task fetched from the server, lets the user edit it where their role and the task
 * state allow, and sends the edit as a multipart form, reopens the task, or hands it to the close
 * screen. onCreate runs a fixed chain: locale, view lookup, view-model observers, the three
 * fetches in hitApi, then click wiring. Detail observers are attached only when the employee list
 * arrives, and bindDataToView then copies the server values into shared fields such as bucketId,
 * employeeId, priority and attachmentRequired. Pickers, tag clicks, attachment results and voice
 * recording overwrite those same fields, and updateTask reads them back to build the request. The
 * companion object holds forwarders that pass click, dialog, picker and player callbacks on to the
 * activity's methods.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.TaskDetail

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.Dialog
import android.app.TimePickerDialog
import android.content.ContentResolver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.database.Cursor
import android.graphics.Color
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.WindowMetrics
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.CheckBox
import android.widget.DatePicker
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.TimePicker
import android.widget.Toast

import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Group
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.AddTaskCancelListener
import com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.AddTaskDateSetListener
import com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.AddTaskTimeCancelListener
import com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.AddTaskTimeSetListener
import com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.AudioRecorder
import com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.BucketGet.BucketGetFactory
import com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.BucketGet.BucketGetRepo
import com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.BucketGet.BucketGetViewModel
import com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.EmployeeGet.Data as EmployeeData
import com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.EmployeeGet.EmployeeGetFactory
import com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.EmployeeGet.EmployeeGetRepo
import com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.EmployeeGet.EmployeeGetViewModel
import com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.PreviewImageActivity
import com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.TaskDetail.CloseButtonClick.CloseTaskActivity
import com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.TaskDetail.ReOpenButtonClick.TaskReOpenFactory
import com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.TaskDetail.ReOpenButtonClick.TaskReOpenRepo
import com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.TaskDetail.ReOpenButtonClick.TaskReOpenViewModel
import com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.TaskDetail.TaskHistory.TaskHistoryActivity
import com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.TaskDetail.UpdateButtonClick.UpdateFactory
import com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.TaskDetail.UpdateButtonClick.UpdateTaskRepo
import com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.TaskDetail.UpdateButtonClick.UpdateViewModel
import com.LanveVio.TaskTracker.Dashboard.Dialog.GoPremiumDialog
import com.LanveVio.TaskTracker.GeneralClass.DateTimeConverter
import com.LanveVio.TaskTracker.GeneralClass.ImageCompresser
import com.LanveVio.TaskTracker.GeneralClass.LanguagePreferences
import com.LanveVio.TaskTracker.GeneralClass.MyPreference
import com.LanveVio.TaskTracker.GeneralClass.TagClickInterface
import com.LanveVio.TaskTracker.GeneralClass.TagNameRecyclerAdapter
import com.LanveVio.TaskTracker.GeneralClass.downloadFile
import com.LanveVio.TaskTracker.GeneralClass.disableTouch
import com.LanveVio.TaskTracker.GeneralClass.enableTouch
import com.LanveVio.TaskTracker.GeneralClass.isConnected
import com.LanveVio.TaskTracker.GeneralClass.toast
import com.LanveVio.TaskTracker.Networking.ApiCall
import com.LanveVio.TaskTracker.Networking.RestApi
import com.devlomi.record_view.RecordButton
import com.devlomi.record_view.RecordPermissionHandler
import com.devlomi.record_view.RecordView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson

import java.io.File
import java.io.FileDescriptor
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.net.URLConnection
import java.sql.Time
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Random

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import lanvevio.TaskTracker.R

class TaskDetailActivity : AppCompatActivity(), TagClickInterface, SearchView.OnQueryTextListener,GoPremiumDialog.Clicked {

    private lateinit var textTotalDuration: TextView
    private lateinit var textCurrentTime: TextView
    /**
     * Player for the clip recorded on this device at audioSavePathInDevice. A new instance is
     * created on each play-icon tap and released when that clip completes.
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Player for the voice note already stored on the server (audioFilePath). onPause releases it
     * and replaces it with a fresh instance, so references to the old one must not be kept.
     */
    private var mewMediaPlayer = MediaPlayer()
    private lateinit var play: ImageView
    private val url = "https://www.app.example/staging.app.example/docassets/voicenotes/1660653924-bcdefghijklmnopmnopghijklmnopdefghijklmnopefghijklmnopaudiorecording.3gp"
    /**
     * Server voice-note location, built in bindDataToView as voicenotepath directly followed by
     * voice_note, with no separator added between them.
     */
    private var audioFilePath = ""
    /**
     * Language captured at the end of onCreate. It is restored after the date and time pickers
     * switch the locale to English.
     */
    private var currentLanguage = ""
    lateinit var viewTag: View
    /**
     * Read from the "task_id" extra. Because toString() is applied to a nullable value, a missing
     * extra becomes the text "null". It is sent with the detail fetch, reopen and update, and
     * passed to the close screen.
     */
    private var taskId = ""
    /**
     * Role code read from preferences in initViews. checkUserHaveRight treats "1", "3" and "5"
     * differently from all other values.
     */
    private var role = ""
    private var myFile: File? = null
    private var departmentId = ""
    private var isDepartmentClicked = false
    /**
     * Starts as "0" and becomes "1" only when the existing voice note is deleted through
     * initPlayerStop. Every update form sends it as "checkvoicenote".
     */
    private var checkvoicenote = "0"
    private var commonId = ""
    private var msg = ""
    private var lastMsg = ""
    private var bucketId = ""
    internal var employeeId = ""
    /**
     * Projects shown by openBucketList. Each bucket response replaces this reference, so a dialog
     * opened earlier keeps the list it was built with.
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
     * Ids of the tag members that are currently checked. onUpdateTaskClick joins them with commas
     * into tagApiList. The order of entries follows the order of the clicks.
     */
    private var myTagArray: MutableList<String> =  ArrayList()
    /**
     * Full tag-member list from the tag-member response. clearTagField unchecks the entries of
     * this list, not those of updatedTagList.
     */
    internal var tagList: ArrayList<com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.EmployeeGet.Data> = ArrayList()
    private var localTagList: ArrayList<com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.EmployeeGet.Data> = ArrayList()
    /**
     * List the tag dialog shows. Each tag-member emission appends to it. setClickable rebuilds it
     * without the assignee for roles "2" and "4".
     */
    internal var updatedTagList: ArrayList<com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.EmployeeGet.Data> = ArrayList()
    private lateinit var myTaskDetailViewModel: TaskDetailViewModel

    private val STORAGE_PERMISSION_CODE = 1001
    private val REQUEST_CODE_STORAGE_ACCESS = 100
    private val PICK_PDF_REQUEST = 101
    private val REQUEST_CODE_PERMISSION = 102
    private var cameraImageFile: File? = null
    private var currentPhotoPath: String? = null
    private val PICK_IMAGE_REQUEST = 108
    /**
     * Close-attachment flag sent as "closeattachment". It starts from the server value, and the
     * yes/no buttons set it to "1" or "0".
     */
    private var attachmentRequired = ""
    /**
     * Server value of chkclose_attachment, forwarded to the close screen. Unlike
     * attachmentRequired, the yes/no buttons do not change it.
     */
    private var checkClosedAttachment = ""
    /**
     * Full address of the task attachment: file_path, then "/", then attach_doc. When attach_doc
     * is empty the address ends with "/".
     */
    internal var imageUrl = ""
    internal var closeImageUrl = ""
    private var empId = ""
    private var task: Data? = null

    private val apiCall = RestApi.getInstance().create(ApiCall::class.java)
    /**
     * Created in initViews. createRandomAudioFileName dereferences it with !!, so recording must
     * not start before initViews has run.
     */
    private var random: Random? = null
    private lateinit var myTime: Calendar
    private var projectName = ""
    private var name = ""
    /**
     * Display names ("fname lname") kept in step with myTagArray. They are joined to form the tag
     * label.
     */
    private var myagNameArray: MutableList<String> =  ArrayList()
    private var body: MultipartBody.Part? = null
    private var requestBody: MultipartBody? = null
    private lateinit var requestFile: RequestBody
    internal var audioSavePathInDevice = ""
    /**
     * Alphabet used for voice-note file names. Each of the five name characters is drawn from
     * these 16 letters.
     */
    private var randomAudioFileName = "ABCDEFGHIJKLMNOP"
    /**
     * Recorded clip to upload. It is set when recording stops and cleared by the close-mic button.
     * Whether it is null picks which multipart shape updateTask builds.
     */
    internal var voiceNoteFile: File? = null
    /**
     * Set to true only by getExternalStoragePermission, and only when read access is already
     * granted. No shown code sets it back to false.
     */
    private var storagePermissionGranted = false
    private val REQUEST_IMAGE_CAPTURE = 1
    private val REQUEST_IMAGE_PICK_PERMISSION = 1100
    private val REQUEST_CODE_PERMISSIONS = 110
    private var taskFile = ""
    private lateinit var mediaRecorder: MediaRecorder
    /**
     * Holds whichever of the bucket or assignee dialogs was opened last. The companion's dismiss
     * forwarders close this instance.
     */
    internal lateinit var dialog: Dialog
    private var fileName = ""
    internal lateinit var progressDialog: Dialog
    private lateinit var employeeGetViewModel: EmployeeGetViewModel
    private lateinit var bucketGetViewModel: BucketGetViewModel
    private lateinit var updateViewModel: UpdateViewModel
    private lateinit var taskReOpenViewModel: TaskReOpenViewModel
    private lateinit var bucketRelative: RelativeLayout
    private lateinit var bucketTv: AppCompatTextView
    internal lateinit var progressBar: ProgressBar
    private lateinit var employeeRelative: RelativeLayout
    internal lateinit var employeeTv: AppCompatTextView

    private lateinit var dateIcon: AppCompatImageView
    private lateinit var dueDateTv: AppCompatTextView
    private lateinit var relative11: RelativeLayout
    private lateinit var dueTimeIcon: AppCompatImageView
    private lateinit var dueTimeTv: AppCompatTextView
    private lateinit var view11: View
    private lateinit var relativeTag: RelativeLayout
    private lateinit var selectTagRecyclerView: RecyclerView
    private lateinit var viewLinear: View
    private lateinit var group: Group
    private lateinit var playerGroup: Group
    lateinit var scoreValue: AppCompatTextView
    private lateinit var checkBox: CheckBox
    private lateinit var descriptionEl: TextInputLayout
    private lateinit var dueRelative: RelativeLayout
    private lateinit var deleteIcon: ImageView
    private lateinit var attachmentIcon: AppCompatImageView
    private lateinit var attachmentTv: AppCompatTextView
    internal lateinit var recordedGroup: Group
    private lateinit var recordButton: RecordButton
    private lateinit var recordView: RecordView
    private lateinit var attachmentRelative: RelativeLayout
    internal lateinit var audioRecorder: AudioRecorder
    private lateinit var mSeekBarTime: SeekBar
    private lateinit var tagGroup: Group
    internal lateinit var tagNameRecyclerAdapter: TagNameRecyclerAdapter
    /**
     * Tag dialog built once in initViews. It owns selectTagRecyclerView, so the adapter set in
     * bindDataToView lives inside this dialog.
     */
    private lateinit var tagmDialog: Dialog
    private lateinit var tagsearchEt: AppCompatEditText
    private lateinit var tagokBtn: AppCompatButton
    private lateinit var tagcancelBtn: AppCompatButton
    private lateinit var attachmentNameTv: AppCompatTextView
    private lateinit var taskClosedLocationTv: AppCompatTextView
    private lateinit var assignedByTv: AppCompatTextView
    private lateinit var downloadAttachLayout: LinearLayout

    lateinit var voiceRl: ConstraintLayout
    internal lateinit var voiceRecorderConstraint: ConstraintLayout
    private lateinit var downloadIcon: AppCompatImageView
    private lateinit var downloadCloseIcon: AppCompatImageView
    private lateinit var downloadCloseAttachmentTv: AppCompatTextView
    private lateinit var closeAttachmentLinear: LinearLayout
    private lateinit var closeAttachmentIcon: AppCompatImageView
    private lateinit var historyIcon: AppCompatImageView
    private var isNotification = false
    private lateinit var relativeSix: LinearLayout
    private lateinit var relativeFive: LinearLayout
    lateinit var voiceNoteConst: AppCompatTextView
    private lateinit var high: Button
    private lateinit var low: Button
    private lateinit var medium: Button
    private lateinit var no: Button
    private lateinit var yes: Button
    private lateinit var closeIcon: AppCompatImageView
    private lateinit var closeTask: AppCompatButton
    private lateinit var reOpenTask: AppCompatButton
    private lateinit var updateTask: AppCompatButton
    internal lateinit var downloadPpreviewIcon: AppCompatImageView
    /**
     * Set to true when a download is started on Android Q and later. The permission-result handler
     * reads it to retry the main attachment download after storage access is granted.
     */
    private var isDownloadClicked = false

    internal lateinit var previewCloseIcon: AppCompatImageView

    lateinit var selectTagTv: AppCompatTextView
    lateinit var voiceTv: AppCompatTextView
    lateinit var micIcon: AppCompatImageView
    lateinit var tagIcon: AppCompatImageView
    lateinit var closeMic: AppCompatImageView
    lateinit var playIcon: AppCompatImageView
    lateinit var pauseIcon: AppCompatImageView

    /**
     * Main-thread handler. The updater reposts itself on it every 1000 ms while the server voice
     * note is playing.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var currentIndex = 0

    /**
     * Fills the form from the first element of response.data. Any exception, including an empty
     * data list or an unparsable close date, is printed and finishes the activity. The progress
     * views are hidden afterwards on both paths.
     */
    fun bindDataToView(response: TaskDetailResponse) {
        try {
            val data = response.data[0]
            task = data
            // The score row is shown only to premium users (getPremium returns 1) and only for a
            // task whose final status is "1". Every other case hides the row and its divider.
            if(MyPreference.getPremium(this) == 1){
             if (data.task_final_status == "1"){
                 relative11.visibility = View.VISIBLE
                 view11.visibility = View.VISIBLE
                 scoreValue.text = data.scoring.toString()
             }else{
                 relative11.visibility = View.GONE
                 view11.visibility = View.GONE
             }
            }else{
                relative11.visibility = View.GONE
                view11.visibility = View.GONE
            }

            //filled data to the view
            if (data.task_final_status.equals("1")) {
                taskClosedLocationTv.visibility = View.VISIBLE
                // Reformats taskmodifiedon from "yyyy-MM-dd HH:mm:ss" to "MMM dd, yyyy hh:mm a" in
                // the UK locale. For example, a time part of 14:05:00 comes out as "02:05 pm"
                // before the marker is changed to upper case below.
                val f = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                val finalString =
                    SimpleDateFormat("MMM dd, yyyy hh:mm a", Locale.UK).format(f.parse(data.taskmodifiedon))

                var convertString : String
                // The UK locale can print a lower-case day-period marker. Only the first matching
                // branch runs, and replace changes every occurrence of that marker in the string.
                if (finalString.contains("am")) {
                    convertString = finalString.replace("am", "AM")
                }else if(finalString.contains("pm")){
                    convertString = finalString.replace("pm","PM")
                }else {
                    convertString = finalString
                }

                // A null address leaves the label text unchanged. An empty address shows the
                // closer and the time without the location part.
                if(data.useraddress!=null){
                    if(data.useraddress!="")
                    {
                        taskClosedLocationTv.text =
                            "Task has been closed by " + data.taskclosedbyname + " on " + convertString + " Location :" + data.useraddress
                    }
                    else{
                        taskClosedLocationTv.text =
                            "Task has been closed by " + data.taskclosedbyname + " on " + convertString
                    }
                }

            } else {
                taskClosedLocationTv.visibility = View.GONE
            }

            // Shows the tag names stored on the server, or the placeholder text when there are
            // none. The local selection arrays are not filled from this value.
            if (data.tagmembersname != null && data.tagmembersname != "") {
                selectTagTv.text = data.tagmembersname
            } else {
                selectTagTv.text = resources.getString(R.string.select_tag)
            }

            // A new adapter is built on every bind over updatedTagList. It shares myTagArray, so
            // the checked ids stay in step between the adapter and this activity.
            tagNameRecyclerAdapter = TagNameRecyclerAdapter(
                updatedTagList, this@TaskDetailActivity, this@TaskDetailActivity, myTagArray
            )

            selectTagRecyclerView.adapter = tagNameRecyclerAdapter
            tagNameRecyclerAdapter.addTagData(updatedTagList)

            name = data.assigedtoname

            empId = data.assignedto
            projectName = data.project_name
            departmentId = data.projectid
            // The server sends "1" to show each of the close, reopen and update buttons. The
            // visibilities set here are read further down, so these blocks must run first.
            if (data.closetask_btn.equals("1")) {
                closeTask.visibility = View.VISIBLE
            } else {
                closeTask.visibility = View.GONE
            }

            // In the reopen state the mic and delete controls are hidden, but the voice-note play
            // button stays clickable so the note can still be heard.
            if (data.reopen_btn.equals("1")) {
                reOpenTask.visibility = View.VISIBLE
                play.isClickable = true
                micIcon.isClickable = false
                deleteIcon.visibility = View.GONE
                micIcon.visibility = View.GONE
            } else {
                reOpenTask.visibility = View.GONE
                deleteIcon.visibility = View.VISIBLE
                play.isClickable= true
                micIcon.isClickable = true
                micIcon.visibility = View.VISIBLE
            }

            if (data.updatetask_btn.equals("1")) {
                updateTask.visibility = View.VISIBLE
            } else {
                updateTask.visibility = View.GONE
            }


            // When neither reopen nor update is offered, the recorder is hidden and the close
            // button is pinned to both sides of the parent, directly below player_linear.
            if (reOpenTask.visibility != View.VISIBLE && updateTask.visibility != View.VISIBLE) {
                voiceRecorderConstraint.visibility = View.GONE
                val constraintLayout = findViewById<ConstraintLayout>(R.id.constraint_layout)
                val constraint = ConstraintSet()
                constraint.clone(constraintLayout)
                // 6 and 7 are the start and end sides
                constraint.connect(closeTask.id, 6, constraintLayout.id, 6)
                constraint.connect(closeTask.id, 7, constraintLayout.id, 7)
                constraint.connect(closeTask.id, ConstraintSet.TOP, R.id.player_linear, ConstraintSet.BOTTOM)
                constraint.applyTo(constraintLayout)
                constraintLayout.setConstraintSet(null)
                constraintLayout.requestLayout()
            }

            bucketTv.text = data.project_name
            employeeTv.text = data.assigedtoname
            descriptionEl.editText?.setText(data.description)
            dueDateTv.text = data.duedate
            assignedByTv.text = data.assignedbyname

            // A due time of "23:59:59" means no specific time was chosen. The checkbox is then
            // unchecked, and its change listener resets the time label to the placeholder. Any
            // other time is shown in 12-hour form and enabled.
            if(!data.duetime.equals("23:59:59")){
                dueTimeTv.text = DateTimeConverter().hour12Format(data.duetime)
                dueTimeTv.setTextColor(resources.getColor(R.color.base_color))
                checkBox.isChecked = true
                dueTimeTv.isEnabled = true
                dueTimeTv.setClickable(true)
                dueTimeIcon.isEnabled = true
                dueTimeIcon.setClickable(true)
            }
            else{


                dueTimeTv.setTextColor(resources.getColor(R.color.my_gray))
                checkBox.isChecked = false
                dueTimeTv.isEnabled = false
                dueTimeTv.setClickable(false)
                dueTimeIcon.isEnabled = false
                dueTimeIcon.setClickable(false)
            }

            Log.d("DUEDATEDATA","due date === "+dueTimeTv.text)




            // These fields seed the update form. The due time is not stored here; updateTask reads
            // it back from dueTimeTv.
            bucketId = data.projectid
            employeeId = data.assignedto
            dueDate = data.duedate
            priority = data.priority
            description = data.description
            attachmentRequired = data.chkclose_attachment
            checkClosedAttachment = data.chkclose_attachment
            taskFile = ""
            Log.d(
                "TESTING", "Log data = "
                        + bucketId + "=" + employeeId + "=" + dueDate + "=" + priority + "=" + description + "=" + attachmentRequired
            )



            //set the priority
            if (data.priority.equals("1")) {
                // Priority "1" colors low and "2" colors medium. Any other value, including an
                // empty one, is treated as high and stored as "3". The other two buttons keep
                // their current background.
                low.setBackgroundColor(resources.getColor(R.color.low))
                priority = "1"
            } else if (data.priority.equals("2")) {
                medium.setBackgroundColor(resources.getColor(R.color.medium))
                priority = "2"
            } else {
                high.setBackgroundColor(resources.getColor(R.color.high))
                priority = "3"
            }

                    // The download row for the task attachment appears only when attach_doc is
                    // non-empty.
                    if (!data.attach_doc.equals("")) {
                        downloadAttachLayout.visibility = View.VISIBLE
                        attachmentNameTv.text = data.attach_doc
                    }

                // The close attachment is shown only when it is non-empty and task_status starts
                // with "Close", ignoring case. A null value leaves these views as they were.
                if (data.closetask_attachment != null) {
                    if (data.closetask_attachment != "" && data.task_status.startsWith(
                            "Close",
                            true
                        )) {
                        closeAttachmentLinear.visibility = View.VISIBLE
                        viewLinear.visibility = View.VISIBLE
                        downloadCloseAttachmentTv.text = data.closetask_attachment.toString()
                    } else {
                        closeAttachmentLinear.visibility = View.GONE
                        viewLinear.visibility = View.INVISIBLE
                    }
                }

            if (!data.attach_doc.equals("")) {

                downloadAttachLayout.visibility = View.VISIBLE
                viewLinear.visibility = View.VISIBLE
            }

            // The third argument is the creator id and is received as userId. The check therefore
            // compares the assignee with the creator, not with the signed-in user.
            checkUserHaveRight(
                data.task_final_status,
                data.assignedto,
                data.createdby,data.isalleditable
            )

            // The companion's handleBindDataToView7 and handleBindDataToView8 read these two
            // addresses to decide whether each attachment is an image, so the addresses are
            // assigned before the threads below are started.
            imageUrl =response.file_path +"/"+ data.attach_doc
            closeImageUrl = response.file_path+"/"+data.closetask_attachment

            Log.d("AttachementUrl","attachment url === "+imageUrl +" and close === "+closeImageUrl)

            // The two runnables are started on background threads, tagged 1 and 2. Nothing here
            // waits for them, so their work can finish after this method returns.
            Thread(TaskDetailRunnable(this,1)).start()
            Thread(TaskDetailRunnable(this,2)).start()


            // A PDF close attachment gets the preview icon, and any other extension hides it.
            if (closeImageUrl!!.endsWith(".pdf")) {
                previewCloseIcon.visibility = View.VISIBLE
            } else {
                previewCloseIcon.visibility = View.GONE
            }

            fileName = data.attach_doc

            // Server voice-note source for initMediaPlayer. The voicenotepath prefix must already
            // end with a path separator.
            audioFilePath = response.voicenotepath + data.voice_note

            // With a voice note present, the player is wired and prepared, and the recorder is
            // hidden. Without one, the recorder is shown only when the reopen flag is not "1" and
            // either the reopen or the update button is visible.
            if (!data.voice_note.isNullOrEmpty()) {
                initPlayer()
                initMediaPlayer()
                playerGroup.visibility = View.VISIBLE
                voiceRecorderConstraint.visibility = View.GONE
            } else {
                if (data.reopen_btn.equals("1")) {
                    voiceRecorderConstraint.visibility = View.GONE
                } else if (reOpenTask.visibility == View.VISIBLE || updateTask.visibility == View.VISIBLE) {
                    voiceRecorderConstraint.visibility = View.VISIBLE
                } else {
                    voiceRecorderConstraint.visibility = View.GONE
                }
                playerGroup.visibility = View.GONE
            }
            // A flag of "1" colors yes and resets no. Any other value colors only no, leaving yes
            // with its current background.
            if (data.chkclose_attachment.equals("1")) {
                yes.setBackgroundColor(resources.getColor(R.color.yes))
                no.setBackgroundColor(resources.getColor(R.color.default_color))
            } else {
                no.setBackgroundColor(resources.getColor(R.color.no))
            }

            Log.d(
                "TESTING", " close attachment = "
                        + data.chkclose_attachment
            )


        } catch (e: Exception) {
            // Finishing here closes the screen on any binding failure, for example a server date
            // in an unexpected format.
            e.printStackTrace()
            finish()
        }
        // These lines run after the catch block as well, so the spinner never stays up on a failed
        // bind.
        progressBar.visibility = View.GONE

        progressDialog.hide()
        Log.d("LISTDDDD", "${tagList.size}== "+tagList+"== "+employeeId)
    }

    /**
     * Locks or unlocks editing. For roles other than 1, 3 and 5, an open task (status "0") is
     * editable only when assignee and creator are the same. For example, role "2" with assignedto
     * "7" and createdby "9" locks the form and moves the close button. A closed task with
     * different ids changes nothing. Finally, the edit group is hidden whenever reopen is offered.
     */
    private fun checkUserHaveRight(
        taskStatus: String, ownerId: String, userId: String, accessType: String?
    ) {
        if (!role.equals("1") && !role.equals("3") && !role.equals("5")) {
            if (taskStatus.equals("0")) {
                if (ownerId.equals(userId)) {
                    setClickable()
                } else {
                    val constraintLayout =
                        findViewById<View>(R.id.constraint_layout) as ConstraintLayout
                    val constraintSet = ConstraintSet()
                    constraintSet.clone(constraintLayout)
                    // 6 = start side, 7 = end side
                    constraintSet.connect(closeTask.id, 6, constraintLayout.id, 6)
                    constraintSet.connect(closeTask.id, 7, constraintLayout.id, 7)
                    constraintSet.connect(closeTask.id, ConstraintSet.TOP, R.id.player_linear, ConstraintSet.BOTTOM)
                    constraintSet.applyTo(constraintLayout)
                    constraintLayout.setConstraintSet(null)
                    constraintLayout.requestLayout()
                    disableClickable()
                }
            } else if (taskStatus.equals("1") && ownerId.equals(userId)) {
                disableClickable()
                Log.d("ROBIN", "ROBIN TESTING 1")
            }
        } else if (taskStatus.equals("0")) {
            // Role "5" with isalleditable "0" may change only the assignee. A null accessType does
            // not equal "0", so it falls through to full editing.
            if (role.equals("5") && accessType == "0") {
                disableClickable()
                employeeRelative.isClickable = true
                employeeTv.isClickable = true
                employeeTv.isEnabled = true
            } else {
                setClickable()
            }
        } else if (taskStatus.equals("1")) {
            disableClickable()
        }
        // This must run after bindDataToView has set the reopen button's visibility, because the
        // edit group follows that button.
        if (reOpenTask.visibility == View.VISIBLE) {
            group.visibility = View.GONE
        } else {
            group.visibility = View.VISIBLE
        }
    }

    /**
     * Bottom sheet offering a file picker, the camera and the gallery. Each option is reachable
     * from its label and from its icon. Dimming is cleared so the screen behind stays fully
     * visible.
     */
    private fun chooseIntentToAttachFile() {
        val mBottomSheetDialog = BottomSheetDialog(this)
        mBottomSheetDialog.setContentView(R.layout.layout_file_selecter)
        val mobile = mBottomSheetDialog.findViewById<AppCompatTextView>(R.id.mobile_const)
        val camera = mBottomSheetDialog.findViewById<AppCompatTextView>(R.id.camera_const)
        val attachmentTv = mBottomSheetDialog.findViewById<AppCompatTextView>(R.id.video_const)
        val folder = mBottomSheetDialog.findViewById<ImageView>(R.id.select_file_image)
        val cameraImageView = mBottomSheetDialog.findViewById<ImageView>(R.id.camera_image)
        val attachment = mBottomSheetDialog.findViewById<ImageView>(R.id.video_image)
        mobile?.setOnClickListener {
            onChooseIntentPdfFirstClick(mBottomSheetDialog)
        }
        folder?.setOnClickListener {
            onChooseIntentPdfSecondClick(mBottomSheetDialog)
        }
        camera?.setOnClickListener {
            onChooseIntentCameraFirstClick(mBottomSheetDialog)
        }
        cameraImageView?.setOnClickListener {
            onChooseIntentCameraSecondClick(mBottomSheetDialog)
        }
        attachmentTv?.setOnClickListener {
            onChooseIntentGalleryFirstClick(mBottomSheetDialog)
        }
        attachment?.setOnClickListener {
            onChooseIntentGallerySecondClick(mBottomSheetDialog)
        }
        val window = mBottomSheetDialog.window
        window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        mBottomSheetDialog.show()
    }

    /**
     * Each pair of handlers (label and icon) runs the same picker and then dismisses the sheet.
     * The picker's result arrives later in onActivityResult.
     */
    private fun onChooseIntentGalleryFirstClick(
        mBottomSheetDialog: BottomSheetDialog
    ) {
        selectFromGallery()
        mBottomSheetDialog.dismiss()
    }

    private fun onChooseIntentGallerySecondClick(
        mBottomSheetDialog: BottomSheetDialog
    ) {
        selectFromGallery()
        mBottomSheetDialog.dismiss()
    }

    private fun onChooseIntentCameraFirstClick(
        mBottomSheetDialog: BottomSheetDialog
    ) {
        openCamera()
        mBottomSheetDialog.dismiss()
    }

    private fun onChooseIntentCameraSecondClick(
        mBottomSheetDialog: BottomSheetDialog
    ) {
        openCamera()
        mBottomSheetDialog.dismiss()
    }

    private fun onChooseIntentPdfSecondClick(
        mBottomSheetDialog: BottomSheetDialog
    ) {
        selectPdf()
        mBottomSheetDialog.dismiss()
    }

    private fun onChooseIntentPdfFirstClick(
        mBottomSheetDialog: BottomSheetDialog
    ) {
        selectPdf()
        mBottomSheetDialog.dismiss()
    }

    /**
     * Unchecks every tag, clears both selection arrays and tagApiList, and restores the
     * placeholder label. It runs when the tag dialog opens and when the assignee picker opens, so
     * an earlier selection is dropped each time.
     */
    private fun clearTagField() {
        for (data in tagList) {
            data.isTagChecked = false
        }
        if (::tagNameRecyclerAdapter.isInitialized) {
            tagNameRecyclerAdapter.notifyDataSetChanged()
        }
        myTagArray.clear()
        myagNameArray.clear()
        tagApiList = ""
        selectTagTv.text = resources.getString(R.string.select_tag)
    }

    /**
     * Creates an empty, uniquely named JPEG in the app's pictures directory and records its path
     * in currentPhotoPath. onActivityResult uses that path for REQUEST_IMAGE_CAPTURE, because the
     * camera writes to the file rather than returning data.
     */
    @Throws(IOException::class)
    private fun createImageFile(): File {
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
        val storageDir: File? = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File.createTempFile("JPEG_${timeStamp}_", ".jpg", storageDir!!).apply {
            currentPhotoPath = absolutePath
        }
    }

    /**
     * Makes the edit controls unresponsive. The description text is recolored with the base color
     * so it stays readable while disabled. The recorder button and the voice-note delete icon are
     * hidden.
     */
    private fun disableClickable() {
        bucketRelative.isClickable = false
        bucketTv.isClickable = false
        bucketTv.isEnabled = false
        employeeRelative.isClickable = false
        employeeTv.isClickable = false
        employeeTv.isEnabled = false
        dateIcon.isClickable = false
        attachmentIcon.isClickable = false
        low.isClickable = false
        medium.isClickable = false
        high.isClickable = false
        yes.isClickable = false
        no.isClickable = false
        descriptionEl.isEnabled = false
        descriptionEl.isClickable = false
        val editText = descriptionEl.editText
        editText!!.setTextColor(resources.getColor(R.color.base_color))
        checkBox.isEnabled = false
        checkBox.isClickable = false
        dueTimeIcon.isClickable = false
        dueTimeIcon.isEnabled = false
        dueTimeTv.isClickable = false
        dueTimeTv.setTextColor(resources.getColor(R.color.my_gray))
        dueDateTv.isEnabled = false
        dueDateTv.isClickable = false
        relativeTag.isClickable = false
        recordButton.visibility = View.GONE
        deleteIcon.visibility = View.GONE
    }

    /**
     * Three cases are handled. Already granted: it sets the flag. Denied with a rationale
     * available: it asks again. Otherwise: the first time it asks and remembers that it did, and
     * afterwards it offers the app settings screen. On every path except the already-granted one
     * the flag stays false, so the calling action does nothing until it is tried again.
     */
    private fun getExternalStoragePermission() {
        if (ContextCompat.checkSelfPermission(
                applicationContext, "android.permission.READ_EXTERNAL_STORAGE"
            ) != 0
        ) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    this, "android.permission.READ_EXTERNAL_STORAGE"
                )
            ) {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf("android.permission.READ_EXTERNAL_STORAGE"),
                    STORAGE_PERMISSION_CODE
                )
            } else {
                // after the first request has been made, send the user to the app settings instead
                if (MyPreference.getStoragePermissionStatus(this)) {
                    // Reached after an earlier request when the system gives no rationale. The
                    // only remaining route is the app details screen in system settings.
                    val alertDialogBuilder = AlertDialog.Builder(this)
                    alertDialogBuilder.setTitle("Permission needed")
                    alertDialogBuilder.setMessage("Storage permission needed for accessing photos")
                    alertDialogBuilder.setPositiveButton("Open Setting") { _, _ ->
                        val intent = Intent()
                        intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                        intent.data = Uri.fromParts("package", packageName, null)
                        startActivity(intent)
                    }
                    alertDialogBuilder.setNegativeButton("Cancel") { _, _ -> }
                    val alertDialog: Dialog = alertDialogBuilder.create()
                    alertDialog.show()
                } else {
                    ActivityCompat.requestPermissions(
                        this,
                        arrayOf("android.permission.READ_EXTERNAL_STORAGE"),
                        STORAGE_PERMISSION_CODE
                    )
                    MyPreference.setStoragePermissionSave(this)
                }
            }
        } else {
            storagePermissionGranted = true
        }
    }

    // Prepares the upload parts for the chosen file and shows it as the attachment
    private fun getFile(myFile: File, uri: Uri) {
        // Builds an upload part from the resolver's MIME type for the uri. The !! makes this throw
        // when the resolver reports no type. updateTask does not use body or requestBody; it
        // builds its own parts from the file field.
        requestFile = myFile.asRequestBody(
            contentResolver.getType(uri)!!.toMediaTypeOrNull()
        )
        body = MultipartBody.Part.createFormData("files", myFile.name, requestFile)
        this.myFile = myFile

        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        builder.addFormDataPart("files", myFile.name, myFile.asRequestBody("/*/".toMediaTypeOrNull()))
        attachmentRelative.visibility = View.VISIBLE
        attachmentTv.text = myFile.name
        if (attachmentRelative.visibility == View.VISIBLE) {
            attachmentIcon.visibility = View.INVISIBLE
        }
        requestBody = builder.build()
    }

    /**
     * The premium prompt goes on the fragment back stack. Its button comes back to
     * onButtonClicked.
     */
    private fun goPremiumDialog() {
        val goPremiumDialog: DialogFragment = GoPremiumDialog(this, 0)
        val ft = supportFragmentManager.beginTransaction()
        ft.addToBackStack(null)
        goPremiumDialog.show(ft, "dialog")
    }

    /**
     * Starts the project, employee and task-detail requests together and shows the progress views.
     * Each response or error observer hides them, so the first reply to arrive hides the spinner.
     * Without a connection only a toast appears.
     */
    private fun hitApi() {
        if (isConnected()) {
            progressBar.visibility = View.VISIBLE
            progressDialog.show()
            bucketGetViewModel.getProject(MyPreference.getToken(this).toString())
            employeeGetViewModel.getEmployee(MyPreference.getToken(this).toString())
            myTaskDetailViewModel.getTaskDetail(MyPreference.getToken(this).toString(), taskId)
        } else {
            toast(resources.getString(R.string.please_connect_to_internet))
        }
    }

    /**
     * prepare() is synchronous, so the stream setup runs on the calling thread. Any failure is
     * printed and leaves the player unprepared, which later start or duration calls depend on.
     */
    private fun initMediaPlayer() {
        try {
            mewMediaPlayer.setAudioAttributes(
                AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build()
            )
            mewMediaPlayer.setDataSource(this, Uri.parse(audioFilePath))
            mewMediaPlayer.prepare()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * myTaskDetailViewModel is assigned near the end, after the employee observer that uses it is
     * registered. This is safe because LiveData delivers only once the activity is started, which
     * is after onCreate returns.
     */
    private fun initObservables() {
        val repository = UpdateTaskRepo(apiCall)
        val factory = UpdateFactory(repository)
        updateViewModel = ViewModelProvider(this, factory)[UpdateViewModel::class.java]

        val bucketRepo = BucketGetRepo(apiCall)
        val bucketGetFactory = BucketGetFactory(bucketRepo)
        bucketGetViewModel = ViewModelProvider(this, bucketGetFactory)[BucketGetViewModel::class.java]
        bucketGetViewModel.getBucketDataList().observe(this) {
            progressBar.visibility = View.GONE
            progressDialog.hide()
            if (bucketList.size > 0)
                bucketList.clear()
            // The old list is cleared and the reference is replaced by the response list. An
            // already open bucket dialog keeps the list it was built with.
            bucketList = it.data as ArrayList<com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.BucketGet.Data> /* = java.util.ArrayList<com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.BucketGet.Data> */
            if (it.data.size > 0)
                Log.d("TESTING", "PopUpDataResponse = ${it.data}")
        }
        bucketGetViewModel.getErrorMessage().observe(this) {
            progressBar.visibility = View.GONE
            progressDialog.hide()
            Log.d("TESTING", "PopUpDataResponse = $it")
        }

        val repoMember = EmployeeGetRepo(apiCall)
        val factoryMember = EmployeeGetFactory(repoMember)
        employeeGetViewModel = ViewModelProvider(this, factoryMember)[EmployeeGetViewModel::class.java]
        // Every emission appends to updatedTagList, so the dialog list grows with each delivery
        // unless setClickable rebuilds it.
        employeeGetViewModel.getTahMemberListData().observe(this) {
            tagList = it.data as ArrayList<EmployeeData>
            updatedTagList.addAll(tagList)
        }
        // The tag-member list is requested only here. hitApi does not refresh it, so onRestart and
        // the refetch after an update reuse the first list.
        employeeGetViewModel.getTagMemberList(MyPreference.getToken(this).toString())

        employeeGetViewModel.getEmployeeGetList().observe(this) {

            progressBar.visibility = View.GONE
            progressDialog.hide()
            if (employeeList.size > 0)
                employeeList.clear()
            employeeList = it.data as ArrayList<EmployeeData> /* = java.util.ArrayList<Data> */

            if (it.data.size > 0)
                Log.d("TESTING", "PopUpDataResponse = ${it.data}")

            // Task-detail observers are attached only after the employee list arrives, so detail
            // rendering can rely on employeeList being filled. They are attached only once.
            if (!myTaskDetailViewModel.getTaskDetailList().hasObservers()) {
            myTaskDetailViewModel.getTaskDetailList().observe(this, ObserverFunctionAdapter(TaskDetailResponseHandler(this)))

            myTaskDetailViewModel.getErrorMessage().observe(this, ObserverFunctionAdapter(TaskDetailErrorHandler(this)))
            }
        }
        employeeGetViewModel.getErrorMessage().observe(this) {
            progressBar.visibility = View.GONE
            progressDialog.hide()
            toast(this, it)
            Log.d("TESTING", "PopUpDataResponse = $it")
        }

        /*Task Detail APi*/
        val repositoryTaskDetail = TaskDetailRepo(apiCall)
        val factoryTaskDetail = TaskDetailFactory(repositoryTaskDetail)
        myTaskDetailViewModel = ViewModelProvider(this, factoryTaskDetail)[TaskDetailViewModel::class.java]



        // After a successful update: a toast, a refetch, and then onBackPressed, which finishes
        // this screen.
        updateViewModel.getUpdateResponseList().observe(this) {
            progressBar.visibility = View.GONE
           progressDialog.hide()
            toast(this, it.message)
            hitApi()
            this.onBackPressed()
        }

        // Handle error messages
        updateViewModel.getErrorMessage().observe(this) {
            // Touch is locked while an update request is in flight; an error gives it back.
            enableTouch(this)
            progressBar.visibility = View.GONE
            progressDialog.hide()
            toast(this, it)

        }

        val repository1 = TaskReOpenRepo(apiCall)
        val factory1 = TaskReOpenFactory(repository1)
        taskReOpenViewModel = ViewModelProvider(this, factory1)[TaskReOpenViewModel::class.java]

        // Observe the LiveData from ViewModel
        taskReOpenViewModel.getTaskReopenList().observe(this) {
            progressBar.visibility = View.GONE
            progressDialog.hide()
            hitApi()
            toast(this, it.message)

        }

        // Handle error messages
        taskReOpenViewModel.getErrorMessage().observe(this) {
            progressBar.visibility = View.GONE
           progressDialog.hide()
            toast(this, it)
        }
    }

    private fun initPlayer() {
        // The play button toggles the server voice note. The delete icon removes it from the
        // screen and marks it for deletion in the next update.
        play.setOnClickListener { initPlayerPlayPause() }
        mSeekBarTime.setOnTouchListener { _, event ->
            if (mewMediaPlayer.isPlaying) {
                // Seeking only happens while playing. The touch x is turned into a fraction of the
                // bar width. For example, x 150 on a 300 px bar with a 60000 ms clip gives
                // seekTo(30000). Returning false lets the SeekBar handle the touch as well.
                val seekPosition = event.x / mSeekBarTime.width
                val seekTime = (seekPosition * mewMediaPlayer!!.duration).toInt()

                mewMediaPlayer.seekTo(seekTime)
                updateSeekBar()
            }
            false
        }
        deleteIcon.setOnClickListener {
            initPlayerStop()
        }
        // Shows buffering progress as the secondary bar value, computed as percent of the clip
        // duration.
        mewMediaPlayer.setOnBufferingUpdateListener { mp, percent ->
            if (mSeekBarTime != null) {
                val primaryProgress =
                    percent.toFloat() / 100 * mewMediaPlayer!!.duration.toFloat()
                mSeekBarTime.secondaryProgress = primaryProgress.toInt()
            }
        }
        // On completion the seek bar, icon and times are reset and the player is prepared again.
        mewMediaPlayer.setOnCompletionListener { mediaPlayer ->
            initPlayerCompletion(mediaPlayer)
        }
    }


    //Bottom Recorder Audio List Play
    private fun initPlayerPlayPause() {
        // Pausing removes the pending updater so the bar stops moving. Starting fills in the total
        // duration and begins the one-second refresh loop through updateSeekBar.
        if (mewMediaPlayer.isPlaying) {
            handler.removeCallbacks(updater)
            mewMediaPlayer.pause()
            play.setImageResource(R.drawable.ic_play_arrow_24)
        } else {
            mewMediaPlayer.start()
            play.setImageResource(R.drawable.ic_pause_24)
            textTotalDuration.text = milliSecondsToTimer(mewMediaPlayer.duration.toLong())
            Log.d("durationkkk", "duration = " + mewMediaPlayer.duration.toLong())
            try {
                updateSeekBar()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /*
     * Playback Event Listeners.
     */
    private fun initPlayerSeekTouch(view: View, event: MotionEvent): Boolean {
        val seekBar = view as SeekBar
        val playPositionInMillisecconds =
            mewMediaPlayer.duration / 100 * seekBar.progress
        mewMediaPlayer.seekTo(playPositionInMillisecconds)
        textCurrentTime.text =
            milliSecondsToTimer(mewMediaPlayer.currentPosition.toLong())
        return false
    }

    private fun initPlayerStop() {
        // Swaps the player for the recorder so a replacement note can be recorded, and sets
        // checkvoicenote to "1" for the next update. The player is stopped and released only if it
        // is playing.
        playerGroup.visibility = View.GONE
        voiceRecorderConstraint.visibility = View.VISIBLE
        checkvoicenote = "1"

        if (mewMediaPlayer.isPlaying) {
            mewMediaPlayer.stop()
            mewMediaPlayer.release()



        }
    }

    private fun initPlayerBufferUpdate(mp: MediaPlayer?, percent: Int) {
        mSeekBarTime.secondaryProgress = percent
        textTotalDuration.text = milliSecondsToTimer(mewMediaPlayer.duration.toLong())
        Log.d("durationkkk", "textTotalDuration = " + mewMediaPlayer.duration.toLong())
    }

    private fun initPlayerCompletion(mp: MediaPlayer) {
        // Resets the bar, icon and labels. reset() returns the player to the idle state, which
        // initMediaPlayer needs before it can set the data source again.
        mSeekBarTime.progress = 0
        play.setImageResource(R.drawable.ic_play_arrow_24)
        textCurrentTime.setText(R.string.zero)
        textTotalDuration.setText(R.string.zero)
        mp.reset()
        initMediaPlayer()
    }


    private fun initViews() {

        // The tag dialog and its views are created before anything else, because bindDataToView
        // later attaches the adapter to selectTagRecyclerView.
        tagmDialog = Dialog(this)
        tagmDialog.window?.setBackgroundDrawableResource(R.drawable.dialog_round_corner)
        tagmDialog.setContentView(R.layout.new_recycler_layout)
        selectTagRecyclerView = tagmDialog.findViewById(R.id.recycler_list_view)
        tagsearchEt = tagmDialog.findViewById(R.id.search_edit_text)
        tagcancelBtn = tagmDialog.findViewById(R.id.cancel_btn)
        tagokBtn = tagmDialog.findViewById(R.id.ok_btn)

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
        // A maximum of 100 makes the bar progress a percentage, which updateSeekBar computes.
        mSeekBarTime!!.max = 100
        mewMediaPlayer = MediaPlayer()
        historyIcon = findViewById(R.id.history_icon)
        historyIcon!!.visibility = View.GONE

        historyIcon!!.setOnClickListener { openTaskHistory(it) }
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

        attachmentRelative.visibility = View.GONE

        // Intent extras. empId and name are overwritten later by bindDataToView with the
        // assignee's id and name.
        taskId = intent?.getStringExtra("task_id").toString()
        commonId = intent?.getStringExtra("id").toString()
        empId = intent?.getStringExtra("emp_id").toString()
        name = intent?.getStringExtra("name").toString()
        isTaskScreen = intent.getBooleanExtra("isTask",false)
        isNotification = intent.getBooleanExtra("isNotification",false)
        isDepartmentClicked = intent.getBooleanExtra("department_click",false)
        role = MyPreference.getRole(this).toString()

        Log.d("TESTING","receiver intent taskid = $taskId")

        // Non-premium users get the tag option tinted in the premium highlight color
        if(MyPreference.getPremium(this) == 1)
        {
            tagGroup!!.visibility = View.VISIBLE
            selectTagTv.setTextColor(resources.getColor(R.color.base_color))
            viewTag.setBackgroundColor(resources.getColor(R.color.base_color))
        }
        else{
            // Both branches show the tag row. Only the coloring differs, and non-premium taps are
            // sent to goPremiumDialog.
            tagGroup!!.visibility = View.VISIBLE
            selectTagTv.setTextColor(Color.parseColor("#d2b524"))
            viewTag.setBackgroundColor(Color.parseColor("#d2b524"))
            tagIcon.setColorFilter(Color.parseColor("#d2b524"))

        }
        // A shared progress dialog that can be cancelled by back or an outside tap. hitApi shows
        // it, and the observers hide it.
        progressDialog = Dialog(this)
        val progressView = LayoutInflater.from(this).inflate(R.layout.custom_progress_dialog, null)
        progressDialog.setContentView(progressView)
        progressDialog.setCanceledOnTouchOutside(true)
        progressDialog.setCancelable(true)
        random = Random()
        voiceRl.visibility = View.GONE
    }

    /**
     * Serializes the bound task with Gson for the history screen. Before the first bind, task is
     * null.
     */
    fun openTaskHistory(view: View) {
        startActivity(Intent(this, TaskHistoryActivity::class.java).putExtra("task", Gson().toJson(task)))
    }

    private fun milliSecondsToTimer(milliSeconds: Long): String? {
        var finalTimerString: String? = ""
        val secondString: String

        // Convert total duration into time
        val hours = (milliSeconds / (1000 * 60 * 60)).toInt()
        // Splits milliseconds into hours, minutes and seconds. For example, 3725000 ms gives 1, 2
        // and 5, which prints as "1:2:05". Minutes are not zero-padded, and 65000 ms gives "1:05".
        val minutes = (milliSeconds % (1000 * 60 * 60)).toInt() / (1000 * 60)
        val seconds = (milliSeconds % (1000 * 60 * 60) % (1000 * 60) / 1000).toInt()
        // Add hours if there
        if (hours > 0) {
            // An hour part is added only when there is at least one whole hour.
            finalTimerString = "$hours:"
        }

        // Prepending 0 to seconds if it is one digit
        secondString = if (seconds < 10) {
            "0$seconds"
        } else {
            "" + seconds
        }
        finalTimerString = "$finalTimerString$minutes:$secondString"

        // return timer string
        return finalTimerString
    }

    private fun openBucketList() {
        // Builds a new searchable dialog on each call and sizes it to 90% of the window width and
        // 50% of its height. Android R and later read window metrics; older versions read display
        // metrics.
        dialog = Dialog(this)
        dialog.window?.setBackgroundDrawableResource(R.drawable.dialog_round_corner)
        dialog.setContentView(R.layout.dialog_searchable_spinner)
        dialog.show()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowManager: WindowMetrics = windowManager.currentWindowMetrics
            val width = windowManager.bounds.width()
            val height = windowManager.bounds.height()
            val layoutParams = WindowManager.LayoutParams()
            layoutParams.width = (width * 0.90f).toInt()
            layoutParams.height = (height * 0.50f).toInt()
            dialog.window?.attributes = layoutParams
        } else {
            val displayMetrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            val width = displayMetrics.widthPixels
            val height = displayMetrics.heightPixels
            val layoutParams = WindowManager.LayoutParams()
            layoutParams.copyFrom(dialog.window?.attributes)
            layoutParams.width = (width * 0.90f).toInt()
            layoutParams.height = (height * 0.50f).toInt()
            dialog.window?.attributes = layoutParams
        }
        val searchBox = dialog.findViewById<AppCompatEditText>(R.id.search_edit_text)
        val listView = dialog.findViewById<ListView>(R.id.list_view)
        val cancelButton = dialog.findViewById<AppCompatButton>(R.id.cancel_btn)
        val listName = dialog.findViewById<AppCompatTextView>(R.id.appCompatTextView)
        listName.text = resources.getString(R.string.select_bucket)

        // Initialize array adapter
        val adapter = ArrayAdapter(this, R.layout.drop_down_item, bucketList)
        listView.adapter = adapter
        searchBox.hint = resources.getString(R.string.type_to_search_bucket)
        searchBox.addTextChangedListener(BucketFilterWatcher(adapter))
        listView.onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(
                parent: AdapterView<*>?, view: View?, position: Int,
                id: Long
            ) {
                bucketTv.setText("" + adapter.getItem(position))
                dialog.dismiss()
                // Only bucketId changes. The project name shown comes from the same item.
                bucketId = "" + adapter.getItem(position)?.projectid
                Log.d("TESTING"," bucket id = $bucketId")
            }
        }
        cancelButton.setOnClickListener { dialog.dismiss() }
    }

    /**
     * The month arrives zero-based and is padded to two digits, as is the day. For example, month
     * 8 and day 5 give "05/09/" followed by the year. Only the label is set; onUpdateTaskClick
     * copies it into dueDate.
     */
    fun onDueDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        val monthNumber = month + 1
        Log.d("TESTING", "day = $dayOfMonth month = $monthNumber year = $year ")
        val monthString = if (month < 9) "0$monthNumber" else monthNumber.toString()
        val finalDate = (if (dayOfMonth < 10) "0$dayOfMonth" else dayOfMonth.toString()) +
                "/" + monthString + "/" + year
        Log.d("TESTING", "Final Date = $finalDate")
        dueDateTv.text = finalDate
    }

    /**
     * Restores the saved language after openCalendar switched to English.
     */
    fun onCalendarDismiss(dialogInterface: DialogInterface) {
        setAppLocale(this, LanguagePreferences.getLanguage(this).toString())
    }

    private fun openCamera() {
        requestCameraPermission()
    }

    private fun openEmployeeList() {
        // Same dialog and sizing as the bucket list, filled with employees. Selection is handled
        // by EmployeeItemClickListener with this activity.
        dialog = Dialog(this)
        dialog.window?.setBackgroundDrawableResource(R.drawable.dialog_round_corner)
        dialog.setContentView(R.layout.dialog_searchable_spinner)
        dialog.show()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowManager: WindowMetrics = windowManager.currentWindowMetrics
            val width = windowManager.bounds.width()
            val height = windowManager.bounds.height()
            val layoutParams = WindowManager.LayoutParams()
            layoutParams.width = (width * 0.90f).toInt()
            layoutParams.height = (height * 0.50f).toInt()
            dialog.window?.attributes = layoutParams
        } else {
            val displayMetrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            val width = displayMetrics.widthPixels
            val height = displayMetrics.heightPixels
            val layoutParams = WindowManager.LayoutParams()
            layoutParams.copyFrom(dialog.window?.attributes)
            layoutParams.width = (width * 0.90f).toInt()
            layoutParams.height = (height * 0.50f).toInt()
            dialog.window?.attributes = layoutParams
        }
        val searchBox = dialog.findViewById<AppCompatEditText>(R.id.search_edit_text)
        val listView = dialog.findViewById<ListView>(R.id.list_view)
        val cancelButton = dialog.findViewById<AppCompatButton>(R.id.cancel_btn)
        searchBox.hint = resources.getString(R.string.assign_to)

        // Initialize array adapter
        val adapter = ArrayAdapter(this, R.layout.drop_down_item, employeeList)
        listView.adapter = adapter
        searchBox.addTextChangedListener(EmployeeFilterWatcher(adapter))
        listView.onItemClickListener = EmployeeItemClickListener(adapter, this)
        cancelButton.setOnClickListener { dialog.dismiss() }
    }

    /**
     * Parses the due-date label as dd/MM/yyyy and builds myTime from today with the due date's day
     * of month and the picked time. That comparison is only consulted when the due date is today.
     * For example, picking 09:15 at 10:30 is rejected. An accepted time such as 21:05 is shown as
     * "09:05 PM".
     */
    fun onDueTimeSet(view: TimePicker, hourOfDay: Int, minute: Int) {
        val format: DateFormat = SimpleDateFormat("dd/MM/yyyy")
        val date = format.parse(dueDateTv.text.toString().trim())
        Calendar.getInstance().time = date
        date.time
        myTime = Calendar.getInstance()
        val day = dueDateTv.text.trim().toString().split("/")[0].toInt()
        myTime.set(Calendar.DAY_OF_MONTH, day)
        myTime.set(Calendar.HOUR_OF_DAY, hourOfDay)
        myTime.set(Calendar.MINUTE, minute)
        val time = Time(hourOfDay, minute, 0)
        val simpleDateFormat = SimpleDateFormat("hh:mm a", Locale.US)
        val formattedTime: String = simpleDateFormat.format(time)
        val currentTime = Calendar.getInstance().time
        Log.d("TIMEEEEEE", "Current time => $currentTime")
        val currentDate = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(currentTime)
        Log.d("TIMEEEEEE", "Date => $currentDate")
        // On today's due date a time earlier than now is rejected
        if (currentDate == dueDateTv.text.toString()) {
            // The saved language is applied so the toast and placeholder use it, and then
            // currentLanguage is restored.
            if (myTime.timeInMillis < Calendar.getInstance().timeInMillis) {
                setAppLocale(this, LanguagePreferences.getLanguage(this).toString())
                val message = resources.getString(R.string.select_time_greater_to_current_time)
                toast(message)
                dueTimeTv.text = resources.getString(R.string.due_time)
                dueTimeTv.isClickable = false
                dueTimeTv.isEnabled = false
                setAppLocale(this, currentLanguage)
                checkBox.isChecked = false
                return
            }
        }
        dueTimeTv.text = formattedTime
    }

    /**
     * Both branches set the placeholder, disable the time and uncheck the box. Dismissing the
     * picker therefore always clears the due time. The second branch also hides the dialog.
     */
    fun onTimePickerDismiss(timePickerDialog: TimePickerDialog, dialogInterface: DialogInterface) {
        setAppLocale(this, LanguagePreferences.getLanguage(this).toString())
        if (dueTimeTv.text.toString().trim().equals(resources.getString(R.string.due_time), ignoreCase = true)) {
            dueTimeTv.text = resources.getString(R.string.due_time)
            dueTimeTv.isClickable = false
            dueTimeTv.isEnabled = false
            checkBox.isChecked = false
        } else {
            timePickerDialog.hide()
            dueTimeTv.text = resources.getString(R.string.due_time)
            dueTimeTv.isClickable = false
            dueTimeTv.isEnabled = false
            checkBox.isChecked = false
        }
    }

    /**
     * Clears the earlier selection, sizes the tag dialog to 90% by 50% of the window, and shows
     * it. Selections are applied live through tagClickInterface, so OK and cancel both only close
     * the dialog and clear the search.
     */
    @RequiresApi(Build.VERSION_CODES.R)
    private fun selectTag() {
        clearTagField()
        Log.d("MYLISTTAG", "tag list select tag click  " + tagNameRecyclerAdapter.getTagList().size)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = windowManager.currentWindowMetrics
            val screenWidth = windowMetrics.bounds.width()
            val screenHeight = windowMetrics.bounds.height()

            val layoutParams = WindowManager.LayoutParams()
            layoutParams.width = (screenWidth * 0.9f).toInt()
            layoutParams.height = (screenHeight * 0.5f).toInt()

            tagmDialog.window?.attributes = layoutParams
        } else {
            val displayMetrics =  DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(displayMetrics)

            val screenWidth = displayMetrics.widthPixels
            val screenHeight = displayMetrics.heightPixels

            val layoutParams =  WindowManager.LayoutParams()
            layoutParams.copyFrom(tagmDialog.window?.attributes)
            layoutParams.width = (screenWidth * 0.9f).toInt()
            layoutParams.height = (screenHeight * 0.5f).toInt()

            tagmDialog.window?.attributes = layoutParams
        }
        tagmDialog.show()

        tagokBtn.setOnClickListener {
            tagmDialog.dismiss()
            tagsearchEt.setText("")
        }
        tagcancelBtn.setOnClickListener {
            tagmDialog.dismiss()
            tagsearchEt.setText("")
        }

        // Each keystroke passes the query to the adapter's filter, both while the text changes and
        // after it changes.
        tagsearchEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                tagNameRecyclerAdapter.filter.filter(s)
            }

            override fun afterTextChanged(s: Editable?) {

                tagNameRecyclerAdapter.filter.filter(s.toString())

            }
        })
    }


    private fun selectFromGallery() {



            // On Android 13 and later an image-only chooser starts with no permission step. On
            // older versions the read-permission path ends in checkPermission, which opens a
            // chooser for any type under PICK_PDF_REQUEST.
            val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
                addCategory(Intent.CATEGORY_OPENABLE)
                type = "image/*" // Allow selecting only images

            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

                val selectImageIntent = Intent.createChooser(intent, "Select Image")

                startActivityForResult(selectImageIntent, PICK_IMAGE_REQUEST)
            } else {
                getExternalStoragePermission()
                if (storagePermissionGranted) {
                    val permission = Manifest.permission.READ_EXTERNAL_STORAGE
                    checkPermission(permission, STORAGE_PERMISSION_CODE)
                }
            }
    }

    private fun requestCameraPermission() {
        // Without camera access, the request is handled in onRequestPermissionsResult, which
        // repeats the launch below. With access, the photo is written to a file from
        // createImageFile, shared through the app's FileProvider authority.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), REQUEST_CODE_PERMISSIONS)
        } else {
            val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            if (takePictureIntent.resolveActivity(packageManager) != null) {
                // Create the File where the photo should go
                var photoFile: File? = null
                try {
                    // An IOException leaves photoFile null and nothing is launched.
                    photoFile = createImageFile()
                } catch (ex: IOException) {
                    // Error occurred while creating the File
                }

                // Continue only if the File was successfully created
                if (photoFile != null) {
                    // Get the content URI for the photo file
                    val photoURI: Uri = FileProvider.getUriForFile(
                        this, "lanvevio.TaskTracker.fileprovider",
                        photoFile
                    )
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                    startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE)
                }
            }
        }
    }

    private fun selectPdf() {




            // Android 13 and later open a chooser for any file type directly. Older versions go
            // through the storage permission, and the picker opens only if access was already
            // granted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                val intent = Intent(Intent.ACTION_GET_CONTENT).apply {

                    addCategory(Intent.CATEGORY_OPENABLE)
                    type = "*/*" // Allow selecting all types of files

                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    val selectPdfIntent = Intent.createChooser(intent, "Select Pdf")
                    startActivityForResult(selectPdfIntent, PICK_PDF_REQUEST)
                }
            }else{
                getExternalStoragePermission()
              if (storagePermissionGranted) {
                    val permission = Manifest.permission.READ_EXTERNAL_STORAGE
                    checkPermission(permission, STORAGE_PERMISSION_CODE)
                }

            }

    }

    private fun requestPermission() {
        // Asks for storage write and microphone access together. No result branch handles this
        // request code, so recording starts only when the mic is pressed again.
        ActivityCompat.requestPermissions(
            this, arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO
            ),REQUEST_CODE_PERMISSION
        )
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setAllClickListeners() {
        // Clears all three file references so the next update sends no task_file part, and shows
        // the attach icon again.
        closeAttachmentIcon.setOnClickListener {
            attachmentTv.text = ""
            attachmentRelative.visibility = View.GONE
            attachmentIcon.visibility = View.VISIBLE
            cameraImageFile = null
            myFile = null
            file = null
        }
        closeIcon.setOnClickListener { finish() }
        // When the microphone is not granted, it requests access and returns false so this gesture
        // records nothing.
        recordView.setRecordPermissionHandler(object : RecordPermissionHandler {

            override fun isPermissionGranted(): Boolean {
                val recordPermissionAvailable = ContextCompat.checkSelfPermission(this@TaskDetailActivity,
                    Manifest.permission.RECORD_AUDIO)  ==  PackageManager.PERMISSION_GRANTED
                if (recordPermissionAvailable) {
                    return true
                }
                ActivityCompat.requestPermissions(this@TaskDetailActivity,
                    arrayOf(Manifest.permission.RECORD_AUDIO), 0)
                return false
            }
        })
        recordButton.setRecordView(recordView)
        // The 90000 ms limit matches the 90 s maximum set in MediaRecorderReady. Recordings
        // shorter than a second are not accepted.
        recordView.setCancelBounds(8f)
        recordView.setTimeLimit(90000)
        recordView.setLessThanSecondAllowed(false)
        recordView.setSlideToCancelText("Slide To Cancel")
       recordView.setOnRecordListener(
            TaskDetailRecordListener(this)
        )
        recordButton.setListenForRecord(true)
        recordButton.setOnRecordClickListener { _ ->
            Log.d("RecordButton", "RECORD BUTTON CLICKED")
        }

        recordView.setOnBasketAnimationEndListener {
            Log.d("RecordView", "Basket Animation Finished")
        }

        // Hold the mic icon to record, release to stop
        micIcon.setOnTouchListener { v, event ->
            when (event.action) {
                // Pressing starts recording through recordAudio. Returning true below consumes
                // every event, so no click is delivered to the icon.
                MotionEvent.ACTION_DOWN -> {
                    v.isPressed = true
                    micIcon.setImageDrawable(AppCompatResources.getDrawable(applicationContext, R.drawable.ic_playing))
                    recordAudio()

                }

                // ACTION_CANCEL is handled like ACTION_UP, so if the gesture is stolen by a parent
                // view, stopAudio still runs and the pressed state and icon are reset.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    v.isPressed = false
                    micIcon.setImageDrawable(AppCompatResources.getDrawable(applicationContext, R.drawable.ic_mic_disable))
                    stopAudio()
                }
            }
            true
        }
        // Each tap creates a new player for the local clip and starts it. The completion listener
        // releases the player and shows the play icon again.
        playIcon.setOnClickListener {
            pauseIcon.visibility = View.VISIBLE
            playIcon.visibility = View.GONE

            mediaPlayer = MediaPlayer()
            try {
                mediaPlayer!!.setDataSource(audioSavePathInDevice)
                mediaPlayer!!.prepare()
            } catch (e: IOException) {
                e.printStackTrace()
            }

            mediaPlayer!!.start()
            toast(this@TaskDetailActivity, resources.getString(R.string.recording_playing))
            mediaPlayer!!.setOnCompletionListener {
                if (!it.isPlaying) {
                    pauseIcon.visibility = View.GONE
                    playIcon.visibility = View.VISIBLE
                    Log.d("TESTING", "audioSavePathInDevice === $audioSavePathInDevice")
                    mediaPlayer!!.release()
                }
            }

        }
        // The pause icon is visible only after the play icon was tapped, so mediaPlayer is set by
        // then.
        pauseIcon.setOnClickListener {
            mediaPlayer!!.pause()
            playIcon.visibility = View.VISIBLE
            pauseIcon.visibility = View.GONE
        }
        // Discards the recorded clip from the form: the path and file reference are cleared and
        // the recorder row returns. The file stays on disk, and playback is stopped only if it is
        // running.
        closeMic.setOnClickListener {
            voiceTv.text = ""
            audioSavePathInDevice = ""
            voiceNoteFile = null
            playIcon.visibility = View.INVISIBLE
            pauseIcon.visibility = View.INVISIBLE
            voiceRecorderConstraint.visibility = View.VISIBLE
            recordedGroup.visibility = View.GONE
            try {
                if (mediaPlayer!!.isPlaying) {
                    mediaPlayer!!.stop()
                    mediaPlayer!!.release()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Only premium users get the tag dialog; others get the premium prompt.
        relativeTag.setOnClickListener {
            if (MyPreference.getPremium(this) == 1) {
                selectTag()
            } else {
                goPremiumDialog()
            }
        }
        yes.setOnClickListener {
            attachmentRequired = "1"
            yes.setBackgroundColor(resources.getColor(R.color.yes))
            no.setBackgroundColor(resources.getColor(R.color.default_color))
        }
        no.setOnClickListener {
            attachmentRequired = "0"
            yes.setBackgroundColor(resources.getColor(R.color.default_color))
            no.setBackgroundColor(resources.getColor(R.color.no))
        }
        // Below Android Q the download goes through askPermissions with the main attachment's
        // defaults. From Q on it downloads directly.
        downloadIcon.setOnClickListener {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                askPermissions()
            } else {
                isDownloadClicked = true
                val uri: Uri = Uri.parse(imageUrl)
                downloadFile(uri, fileName)
            }
        }
        downloadPpreviewIcon.setOnClickListener {
            val intent = Intent(this, PreviewImageActivity::class.java)
            intent.putExtra("camera_image_uri", imageUrl)
            startActivity(intent)
        }
        // The saved name is the text after the last "/". For example, ".../files/report.pdf" is
        // saved as "report.pdf".
        downloadCloseIcon.setOnClickListener {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                askPermissions(closeImageUrl, closeImageUrl.substring(closeImageUrl.lastIndexOf("/") + 1))
            } else {
                isDownloadClicked = true

                val uri: Uri = Uri.parse(closeImageUrl)
                val resultData = closeImageUrl
                // File name is the last path segment of the URL
                val closeFileName = resultData.substring(resultData.lastIndexOf("/") + 1)
                downloadFile(uri, closeFileName)
            }
        }
        previewCloseIcon.setOnClickListener {
            val intent = Intent(this, PreviewImageActivity::class.java)
            intent.putExtra("camera_image_uri", closeImageUrl)
            startActivity(intent)
        }
        // Reopening needs a confirmation. Only the positive button calls taskReopen.
        reOpenTask.setOnClickListener {
            AlertDialog.Builder(this).setMessage(R.string.reopen)
                .setPositiveButton(R.string.yes) { _, _ -> taskReopen() }
                .setNegativeButton(R.string.no, null).show()
        }
        bucketTv.setOnClickListener { openBucketList() }
        bucketRelative.setOnClickListener { openBucketList() }
        // Opening the assignee picker clears the tag selection, because tags are chosen relative
        // to the assignee.
        employeeTv.setOnClickListener {
            openEmployeeList()
            clearTagField()
        }
        employeeRelative.setOnClickListener {
            openEmployeeList()
            clearTagField()
        }
        // Checking enables the time controls and opens the picker. Unchecking disables them and
        // restores the placeholder under currentLanguage.
        checkBox.setOnClickListener {
            if (checkBox.isChecked) {
                dueTimeTv.isEnabled = true
                dueTimeIcon.isClickable = true
                dueTimeIcon.isEnabled = true
                dueTimeTv.isClickable = true
                dueTimeTv.setTextColor(resources.getColor(R.color.base_color))
                openTimePicker()
            } else {
                dueTimeTv.isEnabled = false
                dueTimeIcon.isClickable = false
                dueTimeIcon.isEnabled = false
                dueTimeTv.isClickable = false

                setAppLocale(this, currentLanguage)
                dueTimeTv.text = resources.getString(R.string.due_time)
                dueTimeTv.setTextColor(resources.getColor(R.color.my_gray))
            }
        }
        // This fires on every change, including code setting isChecked to false in bindDataToView,
        // openCalendar and onDueTimeSet, and each such change resets the time label to the
        // placeholder.
        checkBox.setOnCheckedChangeListener { it, _ ->
            if (!it.isChecked) {
                setAppLocale(this, LanguagePreferences.getLanguage(this).toString())
                dueTimeTv.text = resources.getString(R.string.due_time)
            }
        }
        dueDateTv.setOnClickListener { openCalendar() }
        dateIcon.setOnClickListener { openCalendar() }
        // The time icon only opens the picker while due time is enabled by the checkbox.
        dueTimeIcon.setOnClickListener {
            if (checkBox.isChecked) {
                openTimePicker()
            }
        }
        // A disabled view receives no clicks, so this listener works only while the checkbox has
        // enabled the label.
        dueTimeTv.setOnClickListener { openTimePicker() }
        attachmentIcon.setOnClickListener { chooseIntentToAttachFile() }
        // Each priority button colors itself, resets the other two and stores "1", "2" or "3" for
        // the update form.
        low.setOnClickListener {
            low.setBackgroundColor(resources.getColor(R.color.low))
            medium.setBackgroundColor(resources.getColor(R.color.default_color))
            high.setBackgroundColor(resources.getColor(R.color.default_color))
            priority = "1"
        }
        medium.setOnClickListener {
            medium.setBackgroundColor(resources.getColor(R.color.medium))
            low.setBackgroundColor(resources.getColor(R.color.default_color))
            high.setBackgroundColor(resources.getColor(R.color.default_color))
            priority = "2"
        }
        high.setOnClickListener {
            high.setBackgroundColor(resources.getColor(R.color.high))
            medium.setBackgroundColor(resources.getColor(R.color.default_color))
            low.setBackgroundColor(resources.getColor(R.color.default_color))
            priority = "3"
        }
        // Both actions are carried out by companion functions that receive this activity.
        updateTask.setOnClickListener { onUpdateTaskClick(this, it) }
        closeTask.setOnClickListener { onCloseTaskClick(this, it) }
    }

    private fun recordAudio() {

        // The clip goes to the app's external files directory under five random letters followed
        // by "AudioRecording.3gp". Without permission, access is requested and nothing is
        // recorded.
        if (checkAudioPermission()) {
            audioSavePathInDevice =
                getExternalFilesDir(null)?.absolutePath + "/" + createRandomAudioFileName(5) + "AudioRecording.3gp"

            MediaRecorderReady()

            val recordingStop = resources.getString(R.string.recording_stop)
            toast(recordingStop)
        } else {
            requestPermission()
        }
    }

    /**
     * Unlocks every control that disableClickable locks. For roles "2" and "4" the assignee is
     * then fixed: employeeId becomes the first employee's id, and tags are rebuilt without it. For
     * example, first employee "12" and tag ids 12, 15, 20 give 15 and 20. employeeList is filled
     * by then because detail observers attach after it arrives, and bindDataToView creates the
     * adapter before this runs.
     */
    private fun setClickable() {

        bucketRelative.isClickable = true
        bucketTv.isClickable = true
        bucketTv.isEnabled = true

        employeeRelative.isClickable = true
        employeeTv.isClickable = true
        employeeTv.isEnabled = true

        dateIcon.isClickable = true

        attachmentIcon.isClickable = true

        low.isClickable = true
        medium.isClickable = true
        high.isClickable = true

        yes.isClickable = true
        no.isClickable = true

        descriptionEl.isEnabled = true
        descriptionEl.isClickable = true

        checkBox.isEnabled = true
        checkBox.isClickable = true

        dueTimeIcon.isClickable = true
        dueTimeIcon.isEnabled = true

        dueTimeTv.isClickable = true

        dueDateTv.isEnabled = true
        dueDateTv.isClickable = true
        relativeTag.isClickable = true

        recordButton.visibility = View.VISIBLE
        deleteIcon.visibility = View.VISIBLE


        if (MyPreference.getRole(this).toString() == "2" || MyPreference.getRole(this).toString() == "4") {
            employeeRelative.isClickable = false
            employeeTv.isClickable = false
            employeeRelative.isEnabled = true
            employeeTv.isEnabled = true
            if (employeeList.size > 0) {
                employeeId = employeeList[0].id
                // The list is rebuilt from tagList with every tag whose id differs from the assignee.
                updatedTagList.clear()
                for (item in tagList) {
                    if (item.id != employeeId) {
                        updatedTagList.add(item)
                    }
                }
                tagNameRecyclerAdapter.notifyDataSetChanged()
            }
        }
        Log.d("TEDDDDDDDDSS", "data = $updatedTagList")
    }

    private fun stopAudio() {
        try {
            // stop() throws when the recorder is not running, for example when recordAudio lacked
            // permission and never created one. The catch block then skips the UI update.
            mediaRecorder.stop()
            mediaRecorder.release()
            voiceRl.visibility = View.VISIBLE
            voiceTv.text = "Audio Recording"
            playIcon.visibility = View.VISIBLE
            micIcon.visibility = View.INVISIBLE
            voiceNoteFile = File(audioSavePathInDevice)

            Log.d("VOICENOTEEE", "path audio = ${voiceNoteFile?.path} ===== $audioSavePathInDevice")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Stops the AudioRecorder, points voiceNoteFile at the saved path and shows the recorded-clip
     * row. When the recording was cancelled by a slide, the file on disk is deleted.
     */
    internal fun stopRecording(isSlideToCance: Boolean) {
        audioRecorder.stop()
        voiceNoteFile = File(audioSavePathInDevice)
        recordedGroup.visibility = View.VISIBLE
        voiceRecorderConstraint.visibility = View.GONE
        voiceTv.text = "Audio Recording"
        Log.d("VOICENOTEEE","path audio = ${voiceNoteFile?.path} ===== $audioSavePathInDevice")
        if (voiceNoteFile != null && isSlideToCance)
            voiceNoteFile?.delete()
    }


    private fun taskReopen() {
        // Only the progress bar is shown. The success observer hides it and fetches the details
        // again.
        progressBar.visibility = View.VISIBLE
        taskReOpenViewModel.taskReOpen(
            MyPreference.getToken(this).toString(), taskId)
    }

    private fun updateSeekBar() {
        try {
            // The bar value is the playback percentage. For example, position 15000 of 60000 ms
            // gives 25. The updater is rescheduled only while playing, so the loop ends by itself
            // on pause or completion.
            if (mewMediaPlayer.isPlaying) {
                mSeekBarTime.progress =
                    (mewMediaPlayer.currentPosition.toFloat() / mewMediaPlayer.duration * 100).toInt()
                handler.postDelayed(updater, 1000)
                Log.d(
                    "durationkkk", "updateSeekBar = ${
                        (mewMediaPlayer.currentPosition.toFloat() / mewMediaPlayer.duration * 100).toInt()
                    }"
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    // Refreshes the seek bar and the current playback time label
    private val updater = Runnable {
        // Runs every second while playing: it advances the bar, which schedules the next run, and
        // updates the elapsed-time label.
        try {
            updateSeekBar()
            val currentDuration = mewMediaPlayer.currentPosition.toLong()
            textCurrentTime.text = milliSecondsToTimer(currentDuration)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun MediaRecorderReady() {
        // Records from the microphone as 3GPP with AAC, up to 90 s, into audioSavePathInDevice.
        // The path must be set before this call.
        mediaRecorder = MediaRecorder()
        mediaRecorder!!.setAudioSource(MediaRecorder.AudioSource.MIC)
        mediaRecorder!!.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP)
        mediaRecorder!!.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
        mediaRecorder!!.setOutputFile(audioSavePathInDevice)
        mediaRecorder!!.setMaxDuration(90 * 1000)
        mediaRecorder.prepare()
        mediaRecorder.start()
        // The listener is registered after start(); reaching the 90 s cap stops and releases the
        // recorder through stopAudio, which keeps the recording and tells the user, so a later
        // stop on the same instance only fails and is logged.
        mediaRecorder.setOnInfoListener { mediaRecorder, what, extra ->
            mediaRecorderReadyLambda58(this, mediaRecorder, what, extra)
        }
    }

    /**
     * The defaults download the main attachment. The close-attachment button passes its own
     * address and file name. When access is requested instead, this request code has no result
     * branch, so the download needs another tap.
     */
    fun askPermissions(url: String = imageUrl, name: String = fileName) {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            ) {
                AlertDialog.Builder(this)
                    .setTitle("Permission required")
                    .setMessage("Permission required to save photos from the Web.")
                    .setPositiveButton("Accept") { dialogInterface, i ->
                        ActivityCompat.requestPermissions(
                            this,
                            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                            REQUEST_CODE_STORAGE_ACCESS
                        )
                    }
                    .setNegativeButton("Deny") { dialog, whichButton ->
                        dialog.dismiss()
                    }
                    .show()
            } else {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    REQUEST_CODE_STORAGE_ACCESS
                )
            }
        } else {
            // Runs only when storage access is already granted; the url and name must be set
            // by then.
            val uri = Uri.parse(url)
            downloadFile(this, uri, name)
        }
    }

    fun checkAudioPermission(): Boolean {
        val result = ContextCompat.checkSelfPermission(
            applicationContext,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        val result1 = ContextCompat.checkSelfPermission(
            applicationContext,
            Manifest.permission.RECORD_AUDIO
        )
        // Recording needs microphone access, and storage access below Android Q; either one
        // missing returns false.
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || result == PackageManager.PERMISSION_GRANTED) &&
                result1 == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Requests the permission when it is denied. Otherwise it opens a chooser for any type under
     * PICK_PDF_REQUEST, whichever picker led here.
     */
    fun checkPermission(permission: String, requestCode: Int) {
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_DENIED) {
            ActivityCompat.requestPermissions(this, arrayOf(permission), requestCode)
        } else {
            val intent = Intent()
            intent.type = "*/*"
            intent.action = Intent.ACTION_GET_CONTENT
            startActivityForResult(Intent.createChooser(intent, "Select Pdf"), PICK_PDF_REQUEST)
        }
    }

    /**
     * Draws length random characters from randomAudioFileName. With 16 letters and length 5 there
     * are 16^5 = 1048576 possible names.
     */
    fun createRandomAudioFileName(length: Int): String {
        val stringBuilder = StringBuilder(length)
        var i = 0
        while (i < length) {
            stringBuilder.append(randomAudioFileName[random!!.nextInt(randomAudioFileName.length)])
            i++
        }
        return stringBuilder.toString()
    }

    /**
     * Reads the display name for a content uri from the resolver. It returns an empty string when
     * the query gives no cursor.
     */
    fun ContentResolver.getFileName(fileUri: Uri): String {
        var name = ""
        val returnCursor: Cursor? = this.query(fileUri, null, null, null, null)
        if (returnCursor != null) {
            val nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            returnCursor.moveToFirst()
            name = returnCursor.getString(nameIndex)
            returnCursor.close()
        }
        return name
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Copies the picked file into the cache directory under its display name. Wrapping the
        // name in File(...).name keeps only the last path component.
        if (requestCode == PICK_PDF_REQUEST && resultCode == RESULT_OK) {
            Log.d("TESTiNG", "file = ${data?.data}")
            val uri = data?.data
            val parcelFileDescriptor: ParcelFileDescriptor? =
                contentResolver.openFileDescriptor(uri!!, "r", null)
            if (parcelFileDescriptor != null) {
                val fileDescriptor: FileDescriptor = parcelFileDescriptor.fileDescriptor
                val inputStream = FileInputStream(fileDescriptor)
                file = File(cacheDir, File(contentResolver.getFileName(uri)).name)
                inputStream.copyTo(FileOutputStream(file))
            }
            attachmentRelative.visibility = View.VISIBLE
            attachmentTv.text = file!!.name
            if (attachmentRelative.visibility == View.VISIBLE) {
                attachmentIcon.visibility = View.INVISIBLE
            }
            Log.d("TESTING", "file = " + file!!.name)
        }
        // The picked image is copied, prepared as an upload part with its original name, and then
        // the file field is replaced by the result of ImageCompresser. updateTask uploads that
        // result.
        if (requestCode == PICK_IMAGE_REQUEST && resultCode == RESULT_OK) {
            val uri = data?.data
            val parcelFileDescriptor: ParcelFileDescriptor? =
                contentResolver.openFileDescriptor(uri!!, "r", null)
            if (parcelFileDescriptor != null) {
                val fileDescriptor: FileDescriptor = parcelFileDescriptor.fileDescriptor
                val inputStream = FileInputStream(fileDescriptor)
                file = File(cacheDir, File(contentResolver.getFileName(uri)).name)
                inputStream.copyTo(FileOutputStream(file))
                getFile(file!!, uri)
                file = ImageCompresser().saveBitmapToFile(file!!)!!
            }
            currentPhotoPath = file!!.absolutePath
        }
        // The camera has already written to currentPhotoPath. The label shows the captured file's
        // name, while the file sent is the one returned by ImageCompresser.
        if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == RESULT_OK) {
            val capturedFile = File(currentPhotoPath)
            cameraImageFile = capturedFile
            attachmentTv.text = capturedFile.name
            file = ImageCompresser().saveBitmapToFile(cameraImageFile!!)!!
            attachmentIcon.visibility = View.INVISIBLE
            attachmentRelative.visibility = View.VISIBLE
        }
    }

    /**
     * finish() after super ends the screen even when the back handling alone would not.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    /**
     * Opens the premium checkout page in the browser when the premium dialog's button is used.
     */
    override fun onButtonClicked() {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse("https://app-host.example/app/checkout")
        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The locale is applied before setContentView, so the layout inflates in it.
        setAppLocale(this, LanguagePreferences.getLanguage(this).toString())
        setContentView(R.layout.activity_task_detail)
        // initViews must come first because the observers and listeners use its views. hitApi must
        // follow initObservables because it calls the view models.
        initViews()
        initObservables()
        hitApi()
        setAllClickListeners()
        currentLanguage = LanguagePreferences.getLanguage(this).toString()
    }



    override fun onDestroy() {
        try {
            // Each player is stopped and released only while it is playing.
            if (mediaPlayer != null) {
                if (mediaPlayer!!.isPlaying) {
                    mediaPlayer!!.stop()
                    mediaPlayer!!.release()
                }
            }
            if (mewMediaPlayer != null) {
                if (mewMediaPlayer!!.isPlaying) {
                    mewMediaPlayer!!.stop()
                    mewMediaPlayer!!.release()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            // Dismissed here so the dialog does not outlive the activity window.
            progressDialog.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }
    override fun onPause() {
        super.onPause()
        try {
            // Resets the player UI and dismisses the progress dialog whenever the screen leaves
            // the foreground.
            mSeekBarTime.progress = 0
            play.setImageResource(R.drawable.ic_play_arrow_24)
            progressDialog.dismiss()
            if (mediaPlayer != null) {
                if (mediaPlayer!!.isPlaying) {
                    mediaPlayer!!.stop()
                    mediaPlayer!!.release()
                }
            }
            if (mewMediaPlayer != null) {
                if (mewMediaPlayer!!.isPlaying) {
                    mewMediaPlayer!!.stop()
                }
                // The server player is released in every case, even when it was not playing,
                // before the new instance is created.
                mewMediaPlayer!!.release()
                // Only mewMediaPlayer gets a fresh instance here, set up again while the voice-note
                // player is shown. mediaPlayer keeps its old, possibly released, object.
                mewMediaPlayer = MediaPlayer()
                if (playerGroup.visibility == View.VISIBLE && !isFinishing) {
                    initPlayer()
                    initMediaPlayer()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Both SearchView callbacks pass the query to the tag adapter's filter. Returning false leaves
     * the SearchView's default handling in place.
     */
    override fun onQueryTextChange(newText: String?): Boolean {
        tagNameRecyclerAdapter.filter.filter(newText)
        return false
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        tagNameRecyclerAdapter.filter.filter(query)
        return false
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Storage results only show a granted or denied toast here. The download retry is handled
        // at the end of this method.
        if (requestCode == STORAGE_PERMISSION_CODE) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, resources.getString(R.string.storage_granted), Toast.LENGTH_SHORT).show()
                // Permission granted, proceed with your desired operation
            } else {
                Toast.makeText(this, resources.getString(R.string.storage_denied), Toast.LENGTH_SHORT).show()
                // Permission denied
            }
        } else if (requestCode == REQUEST_CODE_PERMISSIONS) {
            // Repeats the camera launch from requestCameraPermission once camera access is granted
            // and a camera app is available.
            if (grantResults.isNotEmpty()) {
                val firstResult = grantResults[0]
                val imageCaptureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                if (firstResult == PackageManager.PERMISSION_GRANTED &&
                    imageCaptureIntent.resolveActivity(this.packageManager) != null) {

                    // Create the File where the photo should go
                    var photoFile: File? = null
                    try {
                        photoFile = createImageFile()
                    } catch (ex: IOException) {
                        // Error occurred while creating the File
                    }

                    // Continue only if the File was successfully created
                    if (photoFile != null) {
                        val photoUri = FileProvider.getUriForFile(
                            this, "lanvevio.TaskTracker.fileprovider", photoFile
                        )
                        imageCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
                        startActivityForResult(imageCaptureIntent, REQUEST_IMAGE_CAPTURE)
                    }
                }
            }
        } else if (requestCode == REQUEST_IMAGE_PICK_PERMISSION) {
            if (grantResults.isNotEmpty()) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    val imageCaptureIntent = Intent(MediaStore.ACTION_PICK_IMAGES)
                    if (imageCaptureIntent.resolveActivity(this.packageManager) != null) {

                        // Create the File where the photo should go
                        var photoFile: File? = null
                        try {
                            photoFile = createImageFile()
                        } catch (ex: IOException) {
                            // Error occurred while creating the File
                        }

                        // Continue only if the File was successfully created
                        if (photoFile != null) {
                            val photoUri = FileProvider.getUriForFile(
                                this, "lanvevio.TaskTracker.fileprovider", photoFile
                            )
                            imageCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
                            startActivityForResult(imageCaptureIntent, PICK_IMAGE_REQUEST)
                        }
                    }
                }
            }
        }
        // Runs after the branches above. When storage access is granted after a download tap, the
        // main attachment is downloaded.
        if (requestCode == STORAGE_PERMISSION_CODE && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (isDownloadClicked) {
                val uri = Uri.parse(imageUrl)
                downloadFile(this, uri, fileName)
            }
        }
    }

    override fun onRestart() {
        super.onRestart()
        // Fetches the details again on return, for example from the close screen, so the form
        // shows the current server state.
        hitApi()
    }

    fun openCalendar() {
        // If a due time was set, it is cleared, because the new date may make it invalid.
        // Unchecking also resets the label through the change listener.
        if (!dueTimeTv.text.equals(resources.getString(R.string.due_time))){
            checkBox.isChecked =false
            dueTimeTv.isEnabled = false
            dueTimeTv.isClickable= false
            dueTimeIcon.isClickable =false
            dueTimeIcon.isEnabled = false

        }
        setAppLocale(this, "en")
        val c = Calendar.getInstance()
        val year = c[Calendar.YEAR]
        val month = c[Calendar.MONTH]
        val day = c[Calendar.DAY_OF_MONTH]

        //Date Picker Dialog
        val datePickerDialog: DatePickerDialog
        // The picker opens under an English locale, and onCalendarDismiss restores the saved
        // language afterwards. minDate is set one second before now, so today can still be chosen.
        datePickerDialog = DatePickerDialog(this, R.style.MySpinnerDatePickerStyle,
            AddTaskDateSetListener(this, 1), year, month, day
        )
        datePickerDialog.setOnCancelListener(AddTaskCancelListener(this, 1))

        //Minimum Date
        datePickerDialog.datePicker.minDate = System.currentTimeMillis() - 1000
        datePickerDialog.show()
    }

    fun openTimePicker() {
        setAppLocale(this, "en")
        val c = Calendar.getInstance()
        val hour = c[Calendar.HOUR_OF_DAY]
        val minute = c[Calendar.MINUTE]
        val timePickerDialog: TimePickerDialog
        // A 12-hour picker that starts at the current time. Its cancel listener is attached after
        // show().
        timePickerDialog = TimePickerDialog(this,
            R.style.MySpinnerDatePickerStyle, AddTaskTimeSetListener(this, 1), hour, minute, false
        )
        timePickerDialog.show()
        timePickerDialog.setOnCancelListener(AddTaskTimeCancelListener(this, timePickerDialog, 1))

    }

    /**
     * Sets the JVM default locale and updates this context's resources, so strings loaded
     * afterwards use the given language.
     */
    fun setAppLocale(context: Context, language: String) {
        val locale = Locale(language)
        Locale.setDefault(locale)
        val config: Configuration = applicationContext.getResources().getConfiguration()
        config.setLocale(locale)

        context.createConfigurationContext(config)
        context.resources.updateConfiguration(config, applicationContext.resources.displayMetrics)
    }

    /**
     * position indexes the adapter's current list, which may be filtered. Checking adds the id and
     * full name; unchecking removes their first equal entries. The label is the name list with
     * brackets removed, so "[X Y, Z W]" shows as "X Y, Z W", and an empty list shows the
     * placeholder.
     */
    override fun tagClickInterface(position: Int, isChecked: Boolean, id: String) {
        val data = tagNameRecyclerAdapter.getTagList()[position] as EmployeeData
        Log.d("DATARRE", "size = ${tagNameRecyclerAdapter.getTagList().size}")
        if (isChecked) {
            myTagArray.add(data.id)
            myagNameArray.add(data.fname + " " + data.lname)
        } else {
            myTagArray.remove(data.id)
            myagNameArray.remove(data.fname + " " + data.lname)
        }
        selectTagTv.setText(
            myagNameArray.toString().replace("[", "").replace("]", "")
        )
        Log.d("DATARREEEE", "size = $myagNameArray")
        if (myagNameArray.size == 0) {
            selectTagTv.text = resources.getString(R.string.select_tag)
        }
        tagNameRecyclerAdapter.notifyDataSetChanged()
    }


    // Builds the multipart form from the screen fields, attaches the task file and/or voice note
    // when present, and hands the request to the view model.
    fun updateTask() {
        // Locks touch before the request is built; the validation path that returns early gives it back.
        this.disableTouch()
        // The placeholder label means no time. If the checkbox is on and the time is empty, the
        // update aborts and touch is restored.
        if (dueTimeTv.text.toString().trim().equals(resources.getString(R.string.due_time), ignoreCase = true)
        ) {
            dueTime = ""
        } else {
            dueTime = dueTimeTv.text.toString()
        }
        if (checkBox.isChecked) {
            if (dueTime.isEmpty()) {
                toast(this, resources.getString(R.string.please_select_due_time))
                enableTouch(this)
                return
            }

        }
        // Unchecking sends an empty due time even if a time is still shown.
        if (!checkBox.isChecked) {
            dueTime = ""
        }
        progressBar.visibility = View.VISIBLE

        progressDialog.show()
        // Four shapes, chosen by whether a task file and a voice note are present. Every shape
        // carries the same ten text fields. The file goes as "task_file", the clip as "voicenote",
        // and both go together when both exist.
        if (file != null && voiceNoteFile == null) {


            var multipartBody: MultipartBody
            multipartBody = file!!.let {
                MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("project_id", bucketId)
                    .addFormDataPart("assignedto", employeeId)
                    .addFormDataPart("description", description)
                    .addFormDataPart("taskid", taskId)
                    .addFormDataPart("duedate", dueDate)
                    .addFormDataPart("priority", priority)
                    .addFormDataPart("closeattachment", attachmentRequired)
                    .addFormDataPart("duetime", dueTime)
                    .addFormDataPart("tag_members", tagApiList)
                    .addFormDataPart("checkvoicenote", checkvoicenote)
                    .addFormDataPart(
                        "task_file",
                        it.name,
                        it.asRequestBody("/*/".toMediaTypeOrNull())
                    ).build()
            }

            updateViewModel.updateTask(MyPreference.getToken(this).toString(), multipartBody)

        } else if (voiceNoteFile != null && file == null) {
            // Voice note only: the clip is uploaded as "voicenote" under its generated file name.
            var multBody: MultipartBody
            multBody = voiceNoteFile!!.let {
                MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("project_id", bucketId)
                    .addFormDataPart("assignedto", employeeId)
                    .addFormDataPart("description", description)
                    .addFormDataPart("taskid", taskId)
                    .addFormDataPart("duedate", dueDate)
                    .addFormDataPart("priority", priority)
                    .addFormDataPart("closeattachment", attachmentRequired)
                    .addFormDataPart("duetime", dueTime)
                    .addFormDataPart("tag_members", tagApiList)
                    .addFormDataPart("checkvoicenote", checkvoicenote)
                    .addFormDataPart(
                        "voicenote",
                        it.name,
                        it.asRequestBody("3gp/*".toMediaTypeOrNull())
                    ).build()
            }

            updateViewModel.updateTask(MyPreference.getToken(this).toString(), multBody)
        } else if (voiceNoteFile != null && file != null) {
            // Both files present: the voice note part is added before the task file part.
            var multiBody: MultipartBody


            multiBody = voiceNoteFile!!.let {
                file!!.let { it1 ->
                    MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("project_id", bucketId)
                        .addFormDataPart("assignedto", employeeId)
                        .addFormDataPart("description", description)
                        .addFormDataPart("taskid", taskId)
                        .addFormDataPart("duedate", dueDate)
                        .addFormDataPart("priority", priority)
                        .addFormDataPart("closeattachment", attachmentRequired)
                        .addFormDataPart("duetime", dueTime)
                        .addFormDataPart("tag_members", tagApiList)
                        .addFormDataPart("checkvoicenote", checkvoicenote)
                        .addFormDataPart(
                            "voicenote",
                            it.name,
                            it.asRequestBody("3gp/*".toMediaTypeOrNull())
                        )
                        .addFormDataPart(
                            "task_file",
                            it1.name,
                            it1.asRequestBody("/*/".toMediaTypeOrNull())
                        )
                        .build()

                }

            }
            updateViewModel.updateTask(MyPreference.getToken(this).toString(), multiBody)

        } else {
            // No files: only the text fields are sent. checkvoicenote still tells the server
            // whether the existing note was removed.
            val multipartBody: MultipartBody = MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("project_id", bucketId)
                .addFormDataPart("assignedto", employeeId)
                .addFormDataPart("description", description)
                .addFormDataPart("taskid", taskId)
                .addFormDataPart("duedate", dueDate)
                .addFormDataPart("priority", priority)
                .addFormDataPart("closeattachment", attachmentRequired)
                .addFormDataPart("duetime", dueTime)
                .addFormDataPart("tag_members", tagApiList)
                .addFormDataPart("checkvoicenote", checkvoicenote)
                .build()


            updateViewModel.updateTask(MyPreference.getToken(this).toString(), multipartBody)
        }
    }


    // Forwarders that pass click, dialog, picker and player callbacks on to their handlers,
    // plus the recorder and permission callbacks.
    companion object {

        /**
         * Cancels the given dialog. The which argument is not used.
         */
        fun handleStoragePermissionDialog57(dialog: DialogInterface, which: Int) { askPermissions71(dialog, which) }
        private fun askPermissions70(activity: TaskDetailActivity, dialog: DialogInterface, which: Int) {
            ActivityCompat.requestPermissions(
                activity,
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                activity.REQUEST_CODE_STORAGE_ACCESS
            )
            activity.finish()
        }
        private fun askPermissions71( dialog: DialogInterface, which: Int) { dialog.cancel() }
        /**
         * Forwarders that invoke the activity's player methods from outside. handleUpdater6 runs
         * one refresh, which schedules the next while playback continues.
         */
        fun handleInitPlayer1(activity: TaskDetailActivity, view: View) { activity.initPlayerPlayPause() }
        @JvmStatic fun handleUpdater6(activity: TaskDetailActivity) { activity.updater.run() }

        // Stops playback and tells the user once the recorder hits its maximum duration
        private fun mediaRecorderReadyLambda58(activity: TaskDetailActivity, recorder: MediaRecorder, what: Int, extra: Int) {
            // Only the maximum-duration event is handled; other recorder info codes are ignored.
            if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
                activity.stopAudio()
                toast(activity, activity.resources.getString(R.string.recording_limit_completed))
            }
        }

        /**
         * Both list forwarders dismiss whichever dialog the dialog field currently holds.
         */
        fun handleOpenEmployeeList60(activity: TaskDetailActivity, view: View) { activity.dialog.dismiss() }
        /**
         * Passes the picked values unchanged to onDueTimeSet and onDueDateSet.
         */
        @JvmStatic fun handleOpenTimePicker68(activity: TaskDetailActivity, view: TimePicker, hour: Int, minute: Int) { activity.onDueTimeSet(view, hour, minute) }
        fun handleOpenBucketList59(activity: TaskDetailActivity, view: View) { activity.dialog.dismiss() }

        fun handleInitPlayer5(activity: TaskDetailActivity, mediaPlayer: MediaPlayer): Unit = activity.initPlayerCompletion(mediaPlayer)
        @JvmStatic fun handleOpenCalendar66(activity: TaskDetailActivity, view: DatePicker, year: Int, month: Int, day: Int) { activity.onDueDateSet(view, year, month, day) }
        /**
         * Same behavior as the tag dialog's OK and cancel buttons.
         */
        fun handleSelectTag43(activity: TaskDetailActivity, view: View) { activity.tagmDialog.dismiss(); activity.tagsearchEt.setText("") }
        /**
         * Guesses the MIME type from the attachment's file name. "a.png" gives "image/png" and
         * true, "a.pdf" gives false, and an unknown extension gives null and false. runOnUiThread
         * makes the visibility change run on the main thread from any caller.
         */
        @JvmStatic fun handleBindDataToView7(activity: TaskDetailActivity) { activity.runOnUiThread(DownloadIconVisibilityRunnable(URLConnection.guessContentTypeFromName(activity.imageUrl)?.startsWith("image") == true, activity)) }
        /**
         * Same test as above, for the close attachment's address.
         */
        @JvmStatic fun handleBindDataToView8(activity: TaskDetailActivity) { activity.runOnUiThread(CloseIconVisibilityRunnable(URLConnection.guessContentTypeFromName(activity.closeImageUrl)?.startsWith("image") == true, activity)) }

        /**
         * Validates the form and starts the update. The due date label is checked for the
         * placeholder, then parsed, and an empty description stops with a toast.
         */
        private fun onUpdateTaskClick(
            activity: TaskDetailActivity,
            view: View
        ) {
            activity.apply {
                val pattern = "dd/MM/yyyy"
                val sdf = SimpleDateFormat(pattern)
                // Throws if the due date text is not in dd/MM/yyyy form; the placeholder is
                // reported before parsing is attempted.
                if (dueDateTv.text == resources.getString(R.string.due_date)) {
                    toast(resources.getString(R.string.please_select_due_date))
                    return
                }
                // Parses with the dd/MM/yyyy pattern. Any other text reaching here throws out of
                // the click handler.
                val mDate = sdf.parse(dueDateTv.text.toString().trim())
                Calendar.getInstance().time = mDate

                val challengeTime = mDate.time

                myTime = Calendar.getInstance()
                myTime = Calendar.getInstance()
                val calendar = Calendar.getInstance()
                val hour = calendar.get(Calendar.HOUR_OF_DAY)
                val minute = calendar.get(Calendar.MINUTE)

                myTime.set(
                    Calendar.DAY_OF_MONTH,
                    Integer.parseInt(dueDateTv.text.toString().trim().split("/")[0])
                )
                myTime.set(Calendar.HOUR_OF_DAY, hour)
                myTime.set(Calendar.MINUTE, minute)

                when {
                    dueDateTv.text == resources.getString(R.string.due_date) -> {
                        val text = resources.getString(R.string.please_select_due_date)
                        toast(text)
                    }
                    descriptionEl.editText?.text.toString().trim().isEmpty() -> {
                        val text = resources.getString(R.string.please_select_description)
                        toast(text)
                    }
                    else -> {
                        dueDate = dueDateTv.text.toString().trim()
                        description = descriptionEl.editText?.text.toString().trim()
                        // Tag ids are joined with commas, so "4" and "9" become "4,9". Because
                        // clearTagField runs when the tag dialog opens, only selections made since
                        // the last opening are sent, and an empty string if none were made.
                        tagApiList = myTagArray.joinToString(",")
                        updateTask()
                    }
                }
            }
        }

        private fun onCloseTaskClick(
            activity: TaskDetailActivity,
            view: View
        ) {
            activity.apply {
                // Restores the saved language first, since the pickers may have left the locale
                // set to English.
                setAppLocale(this, LanguagePreferences.getLanguage(this).toString())
                val closeActivity = Intent(this, CloseTaskActivity::class.java)

                closeActivity.putExtra("task_id", taskId)
                closeActivity.putExtra("isTask", isTaskScreen)
                closeActivity.putExtra("isNotification", isNotification)
                closeActivity.putExtra("emp_id", empId)
                // The "name" extra carries the project name when the screen was opened from a
                // department, and the assignee name otherwise. Both values come from the last
                // bind.
                if (!isDepartmentClicked) {
                    closeActivity.putExtra("name", name)
                } else {
                    closeActivity.putExtra("name", projectName)
                }
                closeActivity.putExtra("department_id", departmentId)
                closeActivity.putExtra("check_close_attachment", checkClosedAttachment)
                startActivity(closeActivity)

                Log.d("TASKIDDD", "emp id close button click==== $empId")
            }
        }
    }
}
