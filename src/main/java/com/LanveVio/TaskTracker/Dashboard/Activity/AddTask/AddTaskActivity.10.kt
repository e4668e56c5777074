/*
 * Holds the state of a task-creation screen. That state includes lists of employees, tags, buckets
 * and recurrence options, plus view references, dialogs, request parts and form strings. The
 * view-backed fields are lateinit, so they must be assigned before use. The activity implements
 * several click callbacks, so adapters and dialogs can report events back to it. For tags,
 * tagClickInterface reads the tapped row from tagNameRecyclerAdapter, updates two parallel lists
 * of ids and display names, rewrites selectTagTv and refreshes the adapter.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.AddTask

import android.annotation.SuppressLint
import android.app.Dialog
import android.util.Log
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.b3
import androidx.recyclerview.widget.RecyclerView
import com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.BucketGet.BucketGetViewModel
import com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.EmployeeGet.Data
import com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.EmployeeGet.EmployeeGetViewModel
import com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.EmployeeGet.ShowMultipleEmpRecyclerAdapter
import com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.Recurring.RecurringViewModel
import com.LanveVio.TaskTracker.Dashboard.Dialog.GoPremiumDialog
import com.LanveVio.TaskTracker.GeneralClass.ClickInterface
import com.LanveVio.TaskTracker.GeneralClass.RecyclerClickInterface
import com.LanveVio.TaskTracker.GeneralClass.TagClickInterface
import com.LanveVio.TaskTracker.GeneralClass.TagNameRecyclerAdapter
import com.google.android.material.textfield.TextInputLayout
import java.io.File
import java.util.ArrayList
import java.util.Random
import okhttp3.e0
import okhttp3.f0
import okhttp3.n0
import lanvevio.TaskTracker.R

/**
 * Lint warnings for view IDs not found in the inflated layout, and for text concatenated inside
 * setText, are suppressed for the whole class.
 */
