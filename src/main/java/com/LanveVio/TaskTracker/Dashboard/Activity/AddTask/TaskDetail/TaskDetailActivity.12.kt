/*
 * Runs a task detail screen that records voice notes, takes attachments from a content picker, a
 * gallery pick or the camera, and starts file downloads once storage permission is granted.
 * onCreate applies the saved language, inflates the layout, and then calls initViews,
 * initObservables, hitApi and setAllClickListeners in that order. Picked content is copied into
 * cacheDir through the ContentResolver, and picked or captured images are compressed with
 * ImageCompresser. The shared field file always holds the latest attachment and is replaced by
 * each successful result in onActivityResult. Some calls need state set beforehand:
 * audioSavePathInDevice before recording, and imageUrl and fileName before a download.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.TaskDetail

import android.Manifest
import android.app.AlertDialog
import android.content.ContentResolver
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.b3
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.BucketGet
import com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.EmployeeGet
import com.LanveVio.TaskTracker.Dashboard.Dialog.GoPremiumDialog
import com.LanveVio.TaskTracker.GeneralClass.downloadFile
import com.LanveVio.TaskTracker.GeneralClass.ImageCompresser
import com.LanveVio.TaskTracker.GeneralClass.LanguagePreferences
import com.LanveVio.TaskTracker.GeneralClass.TagClickInterface
import com.google.firebase.crashlytics.buildtools.reloc.org.apache.commons.io.IOUtils

import java.io.File
import java.io.FileDescriptor
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.ArrayList
import java.util.Random
import lanvevio.TaskTracker.R

/**
 * As GoPremiumDialog.Clicked, it receives onButtonClicked from the premium dialog. It also
 * implements TagClickInterface and b3.
 */
