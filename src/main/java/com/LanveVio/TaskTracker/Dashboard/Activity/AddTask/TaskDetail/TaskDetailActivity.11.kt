/*
 * Drives a task detail screen: it holds the task's identifiers and form values, its editing
 * widgets, and its voice-note recording and playback state. setClickable unlocks the form; for
 * roles "2" and "4" it fixes the employee to the first employee and filters that employee out of
 * the tag list. Recording ends in stopRecording or stopAudio, which point voiceNoteFile at
 * audioSavePathInDevice, while updateSeekBar reposts updater once per second during playback. The
 * companion's click handlers take the activity explicitly. One validates the form and copies
 * values into fields before updateTask(); the other forwards the task's context as extras to
 * CloseTaskActivity.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.TaskDetail

import android.content.Intent
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.SeekBar

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.b3
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group

import com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.AudioRecorder
import com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.EmployeeGet.Data
import com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.TaskDetail.CloseButtonClick.CloseTaskActivity
import com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.TaskDetail.ReOpenButtonClick.TaskReOpenViewModel
import com.LanveVio.TaskTracker.Dashboard.Dialog.GoPremiumDialog
import com.LanveVio.TaskTracker.GeneralClass.LanguagePreferences
import com.LanveVio.TaskTracker.GeneralClass.MyPreference
import com.LanveVio.TaskTracker.GeneralClass.TagClickInterface
import com.LanveVio.TaskTracker.GeneralClass.TagNameRecyclerAdapter
import com.LanveVio.TaskTracker.GeneralClass.toast
import com.devlomi.record_view.RecordButton
import com.google.android.material.textfield.TextInputLayout

import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import lanvevio.TaskTracker.R

class TaskDetailActivity : AppCompatActivity(),TagClickInterface,b3, GoPremiumDialog.Clicked {

    /**
     * Joined with commas into tagApiList when an update is submitted, so ["a","b"] becomes "a,b";
     * it must be assigned before that click, because reading an unset lateinit throws.
     */
    private lateinit var myTagArray: List<String>
    private var taskId: String? = null
    /**
     * For roles "2" and "4", setClickable overwrites this with the id of the first entry in
     * employeeList.
     */
    internal var employeeId: String? = null
    private var dueDate: String? = null
    private var description: String? = null
    private var tagApiList: String? = null
    /**
     * Passed unchanged to CloseTaskActivity under the "check_close_attachment" extra.
     */
    private var checkClosedAttachment: String? = null
    private var departmentId: String? = null
    private lateinit var employeeList: ArrayList<Data>
    /**
     * Sent as the "emp_id" extra when the close screen is opened.
     */
    private var empId: String? = null
    private var projectName: String? = null
    private var name: String? = null
    private var isTaskScreen: Boolean = false
    private var isNotification: Boolean = false
    /**
     * Decides which value is sent as the close screen's "name" extra: projectName when true, name
     * when false.
     */
    private var isDepartmentClicked: Boolean = false


    /**
     * Rebuilt on every update click from the current moment, then given the due date's day of
     * month and the current hour and minute.
     */
    private lateinit var myTime: Calendar

    //LateInit Ui Variable
    private lateinit var bucketRelative: RelativeLayout
    private lateinit var bucketTv: AppCompatTextView
    private lateinit var employeeRelative: RelativeLayout
    internal lateinit var employeeTv: AppCompatTextView
    private lateinit var dateIcon: AppCompatImageView
    private lateinit var dueDateTv: AppCompatTextView
    private lateinit var attachmentIcon: AppCompatImageView

    private lateinit var low: Button
    private lateinit var medium: Button
    private lateinit var high: Button
    private lateinit var yes: Button
    private lateinit var no: Button
    private lateinit var descriptionEl: TextInputLayout
    private lateinit var dueTimeIcon: AppCompatImageView
    private lateinit var dueTimeTv: AppCompatTextView
    private lateinit var checkBox: CheckBox

    private lateinit var updateTask: AppCompatButton


    internal lateinit var tagNameRecyclerAdapter: TagNameRecyclerAdapter
    private lateinit var tagList: ArrayList<Data>
    /**
     * Receives the entries of tagList whose id differs from the locked employee; entries are only
     * ever added here, never removed.
     */
    private lateinit var updatedTagList: ArrayList<Data>

    private lateinit var relativeTag: RelativeLayout

    private lateinit var taskReOpenViewModel: TaskReOpenViewModel
    internal lateinit var progressBar: ProgressBar


    private lateinit var mediaRecorder: MediaRecorder
    internal lateinit var audioSavePathInDevice: String
    /**
     * Stays null until a recording is stopped, then wraps the path in audioSavePathInDevice.
     */
    private var voiceNoteFile: File? = null

    private lateinit var mewMediaPlayer: MediaPlayer

    private lateinit var mSeekBarTime: SeekBar
    private lateinit var handler: Handler
    /**
     * Run through handler so that updateSeekBar can schedule itself again.
     */
    private lateinit var updater: Runnable
    internal lateinit var audioRecorder: AudioRecorder

    private lateinit var recordButton: RecordButton
    private lateinit var deleteIcon: ImageView

    internal lateinit var voiceRecorderConstraint: ConstraintLayout

    internal lateinit var recordedGroup: Group






    /**
     * Enables the form controls and shows the record and delete controls, then applies
     * role-specific limits to employee selection.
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


        // For roles "2" and "4", the employee controls stay enabled but cannot be clicked, so the
        // assignee cannot be changed from here.
        if (MyPreference.getRole(this).toString() == "2" || MyPreference.getRole(this).toString() == "4") {
            employeeRelative.isClickable = false
            employeeTv.isClickable = false
            employeeRelative.isEnabled = true
            employeeTv.isEnabled = true
            // With an empty employee list, the employeeId and tag lists are left untouched.
            if (employeeList.size > 0) {
                employeeId = employeeList[0].id
                // Copies every tag except the locked employee, so that person is not offered again
                // as a tag.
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

    /**
     * Stops and releases the MediaRecorder, then swaps the mic icon for the play icon. If stop
     * throws, for example when nothing was recording, the exception is printed and the UI is left
     * as it was.
     */
    private fun stopAudio() {
        try {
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
     * Stops the AudioRecorder and shows the recorded group in place of the recorder layout. When
     * the recording was cancelled by sliding, the saved file is deleted once the UI has switched.
     */
    internal fun stopRecording(isSlideToCance: Boolean) {
        audioRecorder.stop()
        voiceNoteFile = File(audioSavePathInDevice)
        recordedGroup.visibility = View.VISIBLE
        voiceRecorderConstraint.visibility = View.GONE
        voiceTv.text = "Audio Recording"
        Log.d("VOICENOTEEE","path audio = ${voiceNoteFile?.path} ===== $audioSavePathInDevice")
        // The file is deleted only on a slide-cancel; a normal stop keeps it.
        if (voiceNoteFile != null && isSlideToCance)
            voiceNoteFile?.delete()
    }


    /**
     * Shows the progress bar before sending the reopen request with the stored token and taskId.
     */
    private fun taskReopen() {
        progressBar.visibility = View.VISIBLE
        taskReOpenViewModel.taskReOpen(
            MyPreference.getToken(this).toString(), taskId)
    }

    /**
     * Sets the seek bar to playback progress as a whole percentage. For example, a position of
     * 30000 ms in a 120000 ms clip gives 30000/120000*100 = 25.
     */
    private fun updateSeekBar() {
        try {
            if (mewMediaPlayer.isPlaying) {
                mSeekBarTime.progress =
                    (mewMediaPlayer.currentPosition.toFloat() / mewMediaPlayer.duration * 100).toInt()
                // Reschedules only while the player is playing, so the one-second loop ends by
                // itself once playback stops.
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

    /**
     * The handlers are private and take the activity as a parameter; inside apply they read and
     * write its fields directly.
     */
    companion object {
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
                // The trimmed text is parsed with the dd/MM/yyyy pattern above.
                val mDate = sdf.parse(dueDateTv.text.toString().trim())
                Calendar.getInstance().time = mDate

                val challengeTime = mDate.time

                myTime = Calendar.getInstance()
                myTime = Calendar.getInstance()
                val calendar = Calendar.getInstance()
                val hour = calendar.get(Calendar.HOUR_OF_DAY)
                val minute = calendar.get(Calendar.MINUTE)

                // Takes the day from the first "/" segment of the due date, so text beginning
                // "15/" sets day 15, while the month and year stay at the current ones.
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
                    // The description is trimmed first, so text made only of whitespace counts as
                    // empty and is rejected with a toast.
                    descriptionEl.editText?.text.toString().trim().isEmpty() -> {
                        val text = resources.getString(R.string.please_select_description)
                        toast(text)
                    }
                    else -> {
                        // The due date, description and joined tags are stored on the activity
                        // first, so updateTask() reads them from fields rather than from
                        // parameters.
                        dueDate = dueDateTv.text.toString().trim()
                        description = descriptionEl.editText?.text.toString().trim()
                        tagApiList = myTagArray.joinToString(",")
                        updateTask()
                    }
                }
            }
        }

        /**
         * Builds the close-task intent from the activity's current fields and starts it; this
         * activity is not finished here.
         */
        private fun onCloseTaskClick(
            activity: TaskDetailActivity,
            view: View
        ) {
            activity.apply {
                // Applies the saved language before the close screen is launched.
                setAppLocale(this, LanguagePreferences.getLanguage(this).toString())
                val closeActivity = Intent(this, CloseTaskActivity::class.java)

                closeActivity.putExtra("task_id", taskId)
                closeActivity.putExtra("isTask", isTaskScreen)
                closeActivity.putExtra("isNotification", isNotification)
                closeActivity.putExtra("emp_id", empId)
                // Sends the task's name when no department was clicked, and the project name
                // otherwise, under the same "name" key.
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