@SuppressLint("MissingInflatedId", "SetTextI18n")
class AddTaskActivity : AppCompatActivity(), ClickInterface,
    RecyclerClickInterface, TagClickInterface, b3,
    GoPremiumDialog.Clicked {


    //Recycler Adapter
    lateinit var recyclerAdapter: ShowMultipleEmpRecyclerAdapter
    lateinit var selectTagRecyclerAdapter: ShowMultipleEmpRecyclerAdapter
    /**
     * Supplies the tag rows that tagClickInterface indexes by position, so it must be assigned
     * before any tag callback arrives.
     */
    private lateinit var tagNameRecyclerAdapter: TagNameRecyclerAdapter

    //Modal Class List
    var employeeList: ArrayList<Data> = ArrayList()
    var localTagList: ArrayList<Data> = ArrayList()
    var multipleEmpList: ArrayList<Data> = ArrayList()
    var newEmpList: ArrayList<Data> = ArrayList()
    var bucketList: ArrayList<com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.BucketGet.Data> = ArrayList()
    var recurringList: ArrayList<com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.Recurring.Data> = ArrayList()
    var tagList: ArrayList<Data> = ArrayList()
    var tagNameArray: List<String> = ArrayList()
    var listsss: ArrayList<Data> = ArrayList()

    //ViewModels
    lateinit var employeeGetViewModel: EmployeeGetViewModel
    lateinit var recurringViewModel: RecurringViewModel
    lateinit var bucketGetViewModel: BucketGetViewModel

    //Strings
    var projectId: String = ""
    var priority: String = ""
    var recurringTask: String = ""
    var dueTime: String = ""

    //Array List
    var myTagArray: MutableList<String> = ArrayList()
    /**
     * Changes in step with myTagArray, holding one "fname lname" string for each selected id, and
     * its contents are what selectTagTv displays.
     */
    var myagNameArray: MutableList<String> = ArrayList()

    lateinit var dis: List<String>

    //Dialogs
    lateinit var dialog: Dialog
    lateinit var mDialog: Dialog
    lateinit var tagmDialog: Dialog

    //Files
    lateinit var file: File
    lateinit var myFile: File
    /**
     * Nullable and starts as null, so reading it before assignment gives null rather than the
     * UninitializedPropertyAccessException that the lateinit File fields throw.
     */
    var voiceNoteFile: File? = null

    //Body
    lateinit var body: e0
    lateinit var requestFile: n0
    lateinit var requestBody: f0

    //Random
    var random: Random? = null

//textview
    lateinit var employeeRelative: AppCompatTextView
    lateinit var bucketTv: AppCompatTextView
    lateinit var dueDateTv: AppCompatTextView
    lateinit var selectEmpTv: AppCompatTextView
    lateinit var dueTimeTv: AppCompatTextView
    lateinit var bucketRelative: AppCompatTextView
    lateinit var recurringTv: AppCompatTextView
    lateinit var voiceTv: AppCompatTextView
    lateinit var selectTagTv: AppCompatTextView
    lateinit var attachmentTv: AppCompatTextView

    //Imageview
    lateinit var dueDateIcon: AppCompatImageView
    lateinit var dueTimeIcon: AppCompatImageView
    lateinit var employeeIcon: AppCompatImageView
    lateinit var bucketIcon: AppCompatImageView
    lateinit var recurringIcon: AppCompatImageView
    lateinit var tagIcon: AppCompatImageView
    lateinit var playIcon: AppCompatImageView
    lateinit var pauseIcon: AppCompatImageView
    lateinit var closeMic: AppCompatImageView
    lateinit var micIcon: AppCompatImageView
    lateinit var previewAttachment: AppCompatImageView
    lateinit var closeAttachmentIcon: AppCompatImageView
    lateinit var closeIcon: AppCompatImageView

    //ConstraintLayout
    lateinit var voiceRl: androidx.constraintlayout.widget.ConstraintLayout

    //RecyclerView
    lateinit var recyclerView: RecyclerView
    lateinit var selectTagRecyclerView: RecyclerView

    //TextInputLayout
    lateinit var descriptionIl: TextInputLayout

    //AppCompatButton
    lateinit var sundayYes: AppCompatButton
    lateinit var sundayNo: AppCompatButton
    lateinit var saturdayYes: AppCompatButton
    lateinit var saturdayNo: AppCompatButton
    lateinit var pHigh: AppCompatButton
    lateinit var saveBtn: AppCompatButton

    lateinit var pMedium: AppCompatButton
    lateinit var pLow: AppCompatButton
    lateinit var yes: AppCompatButton
    lateinit var no: AppCompatButton

    //ProgressBar
    lateinit var progressBar: ProgressBar
    lateinit var progressDialog: Dialog

    //Checkbox
    lateinit var checkBox: AppCompatCheckBox

    lateinit var viewTag: View
    /**
     * Receives the row position, its new checked state and an id; the id parameter is not read,
     * because the tag id is taken from the row's Data instead.
     */
    override fun tagClickInterface(position: Int, isChecked: Boolean, id: String) {
        // position must be a valid index into getTagList(). The element is cast to Data, so an
        // element of any other type throws ClassCastException.
        val mySelectedData = tagNameRecyclerAdapter.getTagList()[position] as Data

        Log.d("DATARRE","size = ${tagNameRecyclerAdapter.getTagList().size}")


        if(isChecked){
            // add does not check for an existing entry, so a second checked event for the same row
            // appends its id and name again.
            myTagArray.add(mySelectedData.id)
            myagNameArray.add("${mySelectedData.fname} ${mySelectedData.lname}")

        }else{
            // remove deletes only the first equal element from each list; an id or name that is
            // not present leaves that list unchanged.
            myTagArray.remove(mySelectedData.id)
            myagNameArray.remove("${mySelectedData.fname} ${mySelectedData.lname}")

        }
        // Builds the label by stripping the list brackets: ["A B", "C D"] prints as "[A B, C D]",
        // which becomes "A B, C D". Brackets inside a name are stripped as well.
        selectTagTv.text =  myagNameArray.toString().replace("[", "").replace("]", "")

        // Once every tag is unchecked the joined text would be empty, so the placeholder string
        // resource is shown instead.
        if(myagNameArray.size == 0){
            selectTagTv.text = resources.getString(R.string.select_tag)
        }
        // Rebinds every row of the tag list after each toggle, whether a tag was added or removed.
        tagNameRecyclerAdapter.notifyDataSetChanged()
    }
}