class TaskDetailActivity : AppCompatActivity(), TagClickInterface,
    b3, GoPremiumDialog.Clicked {
    lateinit var scoreValue: AppCompatTextView
    lateinit var closeMic: AppCompatImageView
    lateinit var micIcon: AppCompatImageView
    lateinit var pauseIcon: AppCompatImageView
    lateinit var playIcon: AppCompatImageView
    lateinit var selectTagTv: AppCompatTextView
    lateinit var tagIcon: AppCompatImageView
    lateinit var viewTag: View
    lateinit var voiceNoteConst: AppCompatTextView
    lateinit var voiceRl: ConstraintLayout
    lateinit var voiceTv: AppCompatTextView
    var currentIndex: Int = 0


    private var currentLanguage: String? = null

    private lateinit var attachmentIcon: AppCompatImageView
    private lateinit var mewMediaPlayer: MediaPlayer
    private lateinit var textCurrentTime: TextView
    private lateinit var attachmentTv: AppCompatTextView
    /**
     * Request code 24 is passed to both requestPermissions calls in askPermissions.
     */
    private val REQUEST_CODE_STORAGE_ACCESS = 24
    /**
     * Latest attachment. Each successful result in onActivityResult replaces it, and image results
     * replace it a second time with the compressed copy.
     */
    private var file: File? = null
    private var cameraImageFile: File? = null
    private lateinit var attachmentRelative: RelativeLayout
    /**
     * onActivityResult tells results apart by these codes: 1 from the chooser in checkPermission,
     * 2 for an image pick and 139 for camera capture.
     */
    private val PICK_PDF_REQUEST = 1
    private val PICK_IMAGE_REQUEST = 2

    private val REQUEST_IMAGE_CAPTURE = 139
    /**
     * This is lateinit, so it must be assigned before the camera result is handled. Otherwise
     * reading it in onActivityResult throws UninitializedPropertyAccessException.
     */
    private lateinit var currentPhotoPath: String


    private lateinit var mediaRecorder: MediaRecorder
    val url = "https://app-host.example/public/add_employee"
    private var imageUrl: String? = null
    private var fileName: String? = null

    var bucketList: ArrayList<BucketGet.Data>? = null

    //VoiceNoteFile
    var voiceNoteFile: File? = null
    var employeeList: ArrayList<EmployeeGet.Data>? = null

    var audioSavePathInDevice: String? = null
    /**
     * createRandomAudioFileName picks its characters from this string, so it must hold at least
     * one character and random must be non-null before that call.
     */
    private var randomAudioFileName: String = ""
    var random: Random? = null
    var tagList: ArrayList<EmployeeGet.Data>? = null
    var localTagList: ArrayList<EmployeeGet.Data>? = null

    var updatedTagList: ArrayList<EmployeeGet.Data>? = null
    var myagNameArray: List<String>? = null
    var myTagArray: List<String>? = null

    // Refreshes the seek bar and the current playback time label
    private val updater = Runnable {
        // mewMediaPlayer is lateinit, so a run before the player is assigned throws. The catch
        // logs that error instead of letting it escape the Runnable.
        try {
            updateSeekBar()
            val currentDuration = mewMediaPlayer.currentPosition.toLong()
            textCurrentTime.text = milliSecondsToTimer(currentDuration)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Configures the recorder in the order MediaRecorder needs: audio source, then output format,
     * encoder and output file, then prepare and start. audioSavePathInDevice must already point to
     * a writable path. The cap of 90 * 1000 = 90000 ms limits a note to 90 seconds.
     */
    fun MediaRecorderReady() {
        mediaRecorder = MediaRecorder()
        mediaRecorder!!.setAudioSource(MediaRecorder.AudioSource.MIC)
        mediaRecorder!!.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP)
        mediaRecorder!!.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
        mediaRecorder!!.setOutputFile(audioSavePathInDevice)
        mediaRecorder!!.setMaxDuration(90 * 1000)
        mediaRecorder.prepare()
        mediaRecorder.start()
        // When the 90-second cap is hit, the listener stops and releases the recorder itself, so
        // that instance cannot be used again.
        mediaRecorder.setOnInfoListener { mediaRecorder, what, extra ->
            if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
                mediaRecorder.stop()
                mediaRecorder.release()
            }

        }
    }

    /**
     * The download runs only when storage permission is already granted. Otherwise the method asks
     * for permission and returns. It first shows an explanatory dialog if the system says a
     * rationale is due, and only that dialog's Accept button sends the request.
     */
    fun askPermissions() {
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
            // imageUrl and fileName must be set before this method runs.
            val uri = Uri.parse(imageUrl)
            downloadFile(this, uri, fileName)
        }
    }

    /**
     * Returns true only when both storage and microphone permission are granted. It never asks the
     * user for anything.
     */
    fun checkAudioPermission(): Boolean {
        val result = ContextCompat.checkSelfPermission(
            applicationContext,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        val result1 = ContextCompat.checkSelfPermission(
            applicationContext,
            Manifest.permission.RECORD_AUDIO
        )
        return result == PackageManager.PERMISSION_GRANTED && result1 == PackageManager.PERMISSION_GRANTED
    }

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
     * Appends length characters, each taken from a random index of randomAudioFileName. For
     * example, alphabet "AB" and length 3 gives a string like "BAB", and length 0 gives "".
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
     * Returns the DISPLAY_NAME of the first row of the query for the URI, or "" when the query
     * returns a null cursor.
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

    /**
     * Handles three independent branches keyed on request code, and each one acts only when
     * resultCode is RESULT_OK. A null data intent reaches uri!! in the first two branches and
     * throws.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == PICK_PDF_REQUEST && resultCode == RESULT_OK) {
            Log.d("TESTiNG", "file = ${data?.data}")
            val uri = data?.data
            val parcelFileDescriptor: ParcelFileDescriptor? =
                contentResolver.openFileDescriptor(uri!!, "r", null)
            if (parcelFileDescriptor != null) {
                val fileDescriptor: FileDescriptor = parcelFileDescriptor.fileDescriptor
                val inputStream = FileInputStream(fileDescriptor)
                // Wrapping the display name in File(...).name keeps only its last path segment, so
                // "docs/a.pdf" is copied to cacheDir/a.pdf.
                file = File(cacheDir, File(contentResolver.getFileName(uri)).name)
                IOUtils.copy(inputStream, FileOutputStream(file))
            }
            // These UI updates run even when no descriptor was opened. In that case they show the
            // previous value of file.
            attachmentRelative.visibility = View.VISIBLE
            attachmentTv.text = file!!.name
            if (attachmentRelative.visibility == View.VISIBLE) {
                attachmentIcon.visibility = View.INVISIBLE
            }
            Log.d("TESTING", "file = " + file!!.name)
        }
        if (requestCode == PICK_IMAGE_REQUEST && resultCode == RESULT_OK) {
            val uri = data?.data
            val parcelFileDescriptor: ParcelFileDescriptor? =
                contentResolver.openFileDescriptor(uri!!, "r", null)
            if (parcelFileDescriptor != null) {
                val fileDescriptor: FileDescriptor = parcelFileDescriptor.fileDescriptor
                val inputStream = FileInputStream(fileDescriptor)
                file = File(cacheDir, File(contentResolver.getFileName(uri)).name)
                IOUtils.copy(inputStream, FileOutputStream(file))
                // getFile receives the raw cached copy and the source URI before file is replaced
                // by the compressed result of saveBitmapToFile.
                getFile(file!!, uri)
                file = ImageCompresser().saveBitmapToFile(file!!)!!
            }
            // Records the picked image's path in the same field that the camera branch reads.
            currentPhotoPath = file!!.absolutePath
        }
        if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == RESULT_OK) {
            // Here currentPhotoPath must be the path given to the camera before capture started.
            // The captured name is shown, while file gets the compressed copy.
            val capturedFile = File(currentPhotoPath)
            cameraImageFile = capturedFile
            attachmentTv.text = capturedFile.name
            file = ImageCompresser().saveBitmapToFile(cameraImageFile!!)!!
            attachmentIcon.visibility = View.INVISIBLE
            attachmentRelative.visibility = View.VISIBLE
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Calls finish() explicitly after the default back handling.
        finish()
    }

    override fun onButtonClicked() {
        // Opens the checkout page through ACTION_VIEW, so any app that handles web URLs can show
        // it.
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse("https://app-host.example/app/checkout")
        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The locale is applied before setContentView, so the layout inflates in it.
        setAppLocale(this, LanguagePreferences.getLanguage(this).toString())
        setContentView(R.layout.activity_task_detail)
        // The setup calls come after setContentView, so the views of activity_task_detail already
        // exist when initViews runs.
        initViews()
        initObservables()
        hitApi()
        setAllClickListeners()
        // Keeps the same language value that was passed to setAppLocale above.
        currentLanguage = LanguagePreferences.getLanguage(this).toString()
    }


}
