package com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.TaskDetail

import android.app.DatePickerDialog
import android.app.Dialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.media.MediaPlayer
import android.net.Uri
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.AddTaskCancelListener
import com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.AddTaskDateSetListener
import com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.AddTaskTimeCancelListener
import com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.AddTaskTimeSetListener
import com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.BucketGet
import com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.EmployeeGet
import com.LanveVio.TaskTracker.Dashboard.Dialog.GoPremiumDialog
import com.LanveVio.TaskTracker.GeneralClass.TagClickInterface
import com.LanveVio.TaskTracker.GeneralClass.TagNameRecyclerAdapter
import com.LanveVio.TaskTracker.GeneralClass.downloadFile
import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import java.util.Random
import lanvevio.TaskTracker.R

class TaskDetailActivity : AppCompatActivity(), TagClickInterface,
    SearchView.OnQueryTextListener , GoPremiumDialog.Clicked{

    private val STORAGE_PERMISSION_CODE = 23
    private val REQUEST_CODE_PERMISSIONS = 101
    private val PICK_IMAGE_REQUEST = 1
    private val REQUEST_IMAGE_CAPTURE = 2
    private val REQUEST_IMAGE_PICK_PERMISSION = 103
    private lateinit var tagNameRecyclerAdapter: TagNameRecyclerAdapter
    lateinit var bucketList: ArrayList<BucketGet.Data>
    lateinit var employeeList: ArrayList<EmployeeGet.Data>
    lateinit var tagList: ArrayList<EmployeeGet.Data>
    lateinit var localTagList: ArrayList<EmployeeGet.Data>
    lateinit var updatedTagList: ArrayList<EmployeeGet.Data>
    lateinit var myagNameArray: MutableList<String>
    lateinit var myTagArray: MutableList<String>
    lateinit var selectTagTv: AppCompatTextView
    private lateinit var progressDialog: Dialog
    private lateinit var play: ImageView
    var currentIndex = 0
    private var mediaPlayer: MediaPlayer? = null
    private var mewMediaPlayer: MediaPlayer? = null
    private lateinit var mSeekBarTime: SeekBar
    var random: Random? = null
    lateinit var tagIcon: AppCompatImageView
    lateinit var viewTag: View
    lateinit var voiceRl: ConstraintLayout
    lateinit var voiceNoteConst: AppCompatTextView
    lateinit var voiceTv: AppCompatTextView
    var voiceNoteFile: File? = null
    lateinit var playIcon: AppCompatImageView
    lateinit var pauseIcon: AppCompatImageView
    lateinit var micIcon: AppCompatImageView
    lateinit var closeMic: AppCompatImageView
    lateinit var scoreValue: AppCompatTextView
    private lateinit var dueTimeTv: AppCompatTextView
    private lateinit var dueTimeIcon:AppCompatImageView
    private lateinit var checkBox: CheckBox
    private var isDownloadClicked = false
    private var imageUrl: String = ""
    private var fileName: String = ""
    private var file: File? = null

    override fun onDestroy() {
        try {
            // Players are stopped and released only while playing. A paused or finished player
            // passes through untouched.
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
        // progressDialog is lateinit; if it was never assigned, the access throws and is caught
        // here, so super.onDestroy still runs.
        try {
            progressDialog.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }
    override fun onPause() {
        super.onPause()
        // Everything below shares one try block. If the seek bar, the play icon or the dialog is
        // not yet initialised, the players below are skipped for this pause.
        try {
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
                    mewMediaPlayer!!.release()
                }
                // Only mewMediaPlayer gets a fresh instance here, so the activity holds an unused
                // player for that field after resuming. mediaPlayer keeps its old, possibly
                // released, object.
                mewMediaPlayer = MediaPlayer()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Filtering runs through the adapter's Filter. Returning false leaves SearchView's own
     * handling in place.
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

        if (requestCode == STORAGE_PERMISSION_CODE) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, resources.getString(R.string.storage_granted), Toast.LENGTH_SHORT).show()
                // Permission granted, proceed with your desired operation
            } else {
                Toast.makeText(this, resources.getString(R.string.storage_denied), Toast.LENGTH_SHORT).show()
                // Permission denied
            }
        } else if (requestCode == REQUEST_CODE_PERMISSIONS) {
            if (grantResults.isNotEmpty()) {
                val firstResult = grantResults[0]
                val imageCaptureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                // With no app able to take a photo, nothing happens and the user gets no message.
                if (imageCaptureIntent.resolveActivity(this.packageManager) != null) {

                    // Create the File where the photo should go
                    var photoFile: File? = null
                    try {
                        // A failed file creation is swallowed; photoFile stays null and the camera
                        // is not started.
                        photoFile = createImageFile()
                    } catch (ex: IOException) {
                        // Error occurred while creating the File
                    }

                    // Continue only if the File was successfully created
                    if (photoFile != null) {
                        val photoUri = FileProvider.d(
                            this, photoFile
                        )
                        // With EXTRA_OUTPUT set, the camera writes the full image to this uri, so
                        // the result must be read from the file rather than the returned intent.
                        imageCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
                        startActivityForResult(imageCaptureIntent, REQUEST_IMAGE_CAPTURE)
                    }
                }
            }
        } else if (requestCode == REQUEST_IMAGE_PICK_PERMISSION) {
            if (grantResults.isNotEmpty()) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // The picker result comes back under PICK_IMAGE_REQUEST, not
                    // REQUEST_IMAGE_CAPTURE.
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
                            val photoUri = FileProvider.d(
                                this, photoFile
                            )
                            imageCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
                            startActivityForResult(imageCaptureIntent, PICK_IMAGE_REQUEST)
                        }
                    }
                }
            }
        }
        // This runs after the branch above, so a granted storage request both shows the toast and
        // starts a download if one was waiting. imageUrl and fileName must already be set when
        // isDownloadClicked is true.
        if (requestCode == STORAGE_PERMISSION_CODE && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (isDownloadClicked) {
                val uri = Uri.parse(imageUrl)
                downloadFile(this, uri, fileName)
            }
        }
    }

    override fun onRestart() {
        super.onRestart()
        // Data is fetched again on every return from a stopped state, so edits made elsewhere
        // appear here.
        hitApi()
    }

    fun openCalendar() {
        // If a due time was already chosen, the checkbox is cleared and the due-time controls are
        // disabled. Picking a new date then starts again without the old time.
        if (!dueTimeTv.text.equals(resources.getString(R.string.due_time))){
            checkBox.isChecked =false
            dueTimeTv.isEnabled = false
            dueTimeTv.isClickable= false
            dueTimeIcon.isClickable =false
            dueTimeIcon.isEnabled = false

        }
        // Forces English before the picker is built so its month names and digits come out in
        // English. Locale.setDefault changes the default for the whole process, not just this
        // dialog.
        setAppLocale(this, "en")
        val c = Calendar.getInstance()
        val year = c[Calendar.YEAR]
        val month = c[Calendar.MONTH]
        val day = c[Calendar.DAY_OF_MONTH]

        //Date Picker Dialog
        val datePickerDialog: DatePickerDialog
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
        timePickerDialog = TimePickerDialog(this,
            R.style.MySpinnerDatePickerStyle, AddTaskTimeSetListener(this, 1), hour, minute, false
        )
        timePickerDialog.show()
        // The cancel listener is attached after show(); dismissals by choosing a time go to the
        // set listener instead.
        timePickerDialog.setOnCancelListener(AddTaskTimeCancelListener(this, timePickerDialog, 1))

    }

    fun setAppLocale(context: Context, language: String) {
        val locale = Locale(language)
        Locale.setDefault(locale)
        val config: Configuration = applicationContext.getResources().getConfiguration()
        config.setLocale(locale)

        context.createConfigurationContext(config)
        // Changes the activity's resources in place. The context returned by
        // createConfigurationContext is not kept, so only this call takes effect.
        context.resources.updateConfiguration(config, applicationContext.resources.displayMetrics)
    }

    override fun tagClickInterface(position: Int, isChecked: Boolean, id: String) {
        // position indexes the adapter's current list, which may be the filtered one, not the full
        // tag list.
        val data = tagNameRecyclerAdapter.getTagList()[position] as EmployeeGet.Data
        Log.d("DATARRE", "size = ${tagNameRecyclerAdapter.getTagList().size}")
        if (isChecked) {
            myTagArray.add(data.id)
            myagNameArray.add(data.fname + " " + data.lname)
        } else {
            // Removal is by value and takes the first match. Two tags with the same first and last
            // name share one entry text, so either may be the one removed.
            myTagArray.remove(data.id)
            myagNameArray.remove(data.fname + " " + data.lname)
        }
        selectTagTv.setText(
            myagNameArray.toString().replace("[", "").replace("]", "")
        )
        Log.d("DATARREEEE", "size = $myagNameArray")
        // With no tag left, the placeholder text replaces the empty string set above.
        if (myagNameArray.size == 0) {
            selectTagTv.text = resources.getString(R.string.select_tag)
        }
        // Redraws every row so checkbox states match myTagArray after the change.
        tagNameRecyclerAdapter.notifyDataSetChanged()
    }

}
