/*
 * Drives a task-detail screen. It wires click handlers onto the views, opens a tag-picker dialog
 * sized to the screen with a search box, starts image, file and camera intents under separate
 * request codes, and records audio while a mic icon is held. The current attachment is held in
 * three nullable File fields, and the close-attachment handler clears all three together.
 * audioSavePathInDevice is assigned just before MediaRecorderReady() is called. The lateinit
 * views, dialog and adapter must all be assigned before setAllClickListeners() or selectTag()
 * runs, or Kotlin throws UninitializedPropertyAccessException.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.TaskDetail

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.RelativeLayout
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.b3
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.LanveVio.TaskTracker.Dashboard.Dialog.GoPremiumDialog
import com.LanveVio.TaskTracker.GeneralClass.TagClickInterface
import com.LanveVio.TaskTracker.GeneralClass.TagNameRecyclerAdapter
import com.LanveVio.TaskTracker.GeneralClass.toast
import com.devlomi.record_view.RecordButton
import com.devlomi.record_view.RecordPermissionHandler
import com.devlomi.record_view.RecordView
import java.io.File
import java.io.IOException
import lanvevio.TaskTracker.R

class TaskDetailActivity : AppCompatActivity(), TagClickInterface, b3,GoPremiumDialog.Clicked {
    /**
     * myFile, file and cameraImageFile together hold the current attachment; the close-attachment
     * handler sets all three to null when it hides the attachment row.
     */
    private var myFile: File?= null
    private var file: File?= null
    private var cameraImageFile: File? = null
    /**
     * Read by selectFromGallery() and selectPdf() right after getExternalStoragePermission()
     * returns, and only on devices below API 33.
     */
    private var storagePermissionGranted = false

    /**
     * These codes are distinct so result and permission callbacks can tell requests apart: 1001
     * goes with the file chooser, 1002 with the image chooser, 1003 with camera capture and 1004
     * with the storage check.
     */
    private val PICK_PDF_REQUEST: Int = 1001
    private val PICK_IMAGE_REQUEST: Int = 1002
    private val REQUEST_IMAGE_CAPTURE = 1003
    private val STORAGE_PERMISSION_CODE = 1004


    /**
     * 101 goes with the camera permission request and 1000 with the combined storage-and-audio
     * request; the record view's permission handler passes 0 instead.
     */
    private val REQUEST_CODE_PERMISSIONS = 101
    private val REQUEST_CODE_PERMISSION = 1000


    /**
     * Supplies the tag list size logged in selectTag() and the filter that the search box drives;
     * it must be assigned before the tag dialog first opens.
     */
    lateinit var tagNameRecyclerAdapter: TagNameRecyclerAdapter

    private lateinit var tagsearchEt: AppCompatEditText
    private lateinit var tagokBtn: AppCompatButton
    private lateinit var tagcancelBtn: AppCompatButton

    private lateinit var closeIcon: AppCompatImageView
    private lateinit var attachmentTv: AppCompatTextView
    private lateinit var attachmentIcon: AppCompatImageView
    private lateinit var attachmentRelative: RelativeLayout
    private lateinit var closeAttachmentIcon: AppCompatImageView
    private lateinit var downloadIcon: AppCompatImageView
    lateinit var downloadPpreviewIcon: AppCompatImageView
    private lateinit var downloadCloseIcon: AppCompatImageView
    lateinit var previewCloseIcon: AppCompatImageView
    private lateinit var recordView: RecordView
    private lateinit var recordButton: RecordButton

    private lateinit var yes: Button
    private lateinit var no: Button

    private lateinit var bucketTv: AppCompatTextView
    private lateinit var bucketRelative: RelativeLayout
    lateinit var employeeTv: AppCompatTextView
    private lateinit var employeeRelative: RelativeLayout

    private lateinit var checkBox: CheckBox
    private lateinit var dueDateTv: AppCompatTextView
    private lateinit var dateIcon: AppCompatImageView
    private lateinit var dueTimeIcon: AppCompatImageView
    private lateinit var dueTimeTv: AppCompatTextView

    private lateinit var low: Button
    private lateinit var medium: Button
    private lateinit var high: Button
    private lateinit var updateTask: AppCompatButton
    private lateinit var closeTask: AppCompatButton
    private lateinit var reOpenTask: AppCompatButton
    /**
     * selectTag() resizes this dialog's window each time before showing it.
     */
    private lateinit var tagmDialog: Dialog
    private lateinit var relativeTag: RelativeLayout
    /**
     * Holds a value only after recordAudio() passes its permission check; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var audioSavePathInDevice: String


    @RequiresApi(Build.VERSION_CODES.R)
    private fun selectTag() {
        clearTagField()
        Log.d("MYLISTTAG", "tag list select tag click  " + tagNameRecyclerAdapter.getTagList().size)

        // currentWindowMetrics exists only from API 30 (R), so older devices read the size through
        // defaultDisplay.getMetrics instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = windowManager.currentWindowMetrics
            val screenWidth = windowMetrics.bounds.width()
            val screenHeight = windowMetrics.bounds.height()

            val layoutParams = WindowManager.LayoutParams()
            // The dialog takes 90% of the width and 50% of the height; for example, a 1080×2400
            // screen gives a 972×1200 dialog.
            layoutParams.width = (screenWidth * 0.9f).toInt()
            layoutParams.height = (screenHeight * 0.5f).toInt()

            tagmDialog.window?.attributes = layoutParams
        } else {
            val displayMetrics =  DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(displayMetrics)

            val screenWidth = displayMetrics.widthPixels
            val screenHeight = displayMetrics.heightPixels

            val layoutParams =  WindowManager.LayoutParams()
            // copyFrom keeps the window's other attributes, so only width and height change on
            // this path.
            layoutParams.copyFrom(tagmDialog.window?.attributes)
            layoutParams.width = (screenWidth * 0.9f).toInt()
            layoutParams.height = (screenHeight * 0.5f).toInt()

            tagmDialog.window?.attributes = layoutParams
        }
        // Shown only after the size is applied, so the dialog opens at the computed dimensions.
        tagmDialog.show()

        tagokBtn.setOnClickListener {
            tagmDialog.dismiss()
            // setText fires the TextWatcher added below, so the adapter's filter is rerun with an
            // empty query before the dialog opens again.
            tagsearchEt.setText("")
        }
        tagcancelBtn.setOnClickListener {
            tagmDialog.dismiss()
            tagsearchEt.setText("")
        }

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


    /**
     * Opens a picker restricted to image MIME types. On API 33 and above it launches the chooser
     * with PICK_IMAGE_REQUEST. Below that it calls getExternalStoragePermission(), then calls
     * checkPermission() with READ_EXTERNAL_STORAGE and code 1004 only if storagePermissionGranted
     * is true.
     */
    private fun selectFromGallery() {



            val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
                // CATEGORY_OPENABLE limits results to URIs that ContentResolver can open as a
                // stream.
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

    /**
     * If CAMERA is not yet granted, this call only requests it under code 101 and returns without
     * capturing. The capture runs on a later call, once the permission is granted.
     */
    private fun requestCameraPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), REQUEST_CODE_PERMISSIONS)
        } else {
            val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            // resolveActivity returns null when no app handles ACTION_IMAGE_CAPTURE, and then
            // nothing is started.
            if (takePictureIntent.resolveActivity(packageManager) != null) {
                // Create the File where the photo should go
                var photoFile: File? = null
                try {
                    // An IOException is swallowed here, which leaves photoFile null so the capture
                    // intent is not launched.
                    photoFile = createImageFile()
                } catch (ex: IOException) {
                    // Error occurred while creating the File
                }

                // Continue only if the File was successfully created
                if (photoFile != null) {
                    // Get the content URI for the photo file
                    val photoURI: Uri = FileProvider.d(
                        this,
                        photoFile
                    )
                    // EXTRA_OUTPUT makes the camera app write the full-size photo to this URI
                    // instead of returning a thumbnail in the result intent.
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                    startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE)
                }
            }
        }
    }

    private fun selectPdf() {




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

    /**
     * Asks for WRITE_EXTERNAL_STORAGE and RECORD_AUDIO in one system prompt under code 1000;
     * recordAudio() calls it when checkAudioPermission() fails.
     */
    private fun requestPermission() {
        ActivityCompat.requestPermissions(
            this, arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO
            ),REQUEST_CODE_PERMISSION
        )
    }

    /**
     * setOnClickListener replaces any earlier listener on the same view, so each handler below is
     * the only one active for its view.
     */
    private fun setAllClickListeners() {
        // Resets the attachment area to its empty state: it clears the label, hides the row, shows
        // the add icon again and drops all three file references.
        closeAttachmentIcon.setOnClickListener {
            attachmentTv.text = ""
            attachmentRelative.visibility = View.GONE
            attachmentIcon.visibility = View.VISIBLE
            cameraImageFile = null
            myFile = null
            file = null
        }
        closeIcon.setOnClickListener { finish() }
        recordView.setRecordPermissionHandler(object : RecordPermissionHandler {

            // Returns true only when RECORD_AUDIO is already granted. Otherwise it requests the
            // permission with code 0 and returns false, so the library does not start recording on
            // this press.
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
        // Links the button to the view so that its press and slide gestures control the recording
        // UI.
        recordButton.setRecordView(recordView)
        recordView.setCancelBounds(8f)
        // Caps a recording at 90000 ms, which is 90 seconds.
        recordView.setTimeLimit(90000)
        // Recordings shorter than one second are not allowed.
        recordView.setLessThanSecondAllowed(false)
        recordView.setSlideToCancelText("Slide To Cancel")
       recordView.setOnRecordListener(
            RecordListener(this)
        )
        recordButton.setListenForRecord(true)
        recordButton.setOnRecordClickListener { }

        recordView.setOnBasketAnimationEndListener { }

        // Hold the mic icon to record, release to stop
        getMicIcon().setOnTouchListener { v, event ->
            when (event.action) {
                // Marks the icon pressed, switches it to the playing drawable and starts recording
                // for as long as the finger stays down.
                MotionEvent.ACTION_DOWN -> {
                    v.isPressed = true
                    getMicIcon().setImageDrawable(AppCompatResources.getDrawable(applicationContext, R.drawable.ic_playing))
                    recordAudio()

                }

                // ACTION_CANCEL is handled like ACTION_UP, so if the gesture is stolen by a parent
                // view, stopRecording still runs and the pressed state and icon are reset.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    v.isPressed = false
                    getMicIcon().setImageDrawable(AppCompatResources.getDrawable(applicationContext, R.drawable.ic_mic_disable))
                    stopRecording()
                }
            }
            // Returning true consumes ACTION_DOWN, which is what lets this listener receive the
            // ACTION_UP or ACTION_CANCEL that stops recording.
            true
        }
        getPlayIcon().setOnClickListener { }
        getPauseIcon().setOnClickListener { }
        getCloseMic().setOnClickListener { }
        relativeTag.setOnClickListener { selectTag() }
        yes.setOnClickListener { }
        no.setOnClickListener { }
        downloadIcon.setOnClickListener {
            downloadIcon.visibility = View.GONE
            downloadCloseIcon.visibility = View.VISIBLE
        }
        // The download and preview icons each swap visibility with their close icon, so only one
        // icon of each pair is visible at a time.
        downloadPpreviewIcon.setOnClickListener {
            downloadPpreviewIcon.visibility = View.GONE
            previewCloseIcon.visibility = View.VISIBLE
        }
        downloadCloseIcon.setOnClickListener {
            downloadIcon.visibility = View.VISIBLE
            downloadCloseIcon.visibility = View.GONE
        }
        previewCloseIcon.setOnClickListener {
            downloadPpreviewIcon.visibility = View.VISIBLE
            previewCloseIcon.visibility = View.GONE
        }
        reOpenTask.setOnClickListener { showDeleteConfirmationDialog() }
        bucketTv.setOnClickListener { }
        bucketRelative.setOnClickListener { }
        employeeTv.setOnClickListener { }
        employeeRelative.setOnClickListener { }
        checkBox.setOnClickListener { view ->
            if ((view as CheckBox).isChecked) {
                // The checkbox state is only logged here.
                Log.e("onClick: ", "yes")
            } else {
                Log.e("onClick: ", "no")
            }
        }
        checkBox.setOnCheckedChangeListener { _, _ -> }
        dueDateTv.setOnClickListener { }
        dateIcon.setOnClickListener { }
        dueTimeIcon.setOnClickListener { }
        dueTimeTv.setOnClickListener { }
        attachmentIcon.setOnClickListener {
            // The premium dialog appears only when taskDetailStatus equals the ON_EDIT status; in
            // any other state the tap does nothing.
            if (taskDetailStatus == TaskDetailsStatus.ON_EDIT.status) {
                showGoPremiumDialog(this)
            }
        }
        low.setOnClickListener { }
        medium.setOnClickListener { }
        high.setOnClickListener { }
        updateTask.setOnClickListener { }
        // The checkbox state is logged before closeTaskAndSaveAudio() runs; the close action
        // itself does not read it.
        closeTask.setOnClickListener {
            if (checkBox.isChecked) {
                Log.e("onClick: ", "yes")
            } else {
                Log.e("onClick: ", "no")
            }
            closeTaskAndSaveAudio()
        }
    }


    /**
     * When checkAudioPermission() passes, it builds a new file path, prepares the recorder and
     * shows the recording_stop string as a toast. Otherwise it only requests permissions, and the
     * user has to hold the mic again once they are granted.
     */
    private fun recordAudio() {

        if (checkAudioPermission()) {
            // The path is the app's external files directory, then "/", then the generated name,
            // then "AudioRecording.3gp", so each recording gets its own file.
            audioSavePathInDevice =
                getExternalFilesDir(null)?.absolutePath + "/" + createRandomAudioFileName(5) + "AudioRecording.3gp"

            // The path is assigned on the line above, so it is already set when
            // MediaRecorderReady() is called.
            MediaRecorderReady()

            val recordingStop = resources.getString(R.string.recording_stop)
            toast(recordingStop)
        } else {
            requestPermission()
        }
    }
}
