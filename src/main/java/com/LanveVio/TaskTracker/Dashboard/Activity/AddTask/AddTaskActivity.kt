/*
 * Collects the fields of a new task on one screen and sends them to the server through
 * AddTaskViewModel. onCreate sets the screen up in a fixed order: it applies the saved language,
 * builds the views and the two reusable dialogs, registers observers for the bucket, employee and
 * recurring lists, attaches click listeners, sends the three list requests with the stored token,
 * and last creates the ViewModel that posts the task. Each choice made in a dialog or button is
 * kept in an activity field (projectId, the assignee id list, tag ids, priority, recurringTask,
 * attachmentRequired, the weekend flags, dueTime). The save button checks those fields in turn and
 * packs them into one of four requests, depending on whether an attached file and a recorded voice
 * note are present. Companion functions take the activity as a parameter and change its fields, so
 * the date, time, tag and weekend handlers share the same state as the instance.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.AddTask

import android.app.Dialog
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.net.Uri
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.RadioGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.BucketGet.BucketGetViewModel
import com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.EmployeeGet.EmployeeGetViewModel
import com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.EmployeeGet.ShowMultipleEmpRecyclerAdapter
import com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.Recurring.RecurringViewModel
import com.LanveVio.TaskTracker.Dashboard.Dialog.GoPremiumDialog
import com.LanveVio.TaskTracker.GeneralClass.AssignToRecyclerAdapter
import com.LanveVio.TaskTracker.GeneralClass.ClickInterface
import com.LanveVio.TaskTracker.GeneralClass.RecyclerClickInterface
import com.LanveVio.TaskTracker.GeneralClass.TagClickInterface
import com.LanveVio.TaskTracker.GeneralClass.TagNameRecyclerAdapter
import com.LanveVio.TaskTracker.GeneralClass.toast
import com.LanveVio.TaskTracker.Networking.ApiCall
import com.LanveVio.TaskTracker.Networking.RestApi
import com.devlomi.record_view.RecordButton
import com.devlomi.record_view.RecordView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputLayout
import java.io.File
import java.util.ArrayList
import java.util.Random
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Environment
import android.provider.Settings
import android.util.DisplayMetrics
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.EmployeeGet.Data
import com.LanveVio.TaskTracker.GeneralClass.MyPreference
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import android.graphics.Color
import android.view.LayoutInflater
import android.view.Window
import com.LanveVio.TaskTracker.GeneralClass.disableTouch
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.provider.MediaStore
import android.widget.DatePicker
import androidx.core.content.FileProvider
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.BucketGet.BucketGetFactory
import com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.BucketGet.BucketGetRepo
import com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.EmployeeGet.EmployeeGetFactory
import com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.EmployeeGet.EmployeeGetRepo
import com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.Recurring.RecurringFactory
import com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.Recurring.RecurringRepo
import com.LanveVio.TaskTracker.GeneralClass.LanguagePreferences
import java.util.Calendar
import android.annotation.SuppressLint
import android.app.TimePickerDialog
import android.widget.AdapterView
import android.widget.TimePicker
import com.devlomi.record_view.RecordPermissionHandler
import java.sql.Time
import com.LanveVio.TaskTracker.GeneralClass.enableTouch
import java.text.NumberFormat
import android.content.ContentResolver
import android.provider.OpenableColumns
import android.content.Context
import android.os.Bundle
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentTransaction
import com.LanveVio.TaskTracker.GeneralClass.ImageCompresser
import java.io.FileInputStream
import java.io.FileOutputStream
import lanvevio.TaskTracker.R

/**
 * Implements the callbacks of the assignee and tag list adapters, the removal callback
 * clickInterface, a search-view listener and the premium dialog callback, so those adapters and
 * dialogs report selections back to the fields of this instance.
 */
