/*
 * Decides which controls on the task detail screen the current user may use, from the role, the
 * task status, task ownership and an access type, and offers a bottom sheet for picking an
 * attachment source. checkUserHaveRight chooses between setClickable and disableClickable and then
 * shows or hides the action group depending on whether reOpenTask is visible. The sheet's six
 * click handlers come in pairs, one for the text and one for the icon of each option, and each
 * pair calls selectPdf, openCamera or selectFromGallery and then dismisses the sheet.
 * createImageFile stores the path of a new temporary JPEG in currentPhotoPath,
 * getExternalStoragePermission handles read-storage access with a stored flag, and clearTagField
 * resets all tag selection state.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.TaskDetail

import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.b3
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.n
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.EmployeeGet.Data
import com.LanveVio.TaskTracker.Dashboard.Dialog.GoPremiumDialog
import com.LanveVio.TaskTracker.GeneralClass.MyPreference
import com.LanveVio.TaskTracker.GeneralClass.TagClickInterface
import com.LanveVio.TaskTracker.GeneralClass.TagNameRecyclerAdapter
import com.devlomi.record_view.RecordButton
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputLayout
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import lanvevio.TaskTracker.R

class TaskDetailActivity : AppCompatActivity(), b3, GoPremiumDialog.Clicked, TagClickInterface {

    /**
     * Absolute path of the last file made by createImageFile; stays null until that method
     * succeeds.
     */
    private var currentPhotoPath: String? = null
    lateinit var tagNameRecyclerAdapter: TagNameRecyclerAdapter
    internal lateinit var dialog: Dialog
    internal var imageUrl: String? = null
    internal var closeImageUrl: String? = null

    private var role: String = ""
    private var tagApiList: String = ""
    /**
     * Set to true only when the permission is already held at check time; the request and settings
     * branches leave it unchanged.
     */
    private var storagePermissionGranted: Boolean = false
    private val STORAGE_PERMISSION_CODE: Int

    private lateinit var deleteIcon: ImageView
    private lateinit var recordButton: RecordButton
    private lateinit var checkBox: CheckBox
    private lateinit var descriptionEl: TextInputLayout
    private lateinit var dueTimeTv: AppCompatTextView
    private lateinit var dueTimeIcon: AppCompatImageView
    private lateinit var dateIcon: AppCompatImageView
    private lateinit var attachmentIcon: AppCompatImageView
    private lateinit var dueDateTv: AppCompatTextView
    private lateinit var bucketTv: AppCompatTextView
    lateinit var employeeTv: AppCompatTextView
    /**
     * Tag entries whose tagChecked flags drive the adapter's check state; clearTagField resets
     * every flag.
     */
    private var tagList: ArrayList<Data> = ArrayList()
    private var myagNameArray: MutableList<String> = ArrayList()
    private var myTagArray: MutableList<String> = ArrayList()
    private lateinit var bucketRelative: RelativeLayout
    private lateinit var employeeRelative: RelativeLayout
    private lateinit var group: Group
    private lateinit var reOpenTask: AppCompatButton
    private lateinit var closeTask: AppCompatButton
    private lateinit var medium: Button
    private lateinit var low: Button
    private lateinit var high: Button
    private lateinit var yes: Button
    private lateinit var no: Button
    private lateinit var relativeTag: RelativeLayout

    /**
     * Roles "1", "3" and "5" form the privileged branch, and every other role, including the
     * default empty string, takes the first branch. Trace: role "2", status "0", owner equals user
     * gives setClickable; role "5", status "0", accessType "0" leaves only the employee selector
     * usable; role "3", status "1" disables everything. A status other than "0" or "1" changes no
     * control and only updates the group's visibility.
     */
    private fun checkUserHaveRight(
        taskStatus: String, ownerId: String, userId: String, accessType: String?
    ) {
        if (!role.equals("1") && !role.equals("3") && !role.equals("5")) {
            if (taskStatus.equals("0")) {
                if (ownerId.equals(userId)) {
                    setClickable()
                } else {
                    // A non-owner on an open task gets closeTask's constraints changed against
                    // constraint_layout and player_linear, and is then locked out of editing.
                    val constraintLayout =
                        findViewById<View>(R.id.constraint_layout) as ConstraintLayout
                    val constraintSet = n()
                    constraintSet.b(constraintLayout)
                    // 6 = start side, 7 = end side
                    constraintSet.d(closeTask.id, 6, constraintLayout.id, 6)
                    constraintSet.d(closeTask.id, 7, constraintLayout.id, 7)
                    constraintSet.c(closeTask.id, R.id.player_linear)
                    constraintSet.a(constraintLayout)
                    constraintLayout.setConstraintSet(null)
                    constraintLayout.requestLayout()
                    disableClickable()
                }
            } else if (taskStatus.equals("1") && ownerId.equals(userId)) {
                disableClickable()
                Log.d("ROBIN", "ROBIN TESTING 1")
            }
        } else if (taskStatus.equals("0")) {
            if (role.equals("5") && accessType == "0") {
                disableClickable()
                // disableClickable also turns off the employee controls, so they are turned back
                // on afterwards, and this order must be kept.
                employeeRelative.isClickable = true
                employeeTv.isClickable = true
                employeeTv.isEnabled = true
            } else {
                setClickable()
            }
        } else if (taskStatus.equals("1")) {
            disableClickable()
        }
        // This runs after every branch, so the group is hidden whenever reOpenTask is visible,
        // whatever the role or status.
        if (reOpenTask.visibility == View.VISIBLE) {
            group.visibility = View.GONE
        } else {
            group.visibility = View.VISIBLE
        }
    }

    /**
     * findViewById on the sheet can return null, so the safe calls skip a listener for any view
     * that the layout lacks.
     */
    private fun chooseIntentToAttachFile() {
        val mBottomSheetDialog = BottomSheetDialog(this)
        mBottomSheetDialog.setContentView(R.layout.layout_file_selecter)
        val mobile = mBottomSheetDialog.findViewById<AppCompatTextView>(R.id.mobile_const)
        val camera = mBottomSheetDialog.findViewById<AppCompatTextView>(R.id.camera_const)
        val attachmentTv = mBottomSheetDialog.findViewById<AppCompatTextView>(R.id.video_const)
        val folder = mBottomSheetDialog.findViewById<ImageView>(R.id.select_file_image)
        val cameraImageView = mBottomSheetDialog.findViewById<ImageView>(R.id.camera_image)
        val attachment = mBottomSheetDialog.findViewById<ImageView>(R.id.video_image)
        mobile?.setOnClickListener {
            onChooseIntentPdfFirstClick(mBottomSheetDialog)
        }
        folder?.setOnClickListener {
            onChooseIntentPdfSecondClick(mBottomSheetDialog)
        }
        camera?.setOnClickListener {
            onChooseIntentCameraFirstClick(mBottomSheetDialog)
        }
        cameraImageView?.setOnClickListener {
            onChooseIntentCameraSecondClick(mBottomSheetDialog)
        }
        attachmentTv?.setOnClickListener {
            onChooseIntentGalleryFirstClick(mBottomSheetDialog)
        }
        attachment?.setOnClickListener {
            onChooseIntentGallerySecondClick(mBottomSheetDialog)
        }
        val window = mBottomSheetDialog.window
        // Clearing FLAG_DIM_BEHIND keeps the screen behind the sheet undimmed.
        window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        mBottomSheetDialog.show()
    }

    /**
     * Each handler starts its action before dismissing the sheet. The pairs differ only in which
     * view triggers them.
     */
    private fun onChooseIntentGalleryFirstClick(
        mBottomSheetDialog: BottomSheetDialog
    ) {
        selectFromGallery()
        mBottomSheetDialog.dismiss()
    }

    private fun onChooseIntentGallerySecondClick(
        mBottomSheetDialog: BottomSheetDialog
    ) {
        selectFromGallery()
        mBottomSheetDialog.dismiss()
    }

    private fun onChooseIntentCameraFirstClick(
        mBottomSheetDialog: BottomSheetDialog
    ) {
        openCamera()
        mBottomSheetDialog.dismiss()
    }

    private fun onChooseIntentCameraSecondClick(
        mBottomSheetDialog: BottomSheetDialog
    ) {
        openCamera()
        mBottomSheetDialog.dismiss()
    }

    private fun onChooseIntentPdfSecondClick(
        mBottomSheetDialog: BottomSheetDialog
    ) {
        selectPdf()
        mBottomSheetDialog.dismiss()
    }

    private fun onChooseIntentPdfFirstClick(
        mBottomSheetDialog: BottomSheetDialog
    ) {
        selectPdf()
        mBottomSheetDialog.dismiss()
    }

    /**
     * The adapter may not exist yet when this runs, so it is notified only if initialized. Both
     * tag arrays and tagApiList are emptied, so no earlier selection is kept.
     */
    private fun clearTagField() {
        for (data in tagList) {
            data.tagChecked = false
        }
        if (::tagNameRecyclerAdapter.isInitialized) {
            tagNameRecyclerAdapter.notifyDataSetChanged()
        }
        myTagArray.clear()
        myagNameArray.clear()
        tagApiList = ""
        selectTagTv.text = resources.getString(R.string.select_tag)
    }

    @Throws(IOException::class)
    private fun createImageFile(): File {
        // The US locale keeps the timestamp digits in ASCII whatever the device locale is.
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
        // getExternalFilesDir may return null when shared storage is unavailable, and the non-null
        // assertion then throws instead of creating the file.
        val storageDir: File? = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        // createTempFile inserts a unique part between the prefix and ".jpg", so repeated calls
        // within the same second do not collide.
        return File.createTempFile("JPEG_${timeStamp}_", ".jpg", storageDir!!).apply {
            currentPhotoPath = absolutePath
        }
    }

    /**
     * This makes the screen read-only. Most views lose only clickability, while the description,
     * checkbox, due date and due time icon are also disabled.
     */
    private fun disableClickable() {
        bucketRelative.isClickable = false
        bucketTv.isClickable = false
        bucketTv.isEnabled = false
        employeeRelative.isClickable = false
        employeeTv.isClickable = false
        employeeTv.isEnabled = false
        dateIcon.isClickable = false
        attachmentIcon.isClickable = false
        low.isClickable = false
        medium.isClickable = false
        high.isClickable = false
        yes.isClickable = false
        no.isClickable = false
        descriptionEl.isEnabled = false
        descriptionEl.isClickable = false
        val editText = descriptionEl.editText
        // descriptionEl must contain an EditText, or the assertion throws.
        editText!!.setTextColor(resources.getColor(R.color.base_color))
        checkBox.isEnabled = false
        checkBox.isClickable = false
        dueTimeIcon.isClickable = false
        dueTimeIcon.isEnabled = false
        dueTimeTv.isClickable = false
        dueTimeTv.setTextColor(resources.getColor(R.color.my_gray))
        dueDateTv.isEnabled = false
        dueDateTv.isClickable = false
        relativeTag.isClickable = false
        // The record and delete controls are hidden rather than disabled, so no voice note can be
        // added or removed.
        recordButton.visibility = View.GONE
        deleteIcon.visibility = View.GONE
    }

    private fun getExternalStoragePermission() {
        // Any result other than 0 (PackageManager.PERMISSION_GRANTED) means the permission is not
        // yet held.
        if (ContextCompat.checkSelfPermission(
                applicationContext, "android.permission.READ_EXTERNAL_STORAGE"
            ) != 0
        ) {
            // When the platform suggests a rationale, the system request is simply shown again.
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    this, "android.permission.READ_EXTERNAL_STORAGE"
                )
            ) {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf("android.permission.READ_EXTERNAL_STORAGE"),
                    STORAGE_PERMISSION_CODE
                )
            } else {
                // after the first request has been made, send the user to the app settings instead
                if (MyPreference.getStoragePermissionStatus(this)) {
                    // This path is reached when no rationale is suggested but the stored flag
                    // shows an earlier request. The system prompt may no longer appear, so the
                    // user is offered the app's settings page.
                    val alertDialogBuilder = AlertDialog.Builder(this)
                    alertDialogBuilder.setTitle("Permission needed")
                    alertDialogBuilder.setMessage("Storage permission needed for accessing photos")
                    alertDialogBuilder.setPositiveButton("Open Setting") { _, _ ->
                        val intent = Intent()
                        intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                        // The "package" URI with this app's package name opens the details page of
                        // this app specifically.
                        intent.data = Uri.fromParts("package", packageName, null)
                        startActivity(intent)
                    }
                    alertDialogBuilder.setNegativeButton("Cancel") { _, _ -> }
                    val alertDialog: Dialog = alertDialogBuilder.create()
                    alertDialog.show()
                } else {
                    ActivityCompat.requestPermissions(
                        this,
                        arrayOf("android.permission.READ_EXTERNAL_STORAGE"),
                        STORAGE_PERMISSION_CODE
                    )
                    // The flag is saved right after the first request, so later denials without a
                    // rationale lead to the settings dialog.
                    MyPreference.setStoragePermissionSave(this)
                }
            }
        } else {
            storagePermissionGranted = true
        }
    }
}
