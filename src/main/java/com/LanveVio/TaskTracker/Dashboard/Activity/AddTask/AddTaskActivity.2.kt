package com.LanveVio.TaskTracker.Dashboard.Activity.AddTask

import android.Manifest
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.b3
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.EmployeeGet.Data
import com.LanveVio.TaskTracker.Dashboard.Dialog.GoPremiumDialog
import com.LanveVio.TaskTracker.GeneralClass.AssignToRecyclerAdapter
import com.LanveVio.TaskTracker.GeneralClass.ClickInterface
import com.LanveVio.TaskTracker.GeneralClass.MyPreference
import com.LanveVio.TaskTracker.GeneralClass.RecyclerClickInterface
import com.LanveVio.TaskTracker.GeneralClass.TagClickInterface
import com.LanveVio.TaskTracker.GeneralClass.TagNameRecyclerAdapter

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import lanvevio.TaskTracker.R

class AddTaskActivity : AppCompatActivity(), ClickInterface, RecyclerClickInterface,
    TagClickInterface, b3,
    GoPremiumDialog.Clicked {


    private val STORAGE_PERMISSION_CODE: Int

    lateinit var dialog: Dialog
    private var storagePermissionGranted: Boolean = false
    private lateinit var tagNameRecyclerAdapter: TagNameRecyclerAdapter
    private var isAssignedToClick: Boolean = false
    private var currentPhotoPath: String? = null
    private var tagList: ArrayList<Data> = ArrayList()
    private var myTagArray: MutableList<String> = ArrayList()
    private var myagNameArray: MutableList<String> = ArrayList()
    private lateinit var okBtn: AppCompatButton
    private lateinit var cancelBtn: AppCompatButton
    private lateinit var searchEt: AppCompatEditText
    private lateinit var assignToRecyclerAdapter: AssignToRecyclerAdapter

    /**
     * Unchecks every tag and empties both selection lists so the label and the saved selection
     * stay in step.
     */
    private fun clearTagField() {
        for (data in tagList) {
            data.tagChecked = false
        }
        // The adapter may not exist yet if the tag list was never shown.
        if (::tagNameRecyclerAdapter.isInitialized) {
            tagNameRecyclerAdapter.notifyDataSetChanged()
        }
        myTagArray.clear()
        myagNameArray.clear()
        selectTagTv.text = resources.getString(R.string.select_tag)

    }

    private fun clickEvent() {
        // From Android 11 window metrics give the full window bounds; older releases fall back to
        // the deprecated display metrics.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = windowManager.currentWindowMetrics
            val screenWidth = windowMetrics.bounds.width()
            val screenHeight = windowMetrics.bounds.height()

            val layoutParams = WindowManager.LayoutParams()
            // The dialog takes 90% of the width and half the height, e.g. a 1080x2400 screen gives
            // a 972x1200 dialog.
            layoutParams.width = (screenWidth * 0.9f).toInt()
            layoutParams.height = (screenHeight * 0.5f).toInt()

            // A fresh LayoutParams replaces all window attributes on this path, unlike the older
            // path, which copies the current ones first.
            mDialog!!.window?.attributes = layoutParams
        } else {
            val displayMetrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            val screenWidth = displayMetrics.widthPixels
            val screenHeight = displayMetrics.heightPixels

            val layoutParams = WindowManager.LayoutParams()
            layoutParams.copyFrom(mDialog!!.window?.attributes)
            layoutParams.width = (screenWidth * 0.9f).toInt()
            layoutParams.height = (screenHeight * 0.5f).toInt()

            mDialog!!.window?.attributes = layoutParams
        }


        mDialog!!.show()
        // OK and Cancel both close the dialog, clear the search text and refresh the list, so the
        // next opening starts unfiltered.
        okBtn.setOnClickListener {
            mDialog.dismiss()
            // Clearing the text also fires the watcher below, which resets the adapter filter to
            // an empty query.
            searchEt.setText("")
            isAssignedToClick = false
            assignToRecyclerAdapter.notifyDataSetChanged()

        }

        cancelBtn.setOnClickListener {
            mDialog.dismiss()
            searchEt.setText("")
            isAssignedToClick = false
            assignToRecyclerAdapter.notifyDataSetChanged()


        }

        // A new watcher is added on every call, so repeated openings filter once more per
        // keystroke for each earlier call.
        searchEt.addTextChangedListener(object : TextWatcher {


            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                assignToRecyclerAdapter.filter.filter(s)
            }

            override fun afterTextChanged(s: Editable?) {
                // The same text is filtered twice per edit, once in onTextChanged and again here.
                assignToRecyclerAdapter.filter.filter(s.toString())
            }
        })


    }

    @Throws(IOException::class)
    private fun createImageFile() = File.createTempFile(
        "JPEG_${SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())}_",
        ".jpg",
        getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
    ).apply {
        // Kept so the captured photo can be found later by path.
        currentPhotoPath = absolutePath
    }


    // Asks for storage read access; once it was asked before, points the user to the app settings instead
    private fun getExternalStoragePermission() {

        if (ContextCompat.checkSelfPermission(
                applicationContext,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // A rationale is due only after an earlier refusal that can still be asked again, so
            // the system prompt is shown again directly.
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
            ) {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                    STORAGE_PERMISSION_CODE
                )
            } else {
                // Reached only when no rationale is due, which covers both the first request and a
                // permanent denial; the saved flag tells them apart, so once a request has been
                // made before, the settings dialog is shown instead of another request.
                if (MyPreference.getStoragePermissionStatus(this)) {

                    val builder = AlertDialog.Builder(this)
                    builder.setTitle("Permission needed")
                    builder.setMessage("Storage permission needed for accessing photos")
                    builder.setPositiveButton("Open Setting") { dialog, which ->
                        val intent = Intent()
                        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        // The settings screen needs a package URI to open this app's details page
                        // rather than the general app list.
                        var uri = Uri.fromParts("package", this.packageName, null)
                        intent.data = uri
                        this.startActivity(intent)
                    }
                    builder.setNegativeButton("Cancel") { dialog, which ->
                    }
                    val alertDialog = builder.create()
                    alertDialog.show()

                } else {
                    ActivityCompat.requestPermissions(
                        this,
                        arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                        STORAGE_PERMISSION_CODE
                    )
                    // Recorded after the request so the next call without a rationale opens the
                    // settings dialog; this flag is never cleared here, even if access is later
                    // granted.
                    MyPreference.setStoragePermissionSave(this)
                }
            }
        } else {

            // Only set here; a grant arriving through the request result does not update this
            // field in the shown code.
            storagePermissionGranted = true
        }
    }


    private fun hitGetApi() {
        bucketGetViewModel.getProject(MyPreference.getToken(this).toString())
        employeeGetViewModel.getEmployee(MyPreference.getToken(this).toString())
        recurringViewModel.getRecurring(MyPreference.getToken(this).toString())
    }

}
