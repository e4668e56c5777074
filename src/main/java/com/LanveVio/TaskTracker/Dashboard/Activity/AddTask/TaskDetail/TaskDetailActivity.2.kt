package com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.TaskDetail

import android.app.Dialog
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.b3
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.n
import androidx.recyclerview.widget.RecyclerView
import com.LanveVio.TaskTracker.Dashboard.Dialog.GoPremiumDialog
import com.LanveVio.TaskTracker.GeneralClass.DateTimeConverter
import com.LanveVio.TaskTracker.GeneralClass.MyPreference
import com.LanveVio.TaskTracker.GeneralClass.TagClickInterface
import com.LanveVio.TaskTracker.GeneralClass.TagNameRecyclerAdapter
import com.google.android.material.textfield.TextInputLayout
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale

import lanvevio.TaskTracker.R

class TaskDetailActivity : AppCompatActivity(),
    TagClickInterface, b3, GoPremiumDialog.Clicked {


    var imageUrl :String?=null
    var closeImageUrl: String? = null

    var bucketId : String? = null
    var employeeId :String? = null
    var dueDate : String? = null
    var priority : String? = null
    var description : String? = null
    var attachmentRequired :String? = null
    var taskFile :String? = null
    var checkClosedAttachment :String? = null
    var departmentId :String?=null
    var fileName : String? = null

    lateinit var previewCloseIcon: AppCompatImageView

    var audioFilePath: String? = null

    private var empId:String?=null
    private var projectName: String? = null
    private var name: String? = null
    private lateinit var deleteIcon:ImageView
    lateinit var voiceRecorderConstraint: ConstraintLayout
    private lateinit var playerGroup: Group
    private lateinit var play: ImageView
    lateinit var tagNameRecyclerAdapter: TagNameRecyclerAdapter
    private lateinit var selectTagRecyclerView: RecyclerView
    private lateinit var viewLinear: View
    private lateinit var  closeTask:AppCompatButton
    private lateinit var reOpenTask: AppCompatButton
    private lateinit var updateTask: AppCompatButton
    lateinit var progressBar: ProgressBar
    lateinit var progressDialog: Dialog

    private lateinit var descriptionEl: TextInputLayout
    private lateinit var dueDateTv: AppCompatTextView
    private lateinit var assignedByTv: AppCompatTextView
    private lateinit var bucketTv: AppCompatTextView
    lateinit var employeeTv: AppCompatTextView
    private lateinit var dueTimeTv: AppCompatTextView
    private lateinit var dueTimeIcon: AppCompatImageView
    private lateinit var checkBox: CheckBox
    private lateinit var taskClosedLocationTv: AppCompatTextView

    private lateinit var attachmentNameTv: AppCompatTextView
    private lateinit var downloadCloseAttachmentTv: AppCompatTextView

    private lateinit var low: Button
    private lateinit var medium: Button
    private lateinit var high: Button
    private lateinit var yes: Button
    private lateinit var no: Button
    private lateinit var closeAttachmentLinear: LinearLayout
    private lateinit var downloadAttachLayout: LinearLayout
    private lateinit var relative11: RelativeLayout
    private lateinit var view11: View

    private var tagList: ArrayList<com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.EmployeeGet.Data?> = ArrayList()
    private var updatedTagList: ArrayList<com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.EmployeeGet.Data?>? = null
    private var myTagArray: List<String?>? = null
    /**
     * Fills every field of the detail screen from the first element of response.data. Any
     * exception thrown while binding, including an empty data list, is caught below and closes the
     * activity, so a half-filled screen is never left open.
     */
    fun bindDataToView(response: TaskDetailResponse) {
        try {
            val data = response.data[0]
            // The score row appears only for premium users on finally closed tasks. Every other
            // case hides it along with its divider.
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
                // Server timestamps arrive as "yyyy-MM-dd HH:mm:ss" and are shown as, for example,
                // "Mar 05, 2024 03:07 pm". If parsing fails, the whole bind aborts through the
                // catch below.
                val f = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                val finalString =
                    SimpleDateFormat("MMM dd, yyyy hh:mm a", Locale.UK).format(f.parse(data.taskmodifiedon))

                var convertString : String
                // The UK locale can print a lowercase am/pm marker, so it is upper-cased here.
                // Only the first marker found is replaced, and a string that already reads AM or
                // PM passes through unchanged.
                if (finalString.contains("am")) {
                    convertString = finalString.replace("am", "AM")
                }else if(finalString.contains("pm")){
                    convertString = finalString.replace("pm","PM")
                }else {
                    convertString = finalString
                }

                // When useraddress is null, the closing text is never set, and the view is shown
                // with whatever text it held before.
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

            // An empty or null tag string falls back to the placeholder prompt.
            if (data.tagmembersname != null && data.tagmembersname != "") {
                selectTagTv.text = data.tagmembersname
            } else {
                selectTagTv.text = resources.getString(R.string.select_tag)
            }

            // The adapter is rebuilt on every bind, using the current updatedTagList and
            // myTagArray, and this activity serves as both context and tag-click callback.
            tagNameRecyclerAdapter = TagNameRecyclerAdapter(
                updatedTagList, this@TaskDetailActivity, this@TaskDetailActivity, myTagArray
            )

            selectTagRecyclerView.adapter = tagNameRecyclerAdapter
            tagNameRecyclerAdapter.addTagData(updatedTagList)

            name = data.assigedtoname

            empId = data.assignedto
            projectName = data.project_name
            departmentId = data.projectid
            // Each action button follows its server flag, where only "1" shows it. A null flag
            // hides it.
            if (data.closetask_btn.equals("1")) {
                closeTask.visibility = View.VISIBLE
            } else {
                closeTask.visibility = View.GONE
            }

            // A reopenable task has its voice note frozen. Recording and deleting are disabled,
            // while playback stays clickable in both branches.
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


            // Runs only when neither reopen nor update is offered, so close is the only possible
            // action. The recorder is hidden and the close button is re-anchored to span the
            // layout from start to end, placed below the player row.
            if (reOpenTask.visibility != View.VISIBLE && updateTask.visibility != View.VISIBLE) {
                voiceRecorderConstraint.visibility = View.GONE
                val constraintLayout = findViewById<ConstraintLayout>(R.id.constraint_layout)
                val constraint = n()
                // The set is cloned from the live layout first so that every other view keeps its
                // current constraints and only the close button is moved.
                constraint.b(constraintLayout)
                // 6 and 7 are the start and end sides
                constraint.d(closeTask.id, 6, constraintLayout.id, 6)
                constraint.d(closeTask.id, 7, constraintLayout.id, 7)
                constraint.c(closeTask.id, R.id.player_linear)
                constraint.a(constraintLayout)
                // Clears any constraint set held by the layout, so the set just applied is what
                // remains in effect for the next layout pass.
                constraintLayout.setConstraintSet(null)
                constraintLayout.requestLayout()
            }

            bucketTv.text = data.project_name
            employeeTv.text = data.assigedtoname
            descriptionEl.editText?.setText(data.description)
            dueDateTv.text = data.duedate
            assignedByTv.text = data.assignedbyname

            // "23:59:59" means that no due time was chosen, so the time controls are greyed out
            // and disabled. Any other value is shown in 12-hour form, for example "14:30:00"
            // becomes a 2:30 PM style string.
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




            bucketId = data.projectid
            employeeId = data.assignedto
            dueDate = data.duedate
            priority = data.priority
            description = data.description
            attachmentRequired = data.chkclose_attachment
            checkClosedAttachment = data.chkclose_attachment
            // taskFile is reset here so that a fresh attachment choice is needed before an update.
            taskFile = ""
            Log.d(
                "TESTING", "Log data = "
                        + bucketId + "=" + employeeId + "=" + dueDate + "=" + priority + "=" + description + "=" + attachmentRequired
            )



            //set the priority
            if (data.priority.equals("1")) {
                low.setBackgroundColor(resources.getColor(R.color.low))
                priority = "1"
            } else if (data.priority.equals("2")) {
                medium.setBackgroundColor(resources.getColor(R.color.medium))
                priority = "2"
            } else {
                high.setBackgroundColor(resources.getColor(R.color.high))
                priority = "3"
            }

                    if (!data.attach_doc.equals("")) {
                        downloadAttachLayout.visibility = View.VISIBLE
                        attachmentNameTv.text = data.attach_doc
                    }

                if (data.closetask_attachment != null) {
                    // The closing attachment is listed only on tasks whose status starts with
                    // "Close", matched case-insensitively. If closetask_attachment is null, this
                    // block leaves visibility unchanged.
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

            // This runs after the close-attachment check, so a task document keeps the divider
            // visible even if that check set it to INVISIBLE.
            if (!data.attach_doc.equals("")) {

                downloadAttachLayout.visibility = View.VISIBLE
                viewLinear.visibility = View.VISIBLE
            }

            checkUserHaveRight(
                data.task_final_status,
                data.assignedto,
                data.createdby,data.isalleditable
            )

            // Both URLs are built even when a file name is empty or null, so closeImageUrl is
            // never null here and the !! below cannot throw. An empty name gives a URL that ends
            // in "/".
            imageUrl =response.file_path +"/"+ data.attach_doc
            closeImageUrl = response.file_path+"/"+data.closetask_attachment

            Log.d("AttachementUrl","attachment url === "+imageUrl +" and close === "+closeImageUrl)

            // The two runnables are started on background threads, tagged 0 and 1. Nothing here
            // waits for them, so their work can finish after this method returns.
            Thread(TaskDetailRunnable(this,0)).start()
            Thread(TaskDetailRunnable(this,1)).start()


            // The preview icon is tied only to a ".pdf" suffix on the closing attachment URL.
            if (closeImageUrl!!.endsWith(".pdf")) {
                previewCloseIcon.visibility = View.VISIBLE
            } else {
                previewCloseIcon.visibility = View.GONE
            }

            fileName = data.attach_doc

            audioFilePath = response.voicenotepath + data.voice_note

            // With a saved voice note, the player replaces the recorder. Without one, the recorder
            // appears only when the task can still be reopened or updated and reopen_btn is not
            // "1".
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
            // "1" marks a closing attachment as required. The default colour on "no" undoes any
            // earlier "no" highlight, while the else branch does not reset "yes".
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
            e.printStackTrace()
            finish()
        }
        // This runs after the catch as well, so the progress indicators are dismissed even when
        // binding failed and finish() was called.
        progressBar.visibility = View.GONE

        progressDialog.hide()
        Log.d("LISTDDDD", "${tagList.size}== "+tagList+"== "+employeeId)
    }
}
