package com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.TaskDetail

import android.app.Dialog
import android.view.View
import android.widget.CheckBox
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.b3
import com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.TaskDetail.UpdateButtonClick.UpdateViewModel
import com.LanveVio.TaskTracker.Dashboard.Dialog.GoPremiumDialog
import com.LanveVio.TaskTracker.GeneralClass.MyPreference
import com.LanveVio.TaskTracker.GeneralClass.TagClickInterface
import com.LanveVio.TaskTracker.GeneralClass.enableTouch
import com.LanveVio.TaskTracker.GeneralClass.toast
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import lanvevio.TaskTracker.R

class TaskDetailActivity : AppCompatActivity(), TagClickInterface, b3,
    GoPremiumDialog.Clicked {

    private var bucketId = ""
    var employeeId = ""
    private var dueDate = ""
    private var description = ""
    private var taskId = ""
    private var priority = ""
    private var dueTime = ""
    private var attachmentRequired: String = ""
    private var tagApiList: String = ""
    private lateinit var dueTimeTv: AppCompatTextView
    private lateinit var updateViewModel: UpdateViewModel
    private lateinit var checkBox: CheckBox
    private var checkvoicenote: String = ""
    private lateinit var updateTask: AppCompatButton
    private var file: File? = null
    private var name = ""
    private var voiceNoteFile: File? = null
    lateinit var progressBar: ProgressBar
    lateinit var progressDialog: Dialog

    // Builds the multipart form from the screen fields, attaches the task file and/or voice note
    // when present, and hands the request to the view model.
    fun updateTask() {
        // Called before the request is built, including on the validation path that returns early.
        this.enableTouch()
        // The text view shows the placeholder string until a time is picked. Comparing against it,
        // ignoring case and surrounding spaces, turns "no time chosen" into an empty dueTime.
        if (dueTimeTv.text.toString().trim().equals(resources.getString(R.string.due_time), ignoreCase = true)
        ) {
            dueTime = ""
        } else {
            dueTime = dueTimeTv.text.toString()
        }
        // A due time is required only while the checkbox is ticked. Returning here leaves the
        // progress bar and dialog hidden, since they are shown further down.
        if (checkBox.isChecked) {
            if (dueTime.isEmpty()) {
                toast(this, resources.getString(R.string.please_select_due_time))
                return
            }

        }
        // When the checkbox is unticked, any picked time is discarded, so "duetime" is sent empty.
        if (!checkBox.isChecked) {
            dueTime = ""
        }
        // Both indicators are shown only after validation has passed. No path in this method hides
        // them again.
        progressBar.visibility = View.VISIBLE

        progressDialog.show()
        // Exactly one of the four branches runs, chosen by which of file and voiceNoteFile are
        // set. All branches send the same ten text fields, so a field added to one must be added
        // to all four.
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

            // Sent only when a task file is set and no voice note is; the token is passed as a
            // string, so a null token arrives as the text "null".
            updateViewModel.updateTask(MyPreference.getToken(this).toString(), multipartBody)

        } else if (voiceNoteFile != null && file == null) {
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
            var multiBody: MultipartBody


            // Here it is the voice note and it1 is the task file. The voice note part is added
            // before the task file part.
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
            // With neither file set, only the text fields are sent, and no file part is included.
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

}
