/*
 * Sets up every click and touch handler on a task detail screen: a hold-to-record voice note with
 * play, pause and delete, attachment download and preview, tag selection gated by a premium flag,
 * attachment-required and priority toggles, and due-time controls. Handlers share state through
 * the activity's fields: priority and attachmentRequired hold the chosen options as strings,
 * imageUrl and closeImageUrl feed the download and preview actions, and audioSavePathInDevice
 * together with mediaPlayer drives playback. Every view field is lateinit, so setAllClickListeners
 * can only run once all of them are assigned.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.TaskDetail

import android.annotation.SuppressLint
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.CheckBox
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.b3
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.PreviewImageActivity
import com.LanveVio.TaskTracker.Dashboard.Dialog.GoPremiumDialog
import com.LanveVio.TaskTracker.GeneralClass.downloadFile
import com.LanveVio.TaskTracker.GeneralClass.LanguagePreferences
import com.LanveVio.TaskTracker.GeneralClass.MyPreference
import com.LanveVio.TaskTracker.GeneralClass.TagClickInterface
import com.LanveVio.TaskTracker.GeneralClass.toast
import java.io.File
import java.io.IOException
import lanvevio.TaskTracker.R

class TaskDetailActivity : AppCompatActivity(), TagClickInterface, b3, GoPremiumDialog.Clicked {

    /**
     * Replaced with a fresh player on every play tap. Pause and delete act on whichever instance
     * is current.
     */
    private lateinit var mediaPlayer: MediaPlayer

    lateinit var voiceRecorderConstraint: ConstraintLayout
    lateinit var recordedGroup: Group

    private lateinit var checkBox: CheckBox
    private lateinit var yes: Button
    private lateinit var no: Button
    private lateinit var low: Button
    private lateinit var medium: Button
    private lateinit var high: Button
    private lateinit var dueTimeIcon: AppCompatImageView
    private lateinit var dueTimeIconClose: AppCompatImageView
    private lateinit var dueTimeTv: AppCompatTextView
    private lateinit var tagBtn: AppCompatImageView

    private lateinit var attachIcon: AppCompatImageView
    private lateinit var googleDriveBtn: AppCompatImageView
    private lateinit var tapToActionButton: AppCompatTextView

    var imageUrl = ""
    var closeImageUrl = ""

    /**
     * Set to true only on Android 10 and above, just before a download starts.
     */
    private var isDownloadClicked = false

    private var voiceNoteFile: File? = null
    /**
     * An empty string means no recording exists. Deleting the voice note resets it to empty.
     */
    var audioSavePathInDevice = ""

    private var currentLanguage = ""

    // "1" when an attachment is required, "0" otherwise
    private var attachmentRequired = "1"
    // "1" = low, "2" = medium, "3" = high
    private var priority = "1"

    /**
     * Name used when downloading the main attachment. The closing attachment derives its own name
     * from its URL instead.
     */
    private var fileName = ""

    @SuppressLint("ClickableViewAccessibility")
    private fun setAllClickListeners() {

        backBtn.setOnClickListener {
            finish()
        }

        recorder_button.setOnClickListener { _ ->
            Log.d("RecordButton", "RECORD BUTTON CLICKED")
        }
        recorder_view.setOnBasketAnimationEndListener {
            Log.d("RecordView", "Basket Animation Finished")
        }

        // Hold to record, release to stop recording
        voiceTv.setOnTouchListener { _, event ->
            when (event.action) {
                // Pressing down starts recording and lifting the finger stops it. Other actions,
                // such as MOVE or CANCEL, fall through and do nothing.
                MotionEvent.ACTION_DOWN -> {
                    AnimationUtils.loadAnimation(this@TaskDetailActivity, R.anim.zoom_in)
                    recordAudio()
                }

                MotionEvent.ACTION_UP -> {
                    AnimationUtils.loadAnimation(this@TaskDetailActivity, R.anim.zoom_out)
                    stopAudio()
                    toast(this@TaskDetailActivity, resources.getString(R.string.recording_stop))
                }
            }
            // Returning true consumes ACTION_DOWN, so the view goes on to receive the ACTION_UP
            // that stops recording. Returning false would drop the rest of the gesture.
            true
        }

        playIcon.setOnClickListener {
            pauseIcon.visibility = View.VISIBLE
            playIcon.visibility = View.GONE

            // Each play tap builds a new player from the saved recording path, because the
            // completion handler releases the previous one.
            mediaPlayer = MediaPlayer()
            try {
                mediaPlayer.setDataSource(audioSavePathInDevice)
                mediaPlayer.prepare()
            } catch (e: IOException) {
                e.printStackTrace()
            }

            mediaPlayer.start()
            toast(this@TaskDetailActivity, resources.getString(R.string.recording_playing))
            // When playback ends, the icons swap back to play and the player is released, so the
            // next tap must create a new player.
            mediaPlayer.setOnCompletionListener {
                if (!it.isPlaying) {
                    pauseIcon.visibility = View.GONE
                    playIcon.visibility = View.VISIBLE
                    Log.d("TESTING", "audioSavePathInDevice === $audioSavePathInDevice")
                    mediaPlayer.release()
                }
            }

        }

        pauseIcon.setOnClickListener {
            mediaPlayer.pause()
            playIcon.visibility = View.VISIBLE
            pauseIcon.visibility = View.GONE
        }


        // Returns the screen to its pre-recording state: path and file are cleared, play and pause
        // are hidden, the recorder is shown and the recorded group is hidden. The player is
        // stopped only if it is playing, and any exception here, including an uninitialized
        // player, is caught and logged.
        deleteAudioView.setOnClickListener {
            voiceTv.text = ""
            audioSavePathInDevice = ""
            voiceNoteFile = null
            playIcon.visibility = View.INVISIBLE
            pauseIcon.visibility = View.INVISIBLE
            voiceRecorderConstraint.visibility = View.VISIBLE
            recordedGroup.visibility = View.GONE
            try {
                if (mediaPlayer.isPlaying) {
                    mediaPlayer.stop()
                    mediaPlayer.release()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        tagBtn.setOnClickListener {
            // A premium value of 1 opens the tag picker. Any other value shows the upgrade dialog.
            if (MyPreference.getPremium(this) == 1) {
                selectTag()
            } else {
                goPremiumDialog()
            }
        }

        // Yes and No act as a pair: each tap sets attachmentRequired and highlights only the
        // tapped button.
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

        attachIcon.setOnClickListener {
            // Below Android 10 (Q), this tap only requests permissions and does not download. On Q
            // and above, it downloads imageUrl under fileName.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                askPermissions()
            } else {
                isDownloadClicked = true
                val uri: Uri = Uri.parse(imageUrl)
                downloadFile(uri, fileName)
            }
        }

        downloadAttachIvButton.setOnClickListener {
            val intent = Intent(this, PreviewImageActivity::class.java)
            intent.putExtra("camera_image_uri", imageUrl)
            startActivity(intent)
        }

        googleDriveBtn.setOnClickListener {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                askPermissions()
            } else {
                isDownloadClicked = true

                val uri: Uri = Uri.parse(closeImageUrl)
                val resultData = closeImageUrl
                // File name is the last path segment of the URL
                val closeFileName = resultData.substring(resultData.lastIndexOf("/") + 1)
                downloadFile(uri, closeFileName)
            }
        }

        // Returning true marks the long press as handled, so the download on plain click does not
        // also run.
        googleDriveBtn.setOnLongClickListener {
            val intent = Intent(this, PreviewImageActivity::class.java)
            intent.putExtra("camera_image_uri", closeImageUrl)
            startActivity(intent)
            true
        }

        tapToActionButton.setOnClickListener { taskReopen() }

        bucketBtn.setOnClickListener { openBucketList() }
        openBucketListRl.setOnClickListener { openBucketList() }
        // Both assignee entry points open the employee list and clear the tag field, in that
        // order.
        assigneeBtn.setOnClickListener {
            openEmployeeList()
            clearTagField()
        }
        openEmployeeListRl.setOnClickListener {
            openEmployeeList()
            clearTagField()
        }

        // Checking the box enables the due-time text and icon and opens the time picker.
        // Unchecking disables them, greys the text and resets it to the default label.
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

                // The locale is applied before the label is read, so getString returns the text in
                // the chosen language. Here it uses currentLanguage, while the switch handler
                // below reads the stored preference.
                setAppLocale(this, currentLanguage)
                dueTimeTv.text = resources.getString(R.string.due_time)
                dueTimeTv.setTextColor(resources.getColor(R.color.my_gray))
            }
        }
        dueTimeSwitch.setOnCheckedChangeListener { it, _ ->
            if (!it.isChecked) {
                setAppLocale(this, LanguagePreferences.getLanguage(this).toString())
                dueTimeTv.text = resources.getString(R.string.due_time)
            }
        }
        dueTimeTv.setOnClickListener { openCalendar() }
        dueTimeIcon.setOnClickListener { openCalendar() }
        // The close icon reopens the time picker only while the checkbox is checked.
        // dueTimeSection opens it regardless of the checkbox.
        dueTimeIconClose.setOnClickListener {
            if (checkBox.isChecked) {
                openTimePicker()
            }
        }
        dueTimeSection.setOnClickListener { openTimePicker() }

        attachmentBtn.setOnClickListener { chooseIntentToAttachFile() }

        // The three priority buttons act as one choice: for example, tapping medium sets priority
        // to "2", colours medium and resets low and high to the default colour.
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

    }

}