class AddTaskActivity : AppCompatActivity(), ClickInterface, RecyclerClickInterface, TagClickInterface, SearchView.OnQueryTextListener,
     GoPremiumDialog.Clicked {
     private lateinit var myRecyclerView: RecyclerView
     lateinit var micIcon: AppCompatImageView
     lateinit var pauseIcon: AppCompatImageView
     lateinit var playIcon: AppCompatImageView
     lateinit var closeMic: AppCompatImageView
     private lateinit var recordButton: RecordButton
     private lateinit var recordView: RecordView
     /**
      * Set from currentPhotoPath once the camera returns a picture and set back to null by
      * clearAttachment.
      */
     private var cameraImageFile: File? = null


     /** Select Tag variables  */
     lateinit var selectTagTv: AppCompatTextView
     lateinit var selectTagRecyclerView: RecyclerView
     lateinit var selectTagRecyclerAdapter: ShowMultipleEmpRecyclerAdapter
     lateinit var tagmDialog: Dialog
     lateinit var tagIcon: AppCompatImageView
     private lateinit var tagNameRecyclerAdapter: TagNameRecyclerAdapter
     private lateinit var tagcancelBtn: AppCompatButton
     private lateinit var tagokBtn: AppCompatButton
     private lateinit var tagsearchEt: AppCompatEditText
     lateinit var viewTag: View
     /**
      * requestFile, body and requestBody are filled by getFile from the latest picked file; being
      * lateinit, reading any of them before a file has been picked throws.
      */
     lateinit var requestFile: RequestBody
     lateinit var body: MultipartBody.Part
     lateinit var requestBody: MultipartBody
     lateinit var audioRecorder: AudioRecorder

     /** Screen variables  */
     lateinit var closeIcon: AppCompatImageView
     lateinit var saveBtn: AppCompatButton
     lateinit var previewAttachment: AppCompatImageView
     private lateinit var random: Random

     /** Bucket Select dialog variables  */
     lateinit var bucketIcon: AppCompatImageView
     lateinit var bucketRelative: AppCompatTextView
     lateinit var bucketTv: AppCompatTextView
     lateinit var dialog: Dialog

     /** Employee Select dialog variables  */
     lateinit var employeeIcon: AppCompatImageView
     lateinit var employeeRelative: AppCompatTextView
     lateinit var mDialog: Dialog
     private lateinit var searchEt: AppCompatEditText
     private lateinit var okBtn: AppCompatButton
     /**
      * Sized to the employee count each time the employee list arrives.
      */
     private lateinit var checkedItems: BooleanArray
     /**
      * True while the assignee dialog is open; onQueryTextChange uses it to decide which adapter
      * to filter, and the dialog's buttons and onBackPressed set it back to false.
      */
     private var isAssignedToClick = false
     private var isEmpSelected = false
     /**
      * Becomes true once the tag member list has arrived; until then both tag entry points refuse
      * to open the tag dialog and show a wait message.
      */
     private var isEmployeeHitted = false
     /**
      * True while the tag dialog is open; the tag dialog's OK and Cancel handlers and
      * onBackPressed set it back to false.
      */
     private var isTagClick = false
     /**
      * Set to true only by getExternalStoragePermission, when READ_EXTERNAL_STORAGE is already
      * granted; nothing in this class sets it back to false.
      */
     private var storagePermissionGranted = false
     private lateinit var mediaPlayer: MediaPlayer
     private lateinit var mediaRecorder: MediaRecorder

     /*  Due Dates variables in Date format*/
     lateinit var dueDateIcon: AppCompatImageView
     lateinit var dueDateTv: AppCompatTextView

    /*Due time find the variable now*/
     lateinit var dueTimeIcon: AppCompatImageView
     lateinit var dueTimeTv: AppCompatTextView

     /*  Priority Buttons*/
     lateinit var pHigh: AppCompatButton
     lateinit var pMedium: AppCompatButton
     lateinit var pLow: AppCompatButton

     /*  Recurring Task buttons  */
     lateinit var yes: AppCompatButton
     lateinit var no: AppCompatButton
     lateinit var recurringTv: AppCompatTextView
     lateinit var recurringIcon: AppCompatImageView
     private lateinit var recurringRadioGroup: RadioGroup
     private lateinit var recurringGroup: Group
     private lateinit var tagGroup: Group

     /*  Saturday and Sunday Buttons*/
     lateinit var saturdayYes: AppCompatButton
     lateinit var saturdayNo: AppCompatButton
     lateinit var sundayYes: AppCompatButton
     lateinit var sundayNo: AppCompatButton
     private lateinit var sundayRadioGroup: RadioGroup
     private lateinit var saturdayRadioGroup: RadioGroup

    //** Voice recorder and Attachment Layout variables  */

     lateinit var voiceRecorderConstraint: ConstraintLayout
     lateinit var voicePlayerGroup: Group
     lateinit var voiceTv: AppCompatTextView
     lateinit var voiceRl: ConstraintLayout
     /**
      * Set by stopRecording from audioSavePathInDevice and set to null by onDeleteVoiceClick,
      * together with voiceTv, so a non-empty voice label goes with a non-null file when the save
      * button builds a voice-note request.
      */
     var voiceNoteFile: File? = null
     lateinit var attachRelative: ConstraintLayout
     lateinit var dis: List<String>
     lateinit var attachmentIcon: AppCompatImageView
     lateinit var progressDialog : Dialog
     /**
      * Written by createImageFile before the camera starts and by the pick handlers after copying;
      * the camera result handler reads it, because the camera app writes to the URI given in
      * EXTRA_OUTPUT and returns no path.
      */
     private lateinit var currentPhotoPath: String
     private lateinit var addTaskViewModel: AddTaskViewModel
     lateinit var closeAttachmentIcon: AppCompatImageView
     lateinit var attachmentTv: AppCompatTextView
     lateinit var checkBox: AppCompatCheckBox
     lateinit var selectEmpTv: AppCompatTextView
     lateinit var recyclerView: RecyclerView
     private lateinit var assignToRecyclerAdapter: AssignToRecyclerAdapter
     lateinit var recyclerAdapter: ShowMultipleEmpRecyclerAdapter
     lateinit var employeeGetViewModel: EmployeeGetViewModel
     lateinit var bucketGetViewModel: BucketGetViewModel
     lateinit var progressBar: ProgressBar
     lateinit var recurringViewModel: RecurringViewModel
     lateinit var descriptionIl: TextInputLayout
     /**
      * The file the save button uploads as task_file: the cached copy of a picked document, or the
      * File returned by ImageCompresser for a picked or captured image.
      */
     lateinit var file: File
     lateinit var myFile: File
     private lateinit var cancelBtn: AppCompatButton
     /**
      * Request codes: the permission codes are matched in onRequestPermissionsResult and the
      * activity codes in onActivityResult, so each must stay unique within its own handler.
      */
     private val REQUEST_CODE_PERMISSION = 102
     /**
      * Id of the first employee in the employee response, filled only for roles "2" and "4"; the
      * save button then makes it the only assignee.
      */
     private var mySelf = ""
     /**
      * Comma-joined assignee ids, rebuilt from the id list on every save.
      */
     private var empList = ""
     private var tagApiList = ""
     /**
      * Sent as is_saturday and is_sunday; each holds "1" or "0" and falls back to "0" when the
      * first recurring option is picked.
      */
     private var isSaturday = "0"
     private var isSunday = "0"
     private val STORAGE_PERMISSION_CODE = 1001
     private val REQUEST_CODE_PERMISSIONS = 110
     private val REQUEST_IMAGE_PICK_PERMISSION = 1100
     private val REQUEST_IMAGE_CAPTURE = 1
     private val PICK_PDF_REQUEST = 101
     private val PICK_IMAGE_REQUEST = 108
     /**
      * The recvalue of the chosen recurring row; the save button forces "0" when the label still
      * reads the localized "never" text.
      */
     private var recurringTask = "0"
     /**
      * Sent as closeattachment; starts at "0" and the yes and no buttons switch it between "1" and
      * "0".
      */
     private var attachmentRequired = "0"
     /**
      * Empty until a priority button sets "1" (low), "2" (medium) or "3" (high); the save button
      * refuses to send while it is empty.
      */
     private var priority = ""
     var projectId = ""
     /**
      * Overwritten on every save with either an empty string or the picked time text before it is
      * sent.
      */
     private var dueTime = "null"
     /**
      * Ids of the checked assignees in the order they were checked; tagNameArray holds their names
      * at matching positions, and selectTag compares tag ids against it position by position.
      */
     private var array = mutableListOf<String>()
     /**
      * Ids of the checked tags; the same list object is handed to TagNameRecyclerAdapter, so the
      * adapter and this activity see one shared list.
      */
     private var myTagArray = mutableListOf<String>()
     var audioSavePathInDevice: String = ""
     /**
      * Pool of sixteen letters from which createRandomAudioFileName draws each character.
      */
     private var randomAudioFileName = "ABCDEFGHIJKLMNOP"
     /**
      * Refreshed by every setAppLocale call from the stored language preference, so it always
      * names the user's language, even while "en" is in force for a picker.
      */
     private var currentLanguage = ""
     /**
      * One API client shared by the four repositories built in observeLiveData and observals.
      */
     private val apiCall = RestApi.getInstance().create(ApiCall::class.java)
     private var tagNameArray = mutableListOf<String>()
     /**
      * Display names of the checked tags, kept in step with myTagArray for the tag label.
      */
     private var myagNameArray = mutableListOf<String>()
     private var bucketList = ArrayList<com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.BucketGet.Data>()
     private var newEmpList = ArrayList<com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.EmployeeGet.Data>()
     private var employeeList = ArrayList<com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.EmployeeGet.Data>()
     private var multipleEmpList = ArrayList<com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.EmployeeGet.Data>()
     private var tagList = ArrayList<com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.EmployeeGet.Data>()
     private var localTagList = ArrayList<com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.EmployeeGet.Data>()
     private var recurringList = ArrayList<com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.Recurring.Data>()
     /**
      * Declared and not filled anywhere in this class.
      */
     private var listsss = ArrayList<com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.EmployeeGet.Data?>()
     private var itemId = ""
     private var descriptionText = ""

    //for attached file
     private fun getFile(file: File, uri: Uri) {
    val mediaType = contentResolver.getType(uri)!!.toMediaTypeOrNull()
    requestFile = file.asRequestBody(mediaType)
    // Form part named "files" carrying the resolver's MIME type; it is stored in body alongside
    // requestFile and myFile.
    body = MultipartBody.Part.createFormData("files", file.name, requestFile)
    myFile = file

    val builder = MultipartBody.Builder()
    builder.setType(MultipartBody.FORM)

    // A second part with the same field name, built for the builder below with a media type parsed
    // from the fixed string rather than from the resolver.
    val filePart = MultipartBody.Part.createFormData(
    "files",
    file.name,
    file.asRequestBody("/*/".toMediaTypeOrNull())
    )

    builder.addPart(filePart)
    attachRelative.visibility = View.VISIBLE
    attachmentTv.text = file.name
    // Right after the row is made visible this test is always true, so taking in a file always
    // hides the paperclip icon until clearAttachment shows it again.
    if (attachRelative.visibility == View.VISIBLE) {
    attachmentIcon.visibility = View.INVISIBLE
    }

    requestBody = builder.build()
    addTaskViewModel.errorMessage.observe(this) {
    toast(it)
    }
}

     /**
      * Opens a fresh searchable list dialog of buckets and stores the picked bucket's id in
      * projectId and its text in bucketTv. The list is read from bucketList at the moment the
      * dialog opens, so before the bucket response arrives the dialog shows an empty list.
      */
     private fun bucketClick() {
    dialog = Dialog(this)
    dialog.apply {
    window?.setBackgroundDrawableResource(R.drawable.dialog_round_corner)
    setContentView(R.layout.dialog_searchable_spinner)
    show()
}

    // API 30 and later read the window bounds from currentWindowMetrics; older versions use the
    // deprecated display metrics. Both size the dialog to 90% of the width and 50% of the height,
    // for example 972 by 1200 on a 1080 by 2400 screen.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
    val windowMetrics = windowManager.currentWindowMetrics
    val width = windowMetrics.bounds.width()
    val height = windowMetrics.bounds.height()
    val params = WindowManager.LayoutParams().apply {
    this.width = (width * 0.9f).toInt()
    this.height = (height * 0.5f).toInt()
}
    dialog.window?.attributes = params
} else {
    val displayMetrics = android.util.DisplayMetrics()
    windowManager.defaultDisplay.getMetrics(displayMetrics)
    val width = displayMetrics.widthPixels
    val height = displayMetrics.heightPixels
    val params = WindowManager.LayoutParams().apply {
    // On the older path the existing window attributes are copied first, so only the width and
    // height change.
    copyFrom(dialog.window?.attributes)
    this.width = (width * 0.9f).toInt()
    this.height = (height * 0.5f).toInt()
}
    dialog.window?.attributes = params
}
    val searchET = dialog.findViewById<AppCompatEditText>(R.id.search_edit_text)
    val myListAdapter = dialog.findViewById<ListView>(R.id.list_view)
    val cancel = dialog.findViewById<AppCompatButton>(R.id.cancel_btn)
    dialog.findViewById<AppCompatTextView>(R.id.appCompatTextView).text =
    this.resources.getString(R.string.select_bucket)

    // ArrayAdapter shows each bucket through its toString() and its filter matches typed text
    // against the same string.
    val arrayAdapter = ArrayAdapter(
    this,
    R.layout.drop_down_item, bucketList
    )

    myListAdapter.adapter = arrayAdapter
    searchET.hint = this.resources.getString(R.string.type_to_search_bucket)
    searchET.addTextChangedListener(object : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    // narrows the bucket list to the typed text
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    arrayAdapter.filter.filter(s)
    }

    override fun afterTextChanged(s: Editable?) {
    }
})
    // getItem uses the adapter's current, possibly filtered, list, so the position maps to the row
    // the user actually sees. A null item gives the string "null" in projectId.
    myListAdapter.setOnItemClickListener { _, _, position, _ ->
    bucketTv.text = arrayAdapter.getItem(position).toString()
    dialog.dismiss()
    projectId = arrayAdapter.getItem(position)?.projectid.toString()
    Log.i("TESTING"," bucket id = ${arrayAdapter.getItem(position)?.projectid} and bucket name === ${arrayAdapter.getItem(position)?.project_name}")
}
    cancel.setOnClickListener {
    dialog.dismiss()
}
}

     /**
      * Shows a bottom sheet with three choices, each reachable by its label or its image: a
      * document (selectPdf), the camera (openCamera) or the gallery (selectFromGallery). Every
      * choice closes the sheet after starting its flow.
      */
     private fun chooseIntentToAttachFile() {
    val bottomSheetDialog = BottomSheetDialog(this)
    bottomSheetDialog.setContentView(R.layout.layout_file_selecter)
    bottomSheetDialog.findViewById<AppCompatTextView>(R.id.mobile_const)?.setOnClickListener {
    selectPdf()
    bottomSheetDialog.dismiss()
}

    bottomSheetDialog.findViewById<ImageView>(R.id.select_file_image)?.setOnClickListener {
    selectPdf()
    bottomSheetDialog.dismiss()
}
    bottomSheetDialog.findViewById<AppCompatTextView>(R.id.camera_const)?.setOnClickListener {
    openCamera()
    bottomSheetDialog.dismiss()
}
    bottomSheetDialog.findViewById<ImageView>(R.id.camera_image)?.setOnClickListener {
    openCamera()
    bottomSheetDialog.dismiss()
}
    bottomSheetDialog.findViewById<AppCompatTextView>(R.id.video_const)?.setOnClickListener {
    selectFromGallery()
    bottomSheetDialog.dismiss()
}
    bottomSheetDialog.findViewById<ImageView>(R.id.video_image)?.setOnClickListener {
    selectFromGallery()
    bottomSheetDialog.dismiss()
}
    // Clearing FLAG_DIM_BEHIND leaves the form behind the sheet undimmed.
    bottomSheetDialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    bottomSheetDialog.show()
}

    /**
     * Unchecks every tag in tagList and empties the chosen tag ids and names, resetting the tag
     * label to its placeholder. It runs when the assignee dialog is reopened, so tags chosen for
     * an earlier set of assignees are dropped.
     */
    private fun clearTagField() {
        for (data in tagList) {
            data.isTagChecked = false
        }
        // The tag adapter exists only after the tag dialog has been opened once; refreshing it
        // before then would throw on the lateinit property.
        if (::tagNameRecyclerAdapter.isInitialized) {
            tagNameRecyclerAdapter.notifyDataSetChanged()
        }
        myTagArray.clear()
        myagNameArray.clear()
        selectTagTv.text = resources.getString(R.string.select_tag)

    }

    /**
     * Sizes and shows the assignee dialog built once in initViews, then sets its OK, Cancel and
     * search handlers. The dialog keeps its views between openings, so checks made earlier stay
     * visible.
     */
    private fun clickEvent() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = windowManager.currentWindowMetrics
            val screenWidth = windowMetrics.bounds.width()
            val screenHeight = windowMetrics.bounds.height()

            val layoutParams = WindowManager.LayoutParams()
            layoutParams.width = (screenWidth * 0.9f).toInt()
            layoutParams.height = (screenHeight * 0.5f).toInt()

            mDialog!!.window?.attributes = layoutParams
        } else {
            val displayMetrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            val screenWidth = displayMetrics.widthPixels
            val screenHeight = displayMetrics.heightPixels

            val layoutParams = WindowManager.LayoutParams()
            layoutParams.copyFrom(mDialog!!.window?.attributes)
            layoutParams.width = (screenWidth * 0.9f).toInt()
            layoutParams.height = (screenHeight * 0.5f).toInt()

            mDialog!!.window?.attributes = layoutParams
        }


        mDialog!!.show()
        okBtn.setOnClickListener {
            mDialog.dismiss()
            // Clearing the search text fires the watcher below with an empty string, which brings
            // the full employee list back for the next opening.
            searchEt.setText("")
            isAssignedToClick = false
            assignToRecyclerAdapter.notifyDataSetChanged()

        }

        // Cancel does exactly what OK does; the checks already recorded in the assignee id list
        // are kept either way.
        cancelBtn.setOnClickListener {
            mDialog.dismiss()
            searchEt.setText("")
            isAssignedToClick = false
            assignToRecyclerAdapter.notifyDataSetChanged()


        }

        searchEt.addTextChangedListener(object : TextWatcher {


            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                assignToRecyclerAdapter.filter.filter(s)
            }

            override fun afterTextChanged(s: Editable?) {
                assignToRecyclerAdapter.filter.filter(s.toString())
            }
        })


    }

    /**
     * Creates an empty, uniquely named JPEG in the app's own pictures directory for the camera to
     * write into. Locale.US keeps the timestamp in ASCII digits even when setAppLocale has changed
     * the default locale, and createTempFile adds random characters after the prefix so two calls
     * in the same second still get different files.
     */
    @Throws(IOException::class)
    private fun createImageFile() = File.createTempFile(
        "JPEG_${SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())}_",
        ".jpg",
        getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
    ).apply {
        currentPhotoPath = absolutePath
    }


    // Asks for storage read access; once it was asked before, points the user to the app settings instead
    private fun getExternalStoragePermission() {

        if (ContextCompat.checkSelfPermission(
                applicationContext,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // True when the user has denied the permission before without blocking further
            // requests, so the system dialog can still be shown.
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
            ) {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                    STORAGE_PERMISSION_CODE
                )
            } else {
                // The stored flag records that the app has asked before; a missing rationale
                // together with that flag means the system will no longer show its dialog, so the
                // user is sent to the app settings page instead.
                if (MyPreference.getStoragePermissionStatus(this)) {

                    val builder = AlertDialog.Builder(this)
                    builder.setTitle("Permission needed")
                    builder.setMessage("Storage permission needed for accessing photos")
                    builder.setPositiveButton("Open Setting") { dialog, which ->
                        val intent = Intent()
                        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        // A package URI for this app makes the settings screen open this app's
                        // details page.
                        var uri = Uri.fromParts("package", this.packageName, null)
                        intent.data = uri
                        this.startActivity(intent)
                    }
                    builder.setNegativeButton("Cancel") { dialog, which ->
                    }
                    val alertDialog = builder.create()
                    alertDialog.show()

                } else {
                    ActivityCompat.requestPermissions(
                        this,
                        arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                        STORAGE_PERMISSION_CODE
                    )
                    // Records that a request has been made, which is what turns a later refusal
                    // into the settings dialog above.
                    MyPreference.setStoragePermissionSave(this)
                }
            }
        } else {

            // The request above is asynchronous, so on the first ask the flag is still false when
            // the caller checks it and the picker opens only on the next tap.
            storagePermissionGranted = true
        }
    }


    /**
     * Sends the bucket, employee and recurring requests with the stored token; the results arrive
     * through the observers that observeLiveData registers, so that method must run first. The tag
     * member request is sent later, from the employee observer.
     */
    private fun hitGetApi() {
        bucketGetViewModel.getProject(MyPreference.getToken(this).toString())
        employeeGetViewModel.getEmployee(MyPreference.getToken(this).toString())
        recurringViewModel.getRecurring(MyPreference.getToken(this).toString())
    }

    /**
     * Finds every view used by the form and builds the assignee dialog and the tag dialog once, so
     * later openings reuse the same views. It must run before setClickListeners and
     * observeLiveData, which use these lateinit properties.
     */
    private fun initViews() {
        //dialog
        mDialog = Dialog(this)
        val window: Window? = mDialog.window
        window?.setBackgroundDrawableResource(R.drawable.dialog_round_corner)
        mDialog.setContentView(R.layout.new_recycler_layout)
        // The assignee dialog and the tag dialog inflate the same layout, so each looks up its
        // views inside its own dialog rather than in the activity.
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
        tagmDialog.setContentView(R.layout.new_recycler_layout)
        selectTagRecyclerView = tagmDialog.findViewById(R.id.recycler_list_view)
        tagsearchEt = tagmDialog.findViewById(R.id.search_edit_text)
        tagcancelBtn = tagmDialog.findViewById(R.id.cancel_btn)
        tagokBtn = tagmDialog.findViewById(R.id.ok_btn)

        recordView = findViewById(R.id.record_view)
        recordButton = findViewById(R.id.record_button)
        // The recorder lives for the whole screen; stopRecording stops it and then reads
        // audioSavePathInDevice.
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
        // Prefills the description with the intent's description extra, which onCreate turns into
        // an empty string when missing.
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

        // Shown while a save is running and hidden again by both result observers; the user can
        // also dismiss it by touching outside it.
        progressDialog = Dialog(this)
        val view: View =
            LayoutInflater.from(this).inflate(R.layout.custom_progress_dialog, null)
        progressDialog.setContentView(view)
        progressDialog.setCanceledOnTouchOutside(true)
        progressDialog.setCancelable(true)

        // createRandomAudioFileName draws from this generator, so it may only be called after
        // initViews.
        random = Random()

        voiceRl.visibility = View.GONE
        Log.d("TESTING" , "attachmentTv.text = ${attachmentTv.text}")
    }

    /**
     * Creates the ViewModel that posts the task and observes its outcome; onCreate calls it last,
     * so getFile, which also reads addTaskViewModel, only works once onCreate is done. Both
     * observers undo what the save button set up (touch lock, disabled button, progress views);
     * only success closes the screen, so after an error the form stays filled for another try.
     */
    private fun observals(){
        val repo = AddTaskRepo(apiCall)
        val factory = AddTaskFactory(repo)
        addTaskViewModel = ViewModelProvider(this ,factory).get(AddTaskViewModel::class.java)

        addTaskViewModel.addTaskList.observe(this) { data ->
            saveBtn.isEnabled = true
            toast(this, data.message)
            progressBar.visibility = View.GONE
            progressDialog.hide()
            Log.d("TESTING" , " data = ${data.message}")
            finish()
            enableTouch(this@AddTaskActivity)


        }
        addTaskViewModel.errorMessage.observe(this) { msg ->
            saveBtn.isEnabled = true
            progressBar.visibility = View.GONE
            progressDialog.hide()
            Log.d("TESTING" , " errorMessage = $msg")
            toast(this, msg)
            enableTouch(this@AddTaskActivity)
        }

    }

    /**
     * Creates the three list ViewModels and fills the bucket, employee, tag and recurring lists
     * from their responses. It runs before hitGetApi so no response can arrive unobserved.
     */
    private fun observeLiveData() {

        val repo = BucketGetRepo(apiCall)
        val factory = BucketGetFactory(repo)
        bucketGetViewModel = ViewModelProvider(this, factory)
            .get(BucketGetViewModel::class.java) as BucketGetViewModel
        bucketGetViewModel.bucketDataList.observe(this, Observer {

            // The cast keeps the response's own list object; the bucket dialog reads bucketList
            // when it opens.
            bucketList = it.data as ArrayList<com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.BucketGet.Data>
            Log.d("TESTING", "PopUpDataResponse = " + it.data)
        })

        bucketGetViewModel.errorMessage.observe(this, Observer {
            toast(this, it)
            Log.d("TESTING", "PopUpDataResponse = " + it)
        })

        val repo2 = EmployeeGetRepo(apiCall)
        val factory2 = EmployeeGetFactory(repo2)
        employeeGetViewModel =
            ViewModelProvider(this, factory2).get(EmployeeGetViewModel::class.java) as EmployeeGetViewModel
        // Appends the response to tagList rather than replacing it, then drops the first element
        // of tagList when the response is not empty; for an empty tagList and a response of five
        // members, four are left. Setting isEmployeeHitted unlocks the tag dialog.
        employeeGetViewModel.tahMemberListData.observe(this) {
            if (it.data.size > 0) {
                tagList.addAll(it.data)
                tagList.removeAt(0)
            } else {
                tagList.addAll(it.data)
            }
            isEmployeeHitted = true
        }

        employeeGetViewModel.employeeGetList.observe(this, Observer {

            // Each employee response starts the tag member request, so the tag list always arrives
            // after the employee list.
            employeeGetViewModel.getTagMemberList(
                MyPreference.getToken(
                    this
                ).toString()
            )
            // For roles "2" and "4" the first employee in the response is taken as the current user.
            if (MyPreference.getRole(this).toString() == "2" ||
                MyPreference.getRole(this).toString() == "4"
            ) {
                // Roles "2" and "4" require a non-empty employee list here, because the first
                // entry is read without a size check.
                mySelf = it.data[0].id
            }
            // Both fields refer to the same response list object, since an as-cast does not copy.
            employeeList = it.data as ArrayList<com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.EmployeeGet.Data>
            newEmpList = it.data as ArrayList<com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.EmployeeGet.Data>
            assignToRecyclerAdapter =
                AssignToRecyclerAdapter(
                    newEmpList,
                    this
                )
            myRecyclerView.adapter = assignToRecyclerAdapter
            assignToRecyclerAdapter.addData(newEmpList)
            Log.d("MYLISTTAG", "tag list first 1 " + tagList.size)
            Log.d("TESTING", "PopUpDataResponse it.data = " + it.data)

            Log.d("TESTING", "MyPreference = " + MyPreference.getRole(this))
            if (MyPreference.getRole(this).toString() == "2" ||
                MyPreference.getRole(this).toString() == "4"
            ) {
                // For these roles the assignee picker is turned off and the label is fixed, and
                // save replaces the assignees with mySelf alone.
                selectEmpTv.text = "My Self"
                selectEmpTv.isClickable = false
                selectEmpTv.isEnabled = false
                employeeRelative.isClickable = false
                empList = it.data[0].id
            }
            checkedItems = BooleanArray(newEmpList.size)

        })

        employeeGetViewModel.errorMessage.observe(this, Observer {
            toast(this, it)
            Log.d("TESTING", "PopUpDataResponse = " + it)
        })

        val repo3 = RecurringRepo(apiCall)
        val factory3 = RecurringFactory(repo3)
        recurringViewModel = ViewModelProvider(this, factory3)
            .get(RecurringViewModel::class.java) as RecurringViewModel
        // The first entry of this list is treated by selectRecurring as the choice without weekend
        // options.
        recurringViewModel.recurringDataList.observe(this, Observer {

            recurringList = it.data as ArrayList<com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.Recurring.Data>
            Log.d("TESTING", "PopUpDataResponse = " + it)
        })

    }

    /**
     * Opening the camera always goes through the camera permission check.
     */
    private fun openCamera() {
        requestCameraPermission()
    }

    /**
     * Starts the camera directly when permission is already held; otherwise it asks for it, and
     * the camera is then started from onRequestPermissionsResult under REQUEST_CODE_PERMISSIONS
     * with the same steps as the branch below.
     */
    private fun requestCameraPermission() {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.CAMERA),
                REQUEST_CODE_PERMISSIONS
            )
        } else {
            val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            // resolveActivity returns null when no app can take the picture, in which case nothing
            // happens.
            if (takePictureIntent.resolveActivity(packageManager) != null) {

                var file: File? = null
                try {
                    file = createImageFile()
                } catch (ex: IOException) {
                    // without an image file the camera is not started
                }
                if (file != null) {
                    // A FileProvider content URI lets the camera app write into the app's private
                    // file; the authority string must match the provider declared for the app.
                    val photoURI = FileProvider.getUriForFile(
                        this, "lanvevio.TaskTracker.fileprovider",
                        file
                    )

                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                    // The picture is handled in onActivityResult under REQUEST_IMAGE_CAPTURE,
                    // which reads it back from currentPhotoPath.
                    startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE)
                }
            }
        }
    }

    /**
     * Opens a date picker starting at today. Unchecking the time box first fires its listener,
     * which resets the time field to its placeholder, so any new date drops an earlier time.
     */
    private fun selectDate() {
        val c = Calendar.getInstance()
        val year = c.get(Calendar.YEAR)
        val month = c.get(Calendar.MONTH)
        val day = c.get(Calendar.DAY_OF_MONTH)

        Log.d("DUETIMEEEEEEE", "deep ${resources.getString(R.string.due_time)}")
        Log.d("DUETIMEEEEEEE", "language = ${LanguagePreferences.getLanguage(this)}")

        checkBox.isChecked = false

        dueTimeTv.isEnabled = false
        dueTimeTv.isClickable = false
        // The picker runs with the "en" locale; onDueDateSet and onDueDateCancelled restore the
        // saved language afterwards.
        setAppLocale(this, "en")
        val dpd =
            DatePickerDialog(
                this,
                R.style.MySpinnerDatePickerStyle,
                { view, pickedYear, monthOfYear, dayOfMonth ->
                    onDueDateSet(this, view, pickedYear, monthOfYear, dayOfMonth)
                },
                year,
                month,
                day
            )
        dpd.setOnCancelListener { onDueDateCancelled(this, it) }
        // Earlier days cannot be picked, while today remains selectable.
        dpd.datePicker.minDate = System.currentTimeMillis() - 1000;
        dpd.show()
    }

    private fun selectFromGallery() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            intent.type = "image/*"
            val chooserIntent = Intent.createChooser(intent, "Select Image")
            startActivityForResult(chooserIntent, PICK_IMAGE_REQUEST)
        } else {
            getExternalStoragePermission()
            if (storagePermissionGranted) {
                checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE, STORAGE_PERMISSION_CODE)
            }
        }
    }

    private fun selectPdf() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            intent.setType("*/*")
            val chooserIntent = Intent.createChooser(intent, "Select Pdf")
            startActivityForResult(chooserIntent, PICK_PDF_REQUEST)
        } else {
            getExternalStoragePermission()
            if (storagePermissionGranted) {
                checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE, STORAGE_PERMISSION_CODE)
            }
        }
    }

    /**
     * Opens a fresh list dialog of recurring options; the pick sets recurringTask, the label and
     * whether the Saturday and Sunday choices are shown.
     */
    @SuppressLint("SuspiciousIndentation")
    private fun selectRecurring() {

        dialog = Dialog(this)
        dialog.window?.setBackgroundDrawableResource(R.drawable.dialog_round_corner)
        dialog.setContentView(R.layout.dialog_spinner)
        dialog.show()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val displayMetrics = this.windowManager.currentWindowMetrics
            val width = displayMetrics.bounds.width()
            val height = displayMetrics.bounds.height()
            val lp: WindowManager.LayoutParams = WindowManager.LayoutParams()
            lp.width = (width * 0.9f).toInt()
            lp.height = (height * 0.5f).toInt()
            dialog.window?.attributes = lp
        } else {
            val displayMetrics = DisplayMetrics()
            this.windowManager.defaultDisplay.getMetrics(displayMetrics)
            val width = displayMetrics.widthPixels
            val height = displayMetrics.heightPixels
            val lp: WindowManager.LayoutParams = WindowManager.LayoutParams()
            lp.copyFrom(dialog.window?.attributes)
            lp.width = (width * 0.9f).toInt()
            lp.height = (height * 0.5f).toInt()
            dialog.window?.attributes = lp
        }

        val listView: ListView = dialog.findViewById(R.id.list_view)
        val cancel_btn: AppCompatButton = dialog.findViewById(R.id.cancel_btn)
        val dialog_title: AppCompatTextView = dialog.findViewById(R.id.appCompatTextView)
        dialog_title.setText(resources.getString(R.string.select_recuring))

        // The adapter is never filtered here, so a click position also indexes recurringList
        // directly.
        val arrayAdapter = ArrayAdapter(
            this,
            R.layout.drop_down_item,
            recurringList
        )

        listView.adapter = arrayAdapter
        listView.onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Position 0 hides the weekend choices and sets both flags back to "0", so a
                // hidden choice is never sent as "1".
                if (position != 0) {
                    recurringGroup.visibility = View.VISIBLE
                } else {
                    recurringGroup.visibility = View.GONE
                    isSaturday = "0"
                    isSunday = "0"
                }
                recurringTv.text = arrayAdapter.getItem(position).toString()
                dialog.dismiss()
                val recId = recurringList.get(position).recvalue
                Log.d("TESTING", " bucket id = ${recId}")
                recurringTask = recId
            }
        }

        cancel_btn.setOnClickListener { selectRecurringDismiss(this, it) }
    }

    /**
     * Shows the tag dialog over a fresh copy of tagList, minus some entries matching assignees,
     * with earlier tag picks still checked. It is reached only after the tag member list has
     * arrived.
     */
    private fun selectTag() {
        localTagList.clear()
        localTagList.addAll(tagList)

        // Walks both lists side by side and drops a tag whose id equals the entry at the same position in array
        val iterator1 = localTagList.iterator()
        val iterator2 = array.iterator()

        // The loop stops at the shorter list. Tags [A, B] against assignees [A, X] drops A and
        // keeps B; tags [A, B, C] against assignees [B] keeps all three, since A is the only tag
        // compared.
        while (iterator1.hasNext() && iterator2.hasNext()) {
            val value1 = iterator1.next()
            val value2 = iterator2.next()

            if (value1.id == value2) {
                iterator1.remove()
            }
        }

        // A new adapter is made on every opening; passing the shared myTagArray lets it show the
        // tags picked before as checked.
        tagNameRecyclerAdapter =
            TagNameRecyclerAdapter(localTagList, this, this, myTagArray)

        selectTagRecyclerView.adapter = tagNameRecyclerAdapter
        tagNameRecyclerAdapter.addTagData(localTagList)
        Log.d("MYLISTTAG", "tag list select tag click  ${tagNameRecyclerAdapter.getTagList().size}")

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val displayMetrics = this.windowManager.currentWindowMetrics
            val width = displayMetrics.bounds.width()
            val height = displayMetrics.bounds.height()
            val lp: WindowManager.LayoutParams = WindowManager.LayoutParams()
            lp.width = (width * 0.9f).toInt()
            lp.height = (height * 0.5f).toInt()
            tagmDialog.window?.attributes = lp
        } else {
            val displayMetrics = DisplayMetrics()
            this.windowManager.defaultDisplay.getMetrics(displayMetrics)
            val width = displayMetrics.widthPixels
            val height = displayMetrics.heightPixels
            val lp: WindowManager.LayoutParams = WindowManager.LayoutParams()
            lp.copyFrom(tagmDialog.window?.attributes)
            lp.width = (width * 0.9f).toInt()
            lp.height = (height * 0.5f).toInt()
            tagmDialog.window?.attributes = lp
        }

        tagmDialog.show()

        // OK and Cancel both only close the dialog and clear the search; the tag picks already
        // made in tagClickInterface are kept either way.
        tagokBtn.setOnClickListener { selectTagDismissClick(this, it) }
        tagcancelBtn.setOnClickListener { selectTagCancelClick(this, it) }
        tagsearchEt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                tagNameRecyclerAdapter.filter.filter(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                tagNameRecyclerAdapter.filter.filter(s)
            }

        })
    }

    /**
     * Opens a 12-hour time picker starting at the current time, with the "en" locale in force;
     * selectTimeSet and selectTimeCancel restore the saved language.
     */
    @SuppressLint("SetTextI18n")
    private fun selectTime() {
        setAppLocale(this, "en")
        lateinit var mTimePicker: TimePickerDialog

        val c = Calendar.getInstance()
        val hour = c.get(Calendar.HOUR_OF_DAY)
        val minute = c.get(Calendar.MINUTE)

        mTimePicker =
            TimePickerDialog(this, R.style.MySpinnerDatePickerStyle, { picker, selectedHour, selectedMinute ->
                selectTimeSet(this, picker, selectedHour, selectedMinute)
            }, hour, minute, false)


        mTimePicker.show()
        mTimePicker.setOnCancelListener { selectTimeCancel(this, mTimePicker, it) }


    }

    /**
     * Attaches every handler on the form, including the recorder setup and the save button. It
     * needs the views from initViews and is called once from onCreate.
     */
    private fun setClickListeners() {
        // AddTaskClickRouter takes the activity and an integer that picks the handler; the same
        // pattern repeats below for other views.
        closeIcon.setOnClickListener(AddTaskClickRouter(this, 2))
        /* for voice record */
        recordView.setRecordPermissionHandler(object : RecordPermissionHandler {
            override fun isPermissionGranted(): Boolean {

                return if (ContextCompat.checkSelfPermission(
                        this@AddTaskActivity,
                        Manifest.permission.RECORD_AUDIO
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    true
                } else {
                    ActivityCompat.requestPermissions(
                        this@AddTaskActivity,
                        arrayOf(Manifest.permission.RECORD_AUDIO),
                        0
                    )
                    false
                }
            }

        })

        closeMic.setOnClickListener(AddTaskClickRouter(this, 13))
        recordButton.setRecordView(recordView)
        recordView.setCancelBounds(4f)
        recordView.setTimeLimit(90000) // 90 seconds

        // Recordings shorter than a second are not kept by the record view.
        recordView.setLessThanSecondAllowed(false)
        recordView.setSlideToCancelText("Slide To Cancel")
        recordView.setOnRecordListener(AddTaskRecordListener(this))
        recordButton.setListenForRecord(true)
        fun Int.nFormate(): String {
            val numberFormat: NumberFormat = NumberFormat.getInstance(resources.configuration.locales[0])
            numberFormat.maximumFractionDigits = 2
            return numberFormat.format(this)

        }

        //record button
        recordButton.setOnRecordClickListener {
            Log.d("RecordButton", "RECORD BUTTON CLICKED")
        }
        recordView.setOnBasketAnimationEndListener {
            Log.d("RecordView", "Basket Animation Finished")
        }

        sundayYes.setOnClickListener { setSundayYesClick(this, it) }
        sundayNo.setOnClickListener { setSundayNoClick(this, it) }
        pauseIcon.setOnClickListener { setPauseClick(this, it) }
        closeAttachmentIcon.setOnClickListener(AddTaskClickRouter(this, 3))
        bucketRelative.setOnClickListener(AddTaskClickRouter(this, 4))
        employeeRelative.setOnClickListener(AddTaskClickRouter(this, 5))
        employeeIcon.setOnClickListener(AddTaskClickRouter(this, 6))
        selectTagTv.setOnClickListener(AddTaskClickRouter(this, 7))
        tagIcon.setOnClickListener(AddTaskClickRouter(this, 8))
        bucketIcon.setOnClickListener(AddTaskClickRouter(this, 9))

        recurringIcon.setOnClickListener(AddTaskClickRouter(this, 10))
        recurringTv.setOnClickListener(AddTaskClickRouter(this, 11))


        dueDateIcon.setOnClickListener(AddTaskClickRouter(this, 12))
        dueDateTv.setOnClickListener(AddTaskClickRouter(this, 14))
        dueTimeIcon.setOnClickListener(AddTaskClickRouter(this, 15))
        dueTimeTv.setOnClickListener(AddTaskClickRouter(this, 16))
        pLow.setOnClickListener(AddTaskClickRouter(this, 17))
        pMedium.setOnClickListener(AddTaskClickRouter(this, 18))
        pHigh.setOnClickListener(AddTaskClickRouter(this, 19))
        yes.setOnClickListener(AddTaskClickRouter(this, 20))
        no.setOnClickListener(AddTaskClickRouter(this, 21))
        attachmentIcon.setOnClickListener(AddTaskClickRouter(this, 22))
        previewAttachment.setOnClickListener(AddTaskSimpleClickListener())


        // Builds a new MediaPlayer on every press and plays the file at audioSavePathInDevice. If
        // the source cannot be set or prepared, for example while the path is still empty, the
        // player is released and the play icon comes back.
        playIcon.setOnClickListener {
            pauseIcon.visibility = View.VISIBLE
            playIcon.visibility = View.GONE
            mediaPlayer = MediaPlayer()
            try {
                mediaPlayer.setDataSource(audioSavePathInDevice)
                mediaPlayer.prepare()
            } catch (e: Exception) {
                e.printStackTrace()
                mediaPlayer.release()
                pauseIcon.visibility = View.GONE
                playIcon.visibility = View.VISIBLE
                return@setOnClickListener
            }
            mediaPlayer.start()
            // The toast is shown right after start().
            val a = resources.getString(R.string.recording_playing)
            toast(a)
            // At completion the player is no longer playing, so the icons swap back and the player
            // is released; a later press creates a new one.
            mediaPlayer.setOnCompletionListener { player ->
                if (!player.isPlaying) {
                    pauseIcon.visibility = View.GONE
                    playIcon.visibility = View.VISIBLE
                    Log.d("TESTING", "audioSavePathInDevice === $audioSavePathInDevice")
                    mediaPlayer.release()
                }
            }

        }

        //working Week
        saturdayYes.setOnClickListener {
            isSaturday = "1"
            saturdayYes.setBackgroundColor(resources.getColor(R.color.yes))
            saturdayNo.setBackgroundColor(resources.getColor(R.color.default_color))
        }
        saturdayNo.setOnClickListener {
            isSaturday = "0"
            saturdayYes.setBackgroundColor(resources.getColor(R.color.default_color))
            saturdayNo.setBackgroundColor(resources.getColor(R.color.no))
        }

        // Checks the form in a fixed order (bucket, assignees, due date, priority, attachment
        // flag, description, date and time equal to now) and shows only the first failing message.
        // Placeholder texts are compared without case, so a field counts as empty while it still
        // shows its localized placeholder.
        saveBtn.setOnClickListener {
            val role = MyPreference.getRole(this).toString()

            // For roles "2" and "4" the assignee list is replaced by mySelf alone, so that user can only
            // assign the task to themselves and the empty-assignee check below passes.
            if (role == "2" || role == "4") {
                array.clear()
                array.add(mySelf)
            }

            if (bucketTv.text.toString()
                    .equals(resources.getString(R.string.bucket_name), true)
            ) {
                val a = resources.getString(R.string.please_select_bucket)
                toast(a)
            } else if (array.size == 0) {
                val a = resources.getString(R.string.please_select_assign_to)
                toast(a)
            } else if (dueDateTv.text.toString()
                    .equals(resources.getString(R.string.due_date), true)
            ) {
                val a = resources.getString(R.string.please_select_due_date)
                toast(a)
            } else if (priority == "") {
                val a = resources.getString(R.string.please_select_priority)
                toast(a)
                Log.d("TEXRTTTP", "${resources.getString(R.string.please_select_priority)}")
            } else if (attachmentRequired == "") {
                val a = resources.getString(R.string.attachment_required)
                toast(a)
            } else {
                val desc = descriptionIl.editText?.text.toString()
                if (desc.trim() == "") {
                    val a = resources.getString(R.string.please_select_description)
                    toast(a)
                    Log.d("TEXRTTTP", "desccc == ${resources.getString(R.string.please_select_description)}")
                } else {

                    // Blocks sending only when both the date and the time match now to the minute;
                    // the formats of getCurrentDate and getCurrentTime match the picker output, so
                    // the strings compare directly.
                    if (dueDateTv.text.trim().toString() == getCurrentDate() && dueTimeTv.text.trim().toString() == getCurrentTime()) {
                        toast("Please In")
                    } else {
                        // Locking touch and disabling the button stops a second tap from sending
                        // twice; both observers in observals undo this.
                        disableTouch(this)
                        saveBtn.isEnabled = false
                        progressBar.visibility = View.VISIBLE
                        progressDialog.show()
                        val desc = descriptionIl.editText?.text.toString()
                        val dueDate = dueDateTv.text.toString().trim()
                        // A time field still showing its placeholder is sent as an empty duetime.
                        if (dueTimeTv.text.toString().trim()
                                .equals(resources.getString(R.string.due_time), true)
                        ) {
                            dueTime = ""
                        } else {
                            dueTime = dueTimeTv.text.toString().trim()
                        }

                        if (recurringTv.text.toString().trim()
                                .equals(resources.getString(R.string.never), true)
                        ) {
                            recurringTask = "0"
                        }
                        Log.d("NEVERRRRRR", recurringTv.text.toString()
                                .trim() + " ==== " + resources.getString(R.string.never))

                        // Ids ["12", "15"] become "12,15"; with no tags tag_members is sent as an
                        // empty string.
                        empList = array.joinToString(",")
                        tagApiList = myTagArray.joinToString(",")

                        Log.d(
                            "TESTING",
                            "all data = ${projectId}==${desc}==${dueDate}==${priority}==" +
                                    "${recurringTask}==${empList}==$attachmentRequired==$dueTime"

                        )

                        // The request type depends on which of attachment and voice note are present
                        if ((attachmentTv.text != null && attachmentTv.text.isNotEmpty()) && !(attachmentTv.text.toString()
                                .equals(resources.getString(R.string.task_tracker_moblie_app)))
                            && (voiceTv.text == null || voiceTv.text.isEmpty())
                        ) {
                            // File only: the task is sent as multipart with the cached file as
                            // task_file through addTaskOne.
                            attachmentIcon.visibility = View.INVISIBLE
                            val requestBody: MultipartBody = MultipartBody.Builder().apply {
                                setType(MultipartBody.FORM)
                                addFormDataPart("project_id", projectId)
                                addFormDataPart("description", desc)
                                addFormDataPart("duedate", dueDate)
                                addFormDataPart("priority", priority)
                                addFormDataPart("recurring", recurringTask)
                                addFormDataPart("employees", empList)
                                addFormDataPart("tag_members", tagApiList)
                                addFormDataPart("closeattachment", attachmentRequired)
                                addFormDataPart("duetime", dueTime)
                                addFormDataPart("is_saturday", isSaturday)
                                addFormDataPart("is_sunday", isSunday)
                                addFormDataPart("todoitemid",itemId)
                                // file is lateinit, so this branch relies on a pick or capture
                                // having set it; the attachment label is only filled by those same
                                // flows.
                                file.let { file ->
                                    addFormDataPart(
                                        "task_file", file.name,
                                        file.asRequestBody(
                                            "/*/".toMediaTypeOrNull()
                                        )
                                    )
                                }
                            }.build()
                            addTaskViewModel.addTaskOne(
                                MyPreference.getToken(this).toString(),
                                requestBody
                            )
                        }
                        else if ((voiceTv.text != null && voiceTv.text.isNotEmpty()) && (attachRelative.visibility != View.VISIBLE)) {
                            val requestBody: MultipartBody = MultipartBody.Builder().apply {
                                setType(MultipartBody.FORM)
                                addFormDataPart("project_id", projectId)
                                addFormDataPart("description", desc)
                                addFormDataPart("duedate", dueDate)
                                addFormDataPart("priority", priority)
                                addFormDataPart("recurring", recurringTask)
                                addFormDataPart("employees", empList)
                                addFormDataPart("tag_members", tagApiList)
                                addFormDataPart("closeattachment", attachmentRequired)
                                addFormDataPart("duetime", dueTime)
                                addFormDataPart("is_saturday", isSaturday)
                                addFormDataPart("is_sunday", isSunday)
                                addFormDataPart("todoitemid",itemId)

                                // The voice label is set together with voiceNoteFile in
                                // stopRecording and cleared together with it in
                                // onDeleteVoiceClick, which is what lets the file be unwrapped
                                // here.
                                addFormDataPart(
                                    "voicenote", voiceNoteFile?.name,
                                    voiceNoteFile!!.asRequestBody(
                                        "3gp/*".toMediaTypeOrNull()
                                    )
                                )
                            }.build()
                            Log.d(
                                "SUNDAYNNN",
                                "saturday = $isSaturday------  sunday = $isSunday"
                            )
                            addTaskViewModel.addTaskWithVoiceNote(
                                MyPreference.getToken(this).toString(),
                                requestBody
                            )
                        }
                        else if ((voiceTv.text != null && voiceTv.text.isNotEmpty()) && (attachmentTv.text != null && attachmentTv.text.isNotEmpty())
                            && !(attachmentTv.text.toString()
                                .equals(resources.getString(R.string.task_tracker_moblie_app)))
                        ) {
                            val requestBody: MultipartBody = MultipartBody.Builder().apply {
                                setType(MultipartBody.FORM)
                                addFormDataPart("project_id", projectId)
                                addFormDataPart("description", desc)
                                addFormDataPart("duedate", dueDate)
                                addFormDataPart("priority", priority)
                                addFormDataPart("recurring", recurringTask)
                                addFormDataPart("employees", empList)
                                addFormDataPart("tag_members", tagApiList)
                                addFormDataPart("closeattachment", attachmentRequired)
                                addFormDataPart("duetime", dueTime)
                                addFormDataPart("is_saturday", isSaturday)
                                addFormDataPart("is_sunday", isSunday)
                                addFormDataPart("todoitemid",itemId)

                                file.let { file ->
                                    addFormDataPart(
                                        "task_file", file.name,
                                        file.asRequestBody(
                                            "/*/".toMediaTypeOrNull()
                                        )
                                    )
                                }

                                addFormDataPart(
                                    "voicenote", voiceNoteFile?.name,
                                    voiceNoteFile!!.asRequestBody(
                                        "3gp/*".toMediaTypeOrNull()
                                    )
                                )
                            }.build()
                            addTaskViewModel.addTaskWithVoiceNote(
                                MyPreference.getToken(this).toString(),
                                requestBody
                            )

                        }
                        else {
                            // Neither present: the fields are passed one by one without a
                            // multipart body.
                            addTaskViewModel.addTask(
                                MyPreference.getToken(this).toString(),
                                projectId, desc, dueDate, priority, recurringTask,
                                empList, dueTime, attachmentRequired, tagApiList, isSaturday, isSunday,itemId
                            )
                            Log.d(
                                "TESTINGGGG",
                                "bucket id $projectId = desc = $desc " +
                                        "= due date = $dueDate = priority = $priority = recurring task = $recurringTask " +
                                        "= emp list= $empList= due tome = $dueTime = acche = $attachmentRequired"
                            )
                            Log.d("DUETIMEEEEEEE", "due time = $dueTime")
                        }
                    }
                }
            }
        }

        // Checking the box turns the time field on and opens the time picker, but only once a due
        // date has been picked; otherwise it unchecks itself, which runs the branch below.
        // Unchecking restores the saved language, turns the time field off and puts its
        // placeholder back.
        checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                dueTimeTv.isEnabled = true
                dueTimeIcon.isClickable = true
                dueTimeIcon.isEnabled = true
                dueTimeTv.isClickable = true
                dueTimeTv.setTextColor(resources.getColor(R.color.base_color))
                if (dueDateTv.text.trim()
                        .toString() == resources.getString(R.string.due_date)
                ) {
                    val a = resources.getString(R.string.please_select_due_date_first)
                    toast(a)
                    checkBox.isChecked = false
                } else {

                    selectTime()
                }
            } else {
                setAppLocale(this, currentLanguage)


                dueTimeTv.isEnabled = false
                dueTimeIcon.isClickable = false
                dueTimeIcon.isEnabled = false
                dueTimeTv.isClickable = false
                dueTimeTv.text = resources.getString(R.string.due_time)
                dueTimeTv.setTextColor(resources.getColor(R.color.my_gray))
            }
        }
    }

    /**
     * Empties the attachment label and hides its row while keeping its space, which makes the save
     * button skip both file-carrying requests; file itself keeps its old value.
     */
    private fun clearAttachment() {
        attachmentTv.text = ""
        attachRelative.visibility = View.INVISIBLE
        attachmentIcon.visibility = View.VISIBLE
        cameraImageFile = null

    }

    /**
     * Public entry points that forward to the private flows; each pair of similar names leads to
     * the same method.
     */
    fun onAttachBucketClick() = bucketClick()



    /**
     * Does nothing until the employee list has arrived and created the assignee adapter. Reopening
     * the assignee dialog clears the tag picks, but only once the tag adapter exists.
     */
    fun onAssignToTagClick() {
        if (::assignToRecyclerAdapter.isInitialized) {
            isAssignedToClick = true
            clickEvent()
            if (::tagNameRecyclerAdapter.isInitialized) {
                clearTagField()
            }
        }
    }

    /**
     * Same as onAssignToTagClick, except that clearTagField runs without checking the tag adapter;
     * clearTagField performs that check itself.
     */
    private fun onAssignToClearClick() {
        if (::assignToRecyclerAdapter.isInitialized) {
            isAssignedToClick = true
            clickEvent()
            clearTagField()
        }
    }

    /**
     * For premium users the tag dialog opens only after at least one assignee is chosen and the
     * tag list has arrived; other users get the premium dialog.
     */
    private fun onTagFieldClickPremium() {
        if (MyPreference.getPremium(this) == 1) {
            if (employeeRelative.text == resources.getString(R.string.select_employee)) {
                toast(resources.getString(R.string.please_select_assign_to_first))
            }
            else {
                if (isEmployeeHitted) {
                    selectTag()
                    isTagClick = true
                } else
                    toast(resources.getString(R.string.wait_getting_response))
            }
        } else {
            goPremiumDialog()
        }
    }

    /**
     * Same as onTagFieldClickPremium without the assignee check.
     */
    fun onTagFieldClick() {
        if (MyPreference.getPremium(this) == 1) {
            if (isEmployeeHitted) {
                selectTag()
                isTagClick = true
            } else
                toast(resources.getString(R.string.wait_getting_response))
        } else
            goPremiumDialog()
    }

    fun onBucketClickFromVoice() = bucketClick()

    fun onBackClick() {
        finish()
    }

    fun onRecurringClick() = selectRecurring()

    fun onRecurringClickB() = selectRecurring()

    fun onDateClick() = selectDate()

    fun onDateClickB() = selectDate()

    /**
     * A time can only be picked after a date; the box is unchecked in the other case so it never
     * shows a time as chosen.
     */
    fun onTimeClick() {
        if (dueDateTv.text.trim().toString() == resources.getString(R.string.due_date)) {
            toast(resources.getString(R.string.please_select_due_date_first))
            checkBox.isChecked = false
        } else selectTime()
    }

    fun onTimeClickB() {
        if (dueDateTv.text.trim().toString() == resources.getString(R.string.due_date)) {
            toast(resources.getString(R.string.please_select_due_date_first))
            checkBox.isChecked = false
        } else selectTime()
    }

    /**
     * The three priority handlers set priority to "1", "2" or "3" and colour the chosen button
     * while resetting the other two.
     */
    fun onLowPriorityClick() {
        pLow.setBackgroundColor(resources.getColor(R.color.low))
        pMedium.setBackgroundColor(resources.getColor(R.color.default_color))
        pHigh.setBackgroundColor(resources.getColor(R.color.default_color))
        priority = "1"
    }

    fun onMediumPriorityClick() {
        pMedium.setBackgroundColor(resources.getColor(R.color.medium))
        pLow.setBackgroundColor(resources.getColor(R.color.default_color))
        pHigh.setBackgroundColor(resources.getColor(R.color.default_color))
        priority = "2"
    }

    fun onHighPriorityClick() {
        pHigh.setBackgroundColor(resources.getColor(R.color.high))
        pMedium.setBackgroundColor(resources.getColor(R.color.default_color))
        pLow.setBackgroundColor(resources.getColor(R.color.default_color))
        priority = "3"
    }

    /**
     * Yes and No are mutually exclusive: each sets attachmentRequired and swaps the two button
     * colours.
     */
    fun onAttachYesClick() {
        attachmentRequired = "1"
        yes.setBackgroundColor(resources.getColor(R.color.yes))
        no.setBackgroundColor(resources.getColor(R.color.default_color))
    }

    /**
     * Clears the label, path and file together so the next save picks a request without a voice
     * note, and shows the recorder again. The player may never have been created or may already be
     * released, so stopping it is wrapped in a try.
     */
    fun onDeleteVoiceClick() {
        voiceTv.text = ""
        audioSavePathInDevice = ""
        voiceNoteFile = null
        voicePlayerGroup.visibility = View.GONE
        voiceRecorderConstraint.visibility = View.VISIBLE
        playIcon.visibility = View.INVISIBLE
        pauseIcon.visibility = View.INVISIBLE
        try {
            mediaPlayer.stop()
            mediaPlayer.release()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun onAttachNoClick() {
        attachmentRequired = "0"
        yes.setBackgroundColor(resources.getColor(R.color.default_color))
        no.setBackgroundColor(resources.getColor(R.color.no))
    }

    fun onAttachFileClick() = chooseIntentToAttachFile()

    fun onNoOpClick() {
        // Consumes the click without any action.
    }


    private fun stopAudio() {
        try {
            mediaRecorder.stop()
            mediaRecorder.release()
            voiceRl.visibility = View.VISIBLE
            voiceTv.text = "Audio Recording"
            playIcon.visibility = View.VISIBLE

            voiceNoteFile = File(audioSavePathInDevice)
            Log.d("VOICENOTEEE", "path audio = ${voiceNoteFile?.path} ===== ${audioSavePathInDevice}")
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Stops the recorder and treats the file at audioSavePathInDevice as the voice note, switching
     * the recorder area to the player. The file on disk is deleted after these fields are set when
     * deleteFile is true.
     */
    fun stopRecording(deleteFile: Boolean) {
        audioRecorder.stop()
        voiceNoteFile = File(audioSavePathInDevice)
        voicePlayerGroup.visibility = View.VISIBLE
        voiceRecorderConstraint.visibility = View.GONE
        voiceTv.text = "Audio Recording"
        Log.d("VOICENOTEEE", "path audio = ${voiceNoteFile?.path} ===== ${audioSavePathInDevice}")
        // Remove the recorded file when asked to
        if (voiceNoteFile != null && deleteFile) {
            voiceNoteFile!!.delete()
        }
    }

    /*Check Permission*/
    @SuppressLint("QueryPermissionsNeeded")
    fun checkPermission(permission: String, requestCode: Int) {
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_DENIED) {
            // Requesting the permission
            ActivityCompat.requestPermissions(this, arrayOf(permission), requestCode)
        } else {
            val galleryIntent = Intent()
            galleryIntent.type = "*/*"
            galleryIntent.action = Intent.ACTION_GET_CONTENT
            startActivityForResult(
                Intent.createChooser(galleryIntent, "Select Pdf"),
                PICK_PDF_REQUEST
            )
        }
    }

    /**
     * Builds a string of string_length letters, each drawn independently from randomAudioFileName;
     * a length of 5 gives five letters from the sixteen in the pool. random is set in initViews.
     */
    fun createRandomAudioFileName(string_length: Int): String {
        val s = StringBuilder(string_length)
        for (i in 0 until string_length) {
            s.append(randomAudioFileName.elementAt(random!!.nextInt(randomAudioFileName.length)))
        }
        return s.toString()
    }

    /**
     * Removes the entry at the given position from both multipleEmpList and the assignee id list,
     * which must share positions for the right id to go. When the list becomes empty the assignee
     * label returns to its placeholder; any exception is only printed.
     */
    override fun clickInterface(position: Int, tag: String) {
        try {
            multipleEmpList.removeAt(position)
            array.removeAt(position)
            recyclerAdapter.notifyDataSetChanged()
            if(multipleEmpList.size == 0)
            {
                selectEmpTv.visibility = View.VISIBLE
                selectEmpTv.text = resources.getString(R.string.select_employee)
            }
            Log.d("TESTING", " after remove = "+multipleEmpList)
            Log.d("TESTING", " after remove string = "+array)
        } catch (e : Exception )
        {
            e.printStackTrace()
        }
    }

    @SuppressLint("SimpleDateFormat")
    fun getCurrentDate() : String
    {
            val sdf = SimpleDateFormat("dd/MM/yyyy")
            val currentDate = sdf.format(Date())
            return currentDate
    }
    @SuppressLint("SimpleDateFormat")
    fun getCurrentTime() : String
    {
        val timeFormat = SimpleDateFormat("hh:mm a", Locale.US)
        val currentTime = timeFormat.format(Date())
        return currentTime
    }

    /**
     * Reads the DISPLAY_NAME column of the first row the resolver returns for the URI; when the
     * query returns null the name is an empty string.
     */
    fun getFileName(contentResolver: ContentResolver, uri: Uri): String {
        var fileName = ""
        val resolver = contentResolver.query(uri, null, null, null, null)
        if (resolver != null) {
            val nameIndex = resolver.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            resolver.moveToFirst()
            fileName = resolver.getString(nameIndex)
            resolver.close()
        }
        return fileName
    }

    /**
     * Maps a display name to a file directly inside the cache directory. File(name).name keeps
     * only the last path segment, so "a/b/report.pdf" becomes report.pdf; a name such as ".."
     * still resolves outside cacheDir and fails the canonical parent check with an IOException.
     * Picking two files with the same name overwrites the earlier copy.
     */
    private fun cacheFileFor(name: String): File {
        val target = File(cacheDir, File(name).name)
        if (target.canonicalFile.parentFile != cacheDir.canonicalFile) {
            throw IOException("Invalid file name: $name")
        }
        return target
    }

    /**
     * Shows GoPremiumDialog with this activity as its callback; the back stack entry lets the back
     * button dismiss it.
     */
    fun goPremiumDialog() {
        val dialogFragment: DialogFragment = GoPremiumDialog(this, 0)
        val ft: FragmentTransaction = supportFragmentManager.beginTransaction()
        ft.addToBackStack(null)
        dialogFragment.show(ft, "dialog")
    }
    /**
     * Handles the three file flows: a picked document or a picked image is copied into the cache
     * and shown through getFile, while a camera picture is read back from currentPhotoPath. In
     * every case file ends up holding what the save button will upload.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == PICK_PDF_REQUEST && resultCode == RESULT_OK) {
            Log.d("TESTiNG","file = "+data?.data)
            val uri: Uri? = data?.data

            uri.let {
                // The copy is read through a file descriptor and written to the cache, so the
                // upload does not depend on the picked URI staying readable.
                val parcelFileDescriptor = contentResolver.openFileDescriptor(uri!!, "r", null)
                parcelFileDescriptor?.let {
                    val fileDescriptor = parcelFileDescriptor.fileDescriptor
                    val inputStream = FileInputStream(fileDescriptor)
                    file = cacheFileFor(getFileName(contentResolver, uri))

                    inputStream.copyTo(FileOutputStream(file))

                    getFile(file, uri)

                }
                // After a document pick currentPhotoPath points to the cached copy.
                currentPhotoPath = file.absolutePath
                Log.d("TESTiNG","file = "+file.absolutePath+" file size == "+file.length())
            }

        }
        if (requestCode == PICK_IMAGE_REQUEST && resultCode == RESULT_OK) {

            val uri: Uri? = data?.data

            uri.let {
                val parcelFileDescriptor = contentResolver.openFileDescriptor(uri!!, "r", null)
                parcelFileDescriptor?.let {
                    val fileDescriptor = parcelFileDescriptor.fileDescriptor
                    val inputStream = FileInputStream(fileDescriptor)
                    file = cacheFileFor(getFileName(contentResolver, uri))

                    inputStream.copyTo(FileOutputStream(file))

                    // getFile builds its parts from the copy, then file is replaced by the File
                    // returned by ImageCompresser, which is what the save button uploads.
                    getFile(file, uri)

                    var imageCompresser = ImageCompresser()

                    file = imageCompresser.saveBitmapToFile(file)!!

                }
                currentPhotoPath = file.absolutePath
            }

        }
        // The camera wrote into the file made by createImageFile, whose path was kept in
        // currentPhotoPath before the camera started.
        if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == RESULT_OK) {
            cameraImageFile = File(currentPhotoPath)
            attachmentTv.text = cameraImageFile?.name
            file =  ImageCompresser().saveBitmapToFile(cameraImageFile!!)!!

            // Both sizes are whole kilobytes by integer division, so 2500 bytes gives 2; they feed
            // only the log line below.
            val origional = (ImageCompresser().saveBitmapToFile(cameraImageFile!!)!!.length() / 1024).toString().toInt()
            val afterCompress = (cameraImageFile!!.length() / 1024).toString().toInt()

            attachRelative.visibility = View.VISIBLE
            attachmentIcon.visibility = View.INVISIBLE
            Log.d("FILENAME","file name === "+cameraImageFile?.name+" and before = "+afterCompress+" ------ and file size after = "+origional)
        }
    }
    /**
     * Clears both dialog flags so onQueryTextChange does not filter an adapter for a dialog that
     * is no longer open.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        isTagClick = false
        isAssignedToClick = false
    }

    /**
     * Callback from GoPremiumDialog; opens a fixed web address with ACTION_VIEW in whichever app
     * handles it.
     */
    override fun onButtonClicked() {
        val intent = Intent(
            Intent.ACTION_VIEW, Uri
                .parse("https://shop.example/app/checkout"))
        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The saved language is applied before the layout is inflated, so the layout's strings
        // come out in that language.
        setAppLocale(this,LanguagePreferences.getLanguage(this).toString())

        setContentView(R.layout.test_layout)

        // getStringExtra returns null for a missing extra and toString() turns that into "null",
        // which the checks below map to "0" and an empty string.
        itemId = intent?.getStringExtra("item_id").toString()
        descriptionText = intent?.getStringExtra("description").toString()
        if (itemId == "null"){
            itemId = "0"
        }
        if (descriptionText == "null"){
            descriptionText = ""
        }
        // initViews must come before observeLiveData and setClickListeners, which use its views;
        // hitGetApi follows observeLiveData so every response is observed.
        initViews()

        attachRelative.visibility = View.INVISIBLE
        observeLiveData()
        setClickListeners()
        hitGetApi()
        observals()
        Log.d("TTTERRRE","time = "+itemId)
        Log.d("TTTERRRE","time = "+descriptionText)
    }
    /**
     * Stops and releases a player left from playback; a player that was already released throws,
     * and that exception is ignored.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (this::mediaPlayer.isInitialized) {
            try {
                mediaPlayer.stop()
                mediaPlayer.release()
            } catch (e: java.lang.Exception) {
            }
        }
    }

    /**
     * Filters the adapter of whichever dialog is open according to the two flags; returning false
     * leaves the default handling in place.
     */
    override fun onQueryTextChange(newText: String?): Boolean {
        if (isAssignedToClick){
            assignToRecyclerAdapter.filter.filter(newText)
        }
        if (isTagClick){
            tagNameRecyclerAdapter.filter.filter(newText)
        }
        return false

    }

    /**
     * Filters both adapters, so both must already exist, since each is lateinit.
     */
    override fun onQueryTextSubmit(query: String?): Boolean {
        assignToRecyclerAdapter.filter.filter(query)
        tagNameRecyclerAdapter.filter.filter(query)
        return false
    }
    /**
     * Dispatches on the request code. A storage answer only shows a message, so the user has to
     * choose the picker again; a camera answer under REQUEST_CODE_PERMISSIONS starts the camera
     * the same way requestCameraPermission does.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == STORAGE_PERMISSION_CODE) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                toast(resources.getString(R.string.storage_granted))
            } else {
                toast(resources.getString(R.string.storage_denied))
            }
        }

        else if (requestCode == REQUEST_CODE_PERMISSION) {
            if (grantResults.isNotEmpty()) {
                val cameraPermission = grantResults[0] == PackageManager.PERMISSION_GRANTED
                val audioPermission = grantResults[1] == PackageManager.PERMISSION_GRANTED
                if (cameraPermission && audioPermission) {
                    toast(resources.getString(R.string.permission_granted))
                } else {
                    toast(resources.getString(R.string.permission_denied))
                }

            }
        }
        else if (requestCode == REQUEST_CODE_PERMISSIONS) {
            // The camera is started only when the permission was granted. An empty array, from a
            // cancelled request, stops it too.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                if (intent.resolveActivity(packageManager) != null) {
                    var cameraiImageFile: File? = null
                    try {
                        cameraiImageFile = createImageFile()
                    } catch (ex: IOException) {
                    }

                    if (cameraiImageFile != null) {
                        val photoUri = FileProvider.getUriForFile(
                            this, "lanvevio.TaskTracker.fileprovider", cameraiImageFile
                        )
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
                        startActivityForResult(intent, REQUEST_IMAGE_CAPTURE)
                    }
                }
            }
        }
        else if (requestCode == REQUEST_IMAGE_PICK_PERMISSION && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            // Opens the system photo picker with an output file and handles its result as
            // PICK_IMAGE_REQUEST.
            val intent = Intent("android.provider.action.PICK_IMAGES")

            if (intent.resolveActivity(packageManager) != null) {
                var cameraiImageFile: File? = null
                try {
                    cameraiImageFile = createImageFile()
                } catch (ex: IOException) {
                }

                if (cameraiImageFile != null) {
                    val photoUri = FileProvider.getUriForFile(
                        this, "lanvevio.TaskTracker.fileprovider", cameraiImageFile
                    )
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
                    startActivityForResult(intent, PICK_IMAGE_REQUEST)
                }
            }

        }
    }

    /**
     * Called when an employee is checked or unchecked in the assignee dialog; it adds or removes
     * that employee's id and "fname lname" in the parallel lists and rewrites the assignee label.
     * list() here is the adapter's list, so the position must refer to that list.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun recyclerClickInterface(position: Int, isChecked: Boolean, id: String) {
        assignToRecyclerAdapter.clearTagList()
        val list = assignToRecyclerAdapter.list[position] as Data
        Log.d("DATARRE","size = " + assignToRecyclerAdapter.list.size)

        if (isChecked) {
            array.add(list.id)
            tagNameArray.add(list.fname + " " + list.lname)
            Log.d("DATARREE","removed = "+ tagList)
        } else {
            // remove deletes the first equal entry, so two employees with the same full name share
            // one name entry.
            array.remove(list.id)
            tagNameArray.remove(list.fname + " " + list.lname)
            Log.d("DATARREE","added = "+ tagList)

        }

        // Update the UI
        employeeRelative.text =tagNameArray.toString().replace("[", " ").replace("]", " ")

        if (tagNameArray.size == 0) {
            employeeRelative.text = resources.getString(R.string.select_employee)
        }

        assignToRecyclerAdapter.notifyDataSetChanged()

    }

    /**
     * Sets the JVM default locale and updates the resource configuration, so getString and
     * default-locale formatters use the given language from then on. currentLanguage is then read
     * from the stored preference, not from the argument, so after setAppLocale(this, "en") it
     * still names the user's language for the later restore.
     */
    fun setAppLocale(context: Context, language: String) {
        val languageCode = language

        val locale = Locale(languageCode)
        Locale.setDefault(locale)

        val resources = applicationContext.resources
        val configuration = resources.configuration
        configuration.setLocale(locale)

        context.createConfigurationContext(configuration)
        context.resources.updateConfiguration(configuration, applicationContext.resources.displayMetrics)

        currentLanguage = LanguagePreferences.getLanguage(this).toString()

    }

    /**
     * Same pattern as recyclerClickInterface for tags: checking adds the id to the shared
     * myTagArray and the name to myagNameArray, and unchecking removes the first equal entries.
     */
    override fun tagClickInterface(position: Int, isChecked: Boolean, id: String) {
        val mySelectedData = tagNameRecyclerAdapter.getTagList()[position] as Data

        Log.d("DATARRE","size = ${tagNameRecyclerAdapter.getTagList().size}")


        if(isChecked){
            myTagArray.add(mySelectedData.id)
            myagNameArray.add("${mySelectedData.fname} ${mySelectedData.lname}")

        }else{
            myTagArray.remove(mySelectedData.id)
            myagNameArray.remove("${mySelectedData.fname} ${mySelectedData.lname}")

        }
        // Brackets are removed outright here, so ["X Y", "Z W"] shows as "X Y, Z W".
        selectTagTv.text =  myagNameArray.toString().replace("[", "").replace("]", "")

        if(myagNameArray.size == 0){
            selectTagTv.text = resources.getString(R.string.select_tag)
        }
        tagNameRecyclerAdapter.notifyDataSetChanged()
    }

    /**
     * Handlers that receive the activity as a parameter and work on its fields directly, including
     * private ones, since they are members of the same class.
     */
    companion object {

        @JvmStatic
        fun handleSimpleClick(view: View) {
        }

        /**
         * Reached from a view click; opens the assignee dialog and clears the tag picks.
         */
        @JvmStatic
        fun onClickListenerSeven(activity: AddTaskActivity, view: View) {
            activity.onAssignToClearClick()
        }

        /**
         * Starts the gallery flow and closes the bottom sheet it came from.
         */
        @JvmStatic
        fun onAttachIntentChosen(activity: AddTaskActivity, bottomSheet: BottomSheetDialog, view: View) {
            activity.selectFromGallery()
            bottomSheet.dismiss()
        }

        @JvmStatic
        fun onClickListenerEight(activity: AddTaskActivity, view: View) {
            activity.onTagFieldClickPremium()
        }

        @JvmStatic
        fun onClickListenerThree(activity: AddTaskActivity, view: View) {
            activity.clearAttachment()
        }

        /**
         * Writes the picked date as dd/MM/yyyy with zero padding: the picker's months start at 0,
         * so monthOfYear 2 and day 7 become "07/03/" followed by the year. It then restores the
         * saved language, since selectDate switched to "en" before showing the picker.
         */
        @JvmStatic
        fun onDueDateSet(activity: AddTaskActivity, view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
            val month = monthOfYear + 1
            Log.d("TESTING", "day = $dayOfMonth month = $month year = $year ")
            val finaleMonth = if (monthOfYear < 9) {
                "0" + month
            } else {
                month.toString()
            }
            val finalDayOfMonth = if (dayOfMonth < 10) {
                "0" + dayOfMonth
            } else {
                dayOfMonth.toString()
            }
            val finalDate = "$finalDayOfMonth/$finaleMonth/$year"
            Log.d("TESTING", "Final Date = $finalDate")

            // The text locale is taken while "en" is still in force, before the language is
            // restored below.
            activity.dueDateTv.textLocale =
                activity.resources.configuration.locales[0]
            activity.dueDateTv.text = finalDate
            activity.setAppLocale(
                activity,
                LanguagePreferences.getLanguage(activity).toString()
            )
        }

        /**
         * Cancelling restores the saved language and puts the placeholder back, which also clears
         * a date picked earlier.
         */
        @JvmStatic
        fun onDueDateCancelled(activity: AddTaskActivity, it: DialogInterface?) {
            activity.setAppLocale(
                activity,
                LanguagePreferences.getLanguage(activity).toString()
            )
            activity.dueDateTv.text =
                activity.resources.getString(R.string.due_date)
        }

        /**
         * Clearing the search restores the full tag list through the watcher; resetting isTagClick
         * stops onQueryTextChange from filtering the closed dialog.
         */
        private fun selectTagDismissClick(activity: AddTaskActivity, it: View) {
            activity.tagmDialog.dismiss()
            activity.tagsearchEt.setText("")
            activity.isTagClick = false

        }

        private fun selectTagCancelClick(activity: AddTaskActivity, it: View) {
            activity.tagmDialog.dismiss()
            activity.tagsearchEt.setText("")
            activity.isTagClick = false

        }

        /**
         * Closes the recurring dialog and leaves recurringTask and its label unchanged.
         */
        private fun selectRecurringDismiss(activity: AddTaskActivity, it: View) {
            activity.dialog.dismiss()
        }

        /**
         * The Sunday handlers set isSunday to "1" or "0" and swap the two button colours.
         */
        private fun setSundayYesClick(activity: AddTaskActivity, it: View) {
            activity.isSunday = "1"
            activity.sundayYes.setBackgroundColor(activity.resources.getColor(R.color.yes))
            activity.sundayNo.setBackgroundColor(activity.resources.getColor(R.color.default_color))
        }

        private fun setSundayNoClick(activity: AddTaskActivity, it: View) {
            activity.isSunday = "0"
            activity.sundayYes.setBackgroundColor(activity.resources.getColor(R.color.default_color))
            activity.sundayNo.setBackgroundColor(activity.resources.getColor(R.color.no))
        }

        /**
         * Restores the saved language. When no time has been set yet the box is unchecked, whose
         * listener turns the time field off; otherwise the picker is hidden and the earlier time
         * is kept.
         */
        fun selectTimeCancel(
            activity: AddTaskActivity,
            mTimePicker: TimePickerDialog,
            dialogInterface: DialogInterface
        ) {
            activity.setAppLocale(activity, LanguagePreferences.getLanguage(activity).toString())
            if (activity.dueTimeTv.text.toString()
                    .trim()
                    .equals(activity.resources.getString(R.string.due_time), true)
            ) {
                activity.checkBox.isChecked = false
            } else {
                mTimePicker.hide()
            }
        }

        /**
         * Accepts a picked time unless the due date is today and the time has already passed. The
         * calendar takes today's month and year with the day of month read from the due date text,
         * so it is compared to now only when that text equals today's date; at 10:30, picking
         * 09:15 for today is refused and 11:00 is shown as "11:00 AM".
         */
        fun selectTimeSet(
            activity: AddTaskActivity,
            selectedHour: TimePicker?,
            hour: Int,
            minute: Int
        ) {
            val calendar: Calendar = Calendar.getInstance()
            val txt = activity.dueDateTv.text
            calendar.set(Calendar.DAY_OF_MONTH, txt.trim().toString().split("/")[0].toInt());
            calendar.set(Calendar.HOUR_OF_DAY, hour)
            calendar.set(Calendar.MINUTE, minute)
            val sdf = SimpleDateFormat("hh:mm a", Locale.US)
            // The deprecated java.sql.Time constructor gives a time-only value that the hh:mm a
            // formatter turns into the shown text.
            val sdt = Time(hour, minute, 0)
            val time = sdf.format(sdt)
            val currentTime = Calendar.getInstance().time
            Log.d("TIMEEEEEE", "Current time => $currentTime")
            // The default locale is still "en" here, set by selectTime, so today's string is built
            // the same way as the text in dueDateTv.
            val simpleDateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
            val formattedDate = simpleDateFormat.format(currentTime)
            Log.d(
                "TIMEEEEEE",
                "Date => $formattedDate"
            )

            // Only a due date of today needs the past-time check; any other date takes the picked
            // time as is.
            if (formattedDate == activity.dueDateTv.text.toString()) {
                if (calendar.timeInMillis < Calendar.getInstance().timeInMillis) {
                    activity.setAppLocale(activity, LanguagePreferences.getLanguage(activity).toString())
                    val message =
                        activity.resources.getString(R.string.select_time_greater_to_current_time)
                    toast(activity, message)
                    activity.checkBox.isChecked = false
                    activity.dueTimeTv.isEnabled = false
                    activity.dueTimeTv.isClickable = false
                    // The language is restored before the placeholder is read, so the reset text
                    // appears in the user's language.
                    activity.setAppLocale(activity, activity.currentLanguage)
                    activity.dueTimeTv.text = activity.resources.getString(R.string.due_time)
                } else {
                    activity.dueTimeTv.text = time
                    activity.dueTimeTv.isEnabled = true
                    activity.dueTimeTv.isClickable = true
                    activity.setAppLocale(activity, LanguagePreferences.getLanguage(activity).toString())
                }
            } else {
                activity.dueTimeTv.text = time
                activity.dueTimeTv.isEnabled = true
                activity.dueTimeTv.isClickable = true
                activity.setAppLocale(activity, LanguagePreferences.getLanguage(activity).toString())
            }
        }

        /**
         * Pauses playback and swaps the icons; pressing play afterwards builds a new MediaPlayer,
         * so playback starts again from the beginning.
         */
        private fun setPauseClick(activity: AddTaskActivity, it: View) {
            activity.mediaPlayer.pause()
            activity.playIcon.visibility = View.VISIBLE
            activity.pauseIcon.visibility = View.GONE
        }
    }
}
