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
import androidx.appcompat.widget.b3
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
import lanvevio.TaskTracker.R

class AddTaskActivity : AppCompatActivity(), ClickInterface, RecyclerClickInterface, TagClickInterface, b3 ,
     GoPremiumDialog.Clicked {
     private lateinit var myRecyclerView: RecyclerView
     lateinit var micIcon: AppCompatImageView
     lateinit var pauseIcon: AppCompatImageView
     lateinit var playIcon: AppCompatImageView
     lateinit var closeMic: AppCompatImageView
     private lateinit var recordButton: RecordButton
     private lateinit var recordView: RecordView
     private lateinit var cameraImageFile: File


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
     private lateinit var checkedItems: BooleanArray
     private var isAssignedToClick = false
     private var isEmpSelected = false
     private var isEmployeeHitted = false
     private var isTagClick = false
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
     private lateinit var voiceNoteFile : File
     lateinit var attachRelative: ConstraintLayout
     lateinit var dis: List<String>
     lateinit var attachmentIcon: AppCompatImageView
     lateinit var progressDialog : Dialog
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
     lateinit var file: File
     lateinit var myFile: File
     private lateinit var cancelBtn: AppCompatButton
     private val REQUEST_CODE_PERMISSION = 102
     private var mySelf = ""
     private var empList = ""
     private var tagApiList = ""
     private var isSaturday = "0"
     private var isSunday = "0"
     private val STORAGE_PERMISSION_CODE = 1001
     private val REQUEST_CODE_PERMISSIONS = 110
     private val REQUEST_IMAGE_PICK_PERMISSION = 1100
     private val REQUEST_IMAGE_CAPTURE = 1
     private val PICK_PDF_REQUEST = 101
     private val PICK_IMAGE_REQUEST = 108
     private var recurringTask = "0"
     private var attachmentRequired = "0"
     private var priority = ""
     var projectId = ""
     /**
      * The default is the literal text "null", not a Kotlin null.
      */
     private var dueTime = "null"
     private var array = mutableListOf<String>()
     private var myTagArray = mutableListOf<String>()
     var audioSavePathInDevice: String = ""
     private var randomAudioFileName = "ABCDEFGHIJKLMNOP"
     private var currentLanguage = ""
     /**
      * The API client is created when the activity object is constructed, before onCreate runs.
      */
     private val apiCall = RestApi.getInstance().create(ApiCall::class.java)
     private var tagNameArray = mutableListOf<String>()
     private var myagNameArray = mutableListOf<String>()
     private var bucketList = ArrayList<com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.BucketGet.Data>()
     private var newEmpList = ArrayList<com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.EmployeeGet.Data>()
     private var employeeList = ArrayList<com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.EmployeeGet.Data>()
     private var multipleEmpList = ArrayList<com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.EmployeeGet.Data>()
     private var tagList = ArrayList<com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.EmployeeGet.Data>()
     private var localTagList = ArrayList<com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.EmployeeGet.Data?>()
     private var recurringList = ArrayList<com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.Recurring.Data>()
     private var listsss = ArrayList<com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.EmployeeGet.Data?>()
     private var itemId = ""
     private var descriptionText = ""

    //for attached file
     private fun getFile(file: File, uri: Uri) {
    // The content resolver must report a MIME type for this uri; a null type throws here, before
    // any part is built.
    val mediaType = contentResolver.getType(uri)!!.toMediaTypeOrNull()
    requestFile = file.asRequestBody(mediaType)
    // This part carries the resolved type and is kept in body, while requestBody below gets its
    // own part built from the same file with a fixed type string, so the two are not
    // interchangeable.
    body = MultipartBody.Part.createFormData("files", file.name, requestFile)
    myFile = file

    // Builds a standalone multipart form that holds only this one file under the same "files"
    // field name.
    val builder = MultipartBody.Builder()
    builder.setType(MultipartBody.FORM)

    val filePart = MultipartBody.Part.createFormData(
    "files",
    file.name,
    file.asRequestBody("/*/".toMediaTypeOrNull())
    )

    builder.addPart(filePart)
    // The attachment row is shown and the attach icon hidden, so only one of the two is visible
    // once a file is chosen.
    attachRelative.visibility = View.VISIBLE
    attachmentTv.text = file.name
    if (attachRelative.visibility == View.VISIBLE) {
    attachmentIcon.visibility = View.INVISIBLE
    }

    requestBody = builder.build()
    // Errors from addTaskViewModel are shown as a toast for as long as this activity is alive.
    addTaskViewModel.errorMessage.observe(this) {
    toast(it)
    }
}

     private fun bucketClick() {
    // A new Dialog is built on every call, so the search text and filter always start empty.
    dialog = Dialog(this)
    dialog.apply {
    window?.setBackgroundDrawableResource(R.drawable.dialog_round_corner)
    setContentView(R.layout.dialog_searchable_spinner)
    show()
}

    // On API 30 and above the size comes from currentWindowMetrics, because
    // defaultDisplay.getMetrics is deprecated there. A 1080 x 2400 window gives a dialog of 972 x
    // 1200 (90% wide, 50% high).
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
    val windowMetrics = windowManager.currentWindowMetrics
    val width = windowMetrics.bounds.width()
    val height = windowMetrics.bounds.height()
    // These are fresh LayoutParams, so any other window attributes of the dialog fall back to
    // defaults in this branch.
    val params = WindowManager.LayoutParams().apply {
    this.width = (width * 0.9f).toInt()
    this.height = (height * 0.5f).toInt()
}
    dialog.window?.attributes = params
} else {
    // Before API 30 the size comes from the display metrics, with the same 90% by 50% split.
    val displayMetrics = android.util.DisplayMetrics()
    windowManager.defaultDisplay.getMetrics(displayMetrics)
    val width = displayMetrics.widthPixels
    val height = displayMetrics.heightPixels
    val params = WindowManager.LayoutParams().apply {
    // The existing dialog attributes are copied first, so only width and height change in this
    // branch.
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

    // Each bucket row shows the toString() of its Data item.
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
    // Filtering runs in the background and rewrites the adapter's visible items, so a list
    // position refers to the filtered list, not to bucketList.
    arrayAdapter.filter.filter(s)
    }

    override fun afterTextChanged(s: Editable?) {
    }
})
    // Items are read back through arrayAdapter.getItem, so the chosen bucket is still right after
    // the list has been filtered.
    myListAdapter.setOnItemClickListener { _, _, position, _ ->
    bucketTv.text = arrayAdapter.getItem(position).toString()
    dialog.dismiss()
    // If the item is null, projectId becomes the text "null" rather than staying empty.
    projectId = arrayAdapter.getItem(position)?.projectid.toString()
    Log.i("TESTING"," bucket id = ${arrayAdapter.getItem(position)?.projectid} and bucket name === ${arrayAdapter.getItem(position)?.project_name}")
}
    cancel.setOnClickListener {
    dialog.dismiss()
}
}

     /**
      * Bottom sheet with three sources: a document, the camera or the file manager. Each source
      * has both a label and an icon that start the same action, and every choice dismisses the
      * sheet.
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
    // The camera is opened with request code REQUEST_IMAGE_CAPTURE, so its result must be matched
    // on that code.
    openCamera(REQUEST_IMAGE_CAPTURE)
    bottomSheetDialog.dismiss()
}
    bottomSheetDialog.findViewById<ImageView>(R.id.camera_image)?.setOnClickListener {
    openCamera(REQUEST_IMAGE_CAPTURE)
    bottomSheetDialog.dismiss()
}
    bottomSheetDialog.findViewById<AppCompatTextView>(R.id.video_const)?.setOnClickListener {
    // The file manager is opened with REQUEST_CODE_PERMISSION (102), which is a different value
    // from REQUEST_CODE_PERMISSIONS (110).
    openFileManager(REQUEST_CODE_PERMISSION)
    bottomSheetDialog.dismiss()
}
    bottomSheetDialog.findViewById<ImageView>(R.id.video_image)?.setOnClickListener {
    openFileManager(REQUEST_CODE_PERMISSION)
    bottomSheetDialog.dismiss()
}
    // The screen behind the sheet stays undimmed.
    bottomSheetDialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    bottomSheetDialog.show()
}
    }
