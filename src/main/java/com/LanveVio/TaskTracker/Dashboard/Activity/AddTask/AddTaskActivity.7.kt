package com.LanveVio.TaskTracker.Dashboard.Activity.AddTask

import android.media.MediaPlayer
import android.media.MediaRecorder
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.b3
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.LanveVio.TaskTracker.Dashboard.Dialog.GoPremiumDialog
import com.LanveVio.TaskTracker.GeneralClass.ClickInterface
import com.LanveVio.TaskTracker.GeneralClass.MyPreference
import com.LanveVio.TaskTracker.GeneralClass.RecyclerClickInterface
import com.LanveVio.TaskTracker.GeneralClass.TagClickInterface
import com.LanveVio.TaskTracker.GeneralClass.enableTouch
import com.LanveVio.TaskTracker.GeneralClass.toast
import java.io.File
import java.io.IOException
import java.text.NumberFormat
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import lanvevio.TaskTracker.R

class AddTaskActivity : AppCompatActivity(), ClickInterface, RecyclerClickInterface,
    TagClickInterface, b3, GoPremiumDialog.Clicked {
    private lateinit var addTaskViewModel: AddTaskViewModel

    lateinit var audioRecorder: AudioRecorder

    lateinit var file: File

    private lateinit var mediaPlayer: MediaPlayer

    private lateinit var mediaRecorder: MediaRecorder

    lateinit var no: AppCompatButton

    private var voiceNoteFile: File? = null

    lateinit var voicePlayerGroup: Group

    lateinit var voiceRecorderConstraint: ConstraintLayout

    lateinit var yes: AppCompatButton

    private var mySelf: String = ""
    private var empList: String = ""
    private var tagApiList: String = ""
    private var isSaturday: String = ""
    private var isSunday: String = ""
    private var recurringTask: String = ""
    private var attachmentRequired: String = ""
    private var priority: String = ""
    private var projectId: String = ""
    private var dueTime: String = ""
    private var array: MutableList<String> = ArrayList()
    private var myTagArray: List<String> = ArrayList()
    var audioSavePathInDevice: String = ""
    private var currentLanguage: String = ""
    private var itemId: String = ""

    private fun setClickListeners() {
        // Formats a number in the current locale, with at most two fraction digits.
        fun Int.nFormate(): String {
            val numberFormat: NumberFormat = NumberFormat.getInstance(resources.configuration.locales[0])
            numberFormat.maximumFractionDigits = 2
            return numberFormat.format(this)

        }

        //record button
        recordBtn.setOnRecordClickListener {
            Log.d("RecordButton", "RECORD BUTTON CLICKED")
        }
        recordView.setOnBasketAnimationEndListener {
            Log.d("RecordView", "Basket Animation Finished")
        }

        playIcon.setOnClickListener {
            pauseIcon.visibility = View.VISIBLE
            playIcon.visibility = View.GONE
            mediaPlayer = MediaPlayer()
            try {
                mediaPlayer.setDataSource(audioSavePathInDevice)
                mediaPlayer.prepare()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            mediaPlayer.start()
            // The toast is shown right after start(), so it appears even when setDataSource or
            // prepare failed above and start() throws from an unprepared player.
            val a = resources.getString(R.string.recording_playing)
            toast(a)
            // Once playback finishes the player is released, so a later tap on playIcon must build
            // a fresh MediaPlayer, which it does each time.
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
            // "1" and "0" are the string flags sent as is_saturday; the button colours show which
            // one was picked.
            isSaturday = "1"
            saturdayYes.setBackgroundColor(resources.getColor(R.color.yes))
            saturdayNo.setBackgroundColor(resources.getColor(R.color.default_color))
        }
        saturdayNo.setOnClickListener {
            isSaturday = "0"
            saturdayYes.setBackgroundColor(resources.getColor(R.color.default_color))
            saturdayNo.setBackgroundColor(resources.getColor(R.color.no))
        }

        saveBtn.setOnClickListener {
            val role = MyPreference.getRole(this).toString()

            // For role "2" the assignee list is replaced by mySelf alone, so that user can only
            // assign the task to themselves and the empty-assignee check below passes.
            if (role == "2") {
                array.clear()
                array.add(mySelf)
            }

            // The checks run in a fixed order and only the first failing one shows a toast:
            // bucket, assignee, due date, priority, attachment flag, then description.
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
                // A description of only whitespace counts as empty, since it is trimmed before the
                // comparison.
                val desc = descriptionIl.editText?.text.toString()
                if (desc.trim() == "") {
                    val a = resources.getString(R.string.please_select_description)
                    toast(a)
                    Log.d("TEXRTTTP", "desccc == ${resources.getString(R.string.please_select_description)}")
                } else {

                    // A due date and time equal to the current date and time is rejected here
                    // before any request is built, so the save cannot start.
                    if (dueDateTv.text.trim().toString() == currentDate && dueTimeTv.text.trim().toString() == currentTime) {
                        toast("Please In")
                    } else {
                        // From here the form is locked: touch handling, the save button and both
                        // progress indicators are switched before the request is sent, so a second
                        // tap cannot send a duplicate task.
                        enableTouch(this)
                        saveBtn.isEnabled = false
                        progressBar.visibility = View.VISIBLE
                        progressDialog.show()
                        val desc = descriptionIl.editText?.text.toString()
                        val dueDate = dueDateTv.text.toString().trim()
                        // The placeholder text in dueTimeTv means no time was picked, and it is
                        // sent as an empty "duetime" rather than as the placeholder string.
                        if (dueTimeTv.text.toString().trim()
                                .equals(resources.getString(R.string.due_time), true)
                        ) {
                            dueTime = ""
                        } else {
                            dueTime = dueTimeTv.text.toString().trim()
                        }

                        // Only the "never" label sets recurringTask here; any other label leaves
                        // whatever value recurringTask already holds.
                        if (recurringTv.text.toString().trim()
                                .equals(resources.getString(R.string.never), true)
                        ) {
                            recurringTask = "0"
                        }
                        Log.d("NEVERRRRRR", recurringTv.text.toString()
                                .trim() + " ==== " + resources.getString(R.string.never))

                        // Assignees and tags go to the server as comma-joined strings, for example
                        // ["3","7"] becomes "3,7"; an empty list becomes "".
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
                                // The attachment part uses the name of the selected file as its
                                // upload filename.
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

        // Checking the box enables the due-time controls, but a time can only be chosen after a
        // due date, so without one the box is cleared again right away.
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
     * Stops the MediaRecorder and points voiceNoteFile at the saved path so the save handler can
     * upload it. Any failure, such as stopping a recorder that never started, is only printed, and
     * the voice row is then left unchanged.
     */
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
     * The recorded path is always turned into voiceNoteFile and the player is shown. With
     * deleteFile true the file is removed from disk, yet voiceNoteFile and the "Audio Recording"
     * label remain set.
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

}
