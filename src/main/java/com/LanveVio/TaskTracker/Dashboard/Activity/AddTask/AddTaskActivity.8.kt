/*
 * Holds the state of the task-creation screen: view references, the employee, tag, bucket and
 * recurring lists, and the task's chosen values, alongside small helpers. checkPermission either
 * asks for a runtime permission or opens a system chooser for any file type, and the chosen file
 * comes back to this activity's result callback under PICK_PDF_REQUEST. clickInterface keeps
 * multipleEmpList and array in step by removing the same position from both. The remaining helpers
 * build a random uppercase name, format the current date and time, and read a content URI's
 * display name.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.AddTask

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.ContentResolver
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.OpenableColumns
import android.util.Log
import android.view.View
import android.widget.ProgressBar

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.b3
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.BucketGet.BucketGetViewModel
import com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.EmployeeGet.EmployeeGetViewModel
import com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.EmployeeGet.ShowMultipleEmpRecyclerAdapter
import com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.Recurring.RecurringViewModel
import com.LanveVio.TaskTracker.Dashboard.Dialog.GoPremiumDialog
import com.LanveVio.TaskTracker.GeneralClass.ClickInterface
import com.LanveVio.TaskTracker.GeneralClass.RecyclerClickInterface
import com.LanveVio.TaskTracker.GeneralClass.TagClickInterface
import com.LanveVio.TaskTracker.Networking.ApiCall
import com.google.android.material.textfield.TextInputLayout

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Random
import okhttp3.e0
import okhttp3.f0
import okhttp3.n0
import lanvevio.TaskTracker.R

class AddTaskActivity : AppCompatActivity(), ClickInterface, RecyclerClickInterface, TagClickInterface,
    b3 ,GoPremiumDialog.Clicked {

    lateinit var bucketTv : AppCompatTextView
    lateinit var bucketRelative : AppCompatTextView
    lateinit var dueDateTv : AppCompatTextView
    lateinit var dueTimeTv : AppCompatTextView
    lateinit var recurringTv : AppCompatTextView
    lateinit var attachmentTv : AppCompatTextView
    lateinit var attachmentIcon : AppCompatImageView
    lateinit var attachRelative : ConstraintLayout
    lateinit var closeAttachmentIcon : AppCompatImageView
    lateinit var previewAttachment : AppCompatImageView
    lateinit var playIcon : AppCompatImageView
    lateinit var pauseIcon : AppCompatImageView

    lateinit var closeMic : AppCompatImageView

    /**
     * Request code passed with the chooser intent, so the result callback can recognise the
     * returned file.
     */
    private val PICK_PDF_REQUEST = 0

    lateinit var pLow : AppCompatButton
    lateinit var pMedium : AppCompatButton
    lateinit var pHigh : AppCompatButton

    lateinit var saturdayYes : AppCompatButton
    lateinit var saturdayNo : AppCompatButton
    lateinit var no : AppCompatButton

    lateinit var checkBox : AppCompatCheckBox

    lateinit var progressBar : ProgressBar

    lateinit var descriptionIl :TextInputLayout

    /**
     * These selections stay null until a value is assigned, so readers must handle the unset case.
     */
    var recurringTask : String? = null

    var attachmentRequired : String? = null

    var priority : String? = null

    var projectId : String? = null

    var dueTime : String? = null

    lateinit var dis : List<String>

    lateinit var employeeRelative : AppCompatTextView
    lateinit var employeeGetViewModel: EmployeeGetViewModel
    var newEmpList = ArrayList<com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.EmployeeGet.Data>()
    var employeeList = ArrayList<com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.EmployeeGet.Data>()
    /**
     * Index-aligned with array: the entry at position n in one list must match position n in the
     * other, because clickInterface removes the same index from both.
     */
    var multipleEmpList = ArrayList<com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.EmployeeGet.Data>()
    var array : MutableList<String> = ArrayList()
    var myTagArray: List<String> = ArrayList()
    lateinit var recyclerAdapter : ShowMultipleEmpRecyclerAdapter
    lateinit var selectTagRecyclerAdapter : ShowMultipleEmpRecyclerAdapter

    lateinit var selectEmpTv : AppCompatTextView

    lateinit var recyclerView : RecyclerView

    lateinit var closeIcon : AppCompatImageView
    lateinit var employeeIcon : AppCompatImageView


    lateinit var dueDateIcon : AppCompatImageView
    lateinit var bucketIcon : AppCompatImageView
    lateinit var recurringIcon : AppCompatImageView
    lateinit var dueTimeIcon : AppCompatImageView

    lateinit var mDialog : Dialog

    lateinit var micIcon : AppCompatImageView

    /**
     * These lateinit fields throw UninitializedPropertyAccessException if read before they are
     * assigned.
     */
    lateinit var myFile : File
    lateinit var requestFile: n0
    lateinit var body: e0
    lateinit var requestBody: f0

    // Characters used to build random audio file names
    private var randomAudioFileName = "ABCDEFGHIJKLMNOPQRSTUVWXYZ"
    /**
     * Declared nullable, so createRandomAudioFileName's !! throws if this is ever set to null.
     */
    var random : Random? = Random()

    /**
     * A single ApiCall instance is created with the activity and shared by all its members.
     */
    val apiCall = ApiCall()

    lateinit var bucketGetViewModel: BucketGetViewModel

    lateinit var recurringViewModel: RecurringViewModel

    var bucketList = ArrayList<com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.BucketGet.Data>()

    lateinit var progressDialog : Dialog
    lateinit var dialog: Dialog

    var recurringList = ArrayList<com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.Recurring.Data>()

    var myagNameArray : List<String> = ArrayList()

    var listsss = ArrayList<com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.EmployeeGet.Data>()
    var localTagList = ArrayList<com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.EmployeeGet.Data>()
    lateinit var saveBtn :AppCompatButton


    /*Check Permission*/
    @SuppressLint("QueryPermissionsNeeded")
    fun checkPermission(permission: String, requestCode: Int) {
        // If the permission is denied, only the request is made and the chooser does not open, so
        // the caller must call again once permission is granted.
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_DENIED) {
            // Requesting the permission
            ActivityCompat.requestPermissions(this, arrayOf(permission), requestCode)
        } else {
            val galleryIntent = Intent()
            // The wildcard MIME type lets the chooser offer any file, not only PDFs, despite the
            // chooser title.
            galleryIntent.type = "*/*"
            galleryIntent.action = Intent.ACTION_GET_CONTENT
            startActivityForResult(
                Intent.createChooser(galleryIntent, "Select Pdf"),
                PICK_PDF_REQUEST
            )
        }
    }

    /**
     * A length of 0 returns an empty string, and a negative length makes the StringBuilder
     * constructor throw.
     */
    fun createRandomAudioFileName(string_length: Int): String {
        val s = StringBuilder(string_length)
        for (i in 0 until string_length) {
            // nextInt(26) yields an index from 0 to 25, so a call with 4 returns four uppercase
            // letters, each chosen independently, such as "QAZM".
            s.append(randomAudioFileName.elementAt(random!!.nextInt(randomAudioFileName.length)))
        }
        return s.toString()
    }

    /**
     * Removes the tapped selection and restores the placeholder text when nothing is left; the tag
     * argument is ignored.
     */
    override fun clickInterface(position: Int, tag: String) {
        try {
            // An out-of-range position throws here, and the catch below only prints the stack
            // trace, so the lists and adapter are left unchanged.
            multipleEmpList.removeAt(position)
            array.removeAt(position)
            // Tells the adapter to redraw the whole list after the change.
            recyclerAdapter.notifyDataSetChanged()
            // Once the last employee is removed, the prompt text is shown again in place of the
            // list.
            if(multipleEmpList.size == 0)
            {
                selectEmpTv.visibility = View.VISIBLE
                selectEmpTv.text = resources.getString(R.string.select_employee)
            }
            Log.d("TESTING", " after remove = "+multipleEmpList)
            Log.d("TESTING", " after remove string = "+array)
        } catch (e : Exception )
        {
            e.printStackTrace()
        }
    }

    @SuppressLint("SimpleDateFormat")
    fun getCurrentDate() : String
    {
            // Uses the device's default locale with zero-padded two-digit day and month, then a
            // four-digit year, separated by slashes.
            val sdf = SimpleDateFormat("dd/MM/yyyy")
            val currentDate = sdf.format(Date())
            return currentDate
    }
    @SuppressLint("SimpleDateFormat")
    fun getCurrentTime() : String
    {
        // A 12-hour clock with Locale.US, so 14:07 becomes "02:07 PM" whatever the device
        // language.
        val timeFormat = SimpleDateFormat("hh:mm a", Locale.US)
        val currentTime = timeFormat.format(Date())
        return currentTime
    }

    /**
     * Returns an empty string when the query returns no cursor; otherwise it returns the
     * DISPLAY_NAME of the first row.
     */
    fun getFileName(contentResolver: ContentResolver, uri: Uri): String {
        var fileName = ""
        val resolver = contentResolver.query(uri, null, null, null, null)
        if (resolver != null) {
            val nameIndex = resolver.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            // The cursor must be moved onto the first row before getString can read a value from
            // it.
            resolver.moveToFirst()
            fileName = resolver.getString(nameIndex)
            // The cursor is closed only in this success path, after the name has been read.
            resolver.close()
        }
        return fileName
    }
}
