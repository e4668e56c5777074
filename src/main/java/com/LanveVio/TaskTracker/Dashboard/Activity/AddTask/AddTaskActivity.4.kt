package com.LanveVio.TaskTracker.Dashboard.Activity.AddTask

import android.Manifest
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.DatePicker
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.b3
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.BucketGet.BucketGetFactory
import com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.BucketGet.BucketGetRepo
import com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.BucketGet.BucketGetViewModel
import com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.EmployeeGet.EmployeeGetFactory
import com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.EmployeeGet.EmployeeGetRepo
import com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.EmployeeGet.EmployeeGetViewModel
import com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.Recurring.RecurringFactory
import com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.Recurring.RecurringRepo
import com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.Recurring.RecurringViewModel
import com.LanveVio.TaskTracker.Dashboard.Dialog.GoPremiumDialog
import com.LanveVio.TaskTracker.GeneralClass.AssignToRecyclerAdapter
import com.LanveVio.TaskTracker.GeneralClass.ClickInterface
import com.LanveVio.TaskTracker.GeneralClass.LanguagePreferences
import com.LanveVio.TaskTracker.GeneralClass.MyPreference
import com.LanveVio.TaskTracker.GeneralClass.RecyclerClickInterface
import com.LanveVio.TaskTracker.GeneralClass.TagClickInterface
import com.LanveVio.TaskTracker.GeneralClass.toast
import com.LanveVio.TaskTracker.Networking.ApiCall
import com.google.android.material.bottomsheet.g
import java.io.File
import java.io.IOException
import java.util.Calendar
import lanvevio.TaskTracker.R

class AddTaskActivity : AppCompatActivity(), ClickInterface, RecyclerClickInterface, TagClickInterface, b3,
    GoPremiumDialog.Clicked {
    private lateinit var assignToRecyclerAdapter: AssignToRecyclerAdapter
    private lateinit var myRecyclerView: RecyclerView

    private var storagePermissionGranted = false
    private var isEmployeeHitted = false

    private var mySelf: String? = null

    private var empList: String? = null
    private var checkedItems: BooleanArray? = null

    lateinit var file: File

    private val apiCall: ApiCall

    lateinit var employeeGetViewModel: EmployeeGetViewModel

    private val STORAGE_PERMISSION_CODE: Int
    private val REQUEST_CODE_PERMISSIONS: Int
    private val REQUEST_IMAGE_CAPTURE: Int
    private val PICK_PDF_REQUEST: Int
    private val PICK_IMAGE_REQUEST: Int

    private fun observeLiveData() {

        val repo = BucketGetRepo(apiCall)
        val factory = BucketGetFactory(repo)
        bucketGetViewModel = androidx.appcompat.app.e(this, factory)
            .k(BucketGetViewModel::class.java) as BucketGetViewModel
        bucketGetViewModel.bucketDataList.observe(this, Observer {

            bucketList = it.data as ArrayList<com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.BucketGet.Data>
            Log.d("TESTING", "PopUpDataResponse = " + it.data)
        })

        bucketGetViewModel.errorMessage.observe(this, Observer {
            toast(this, it)
            Log.d("TESTING", "PopUpDataResponse = " + it)
        })

        val repo2 = EmployeeGetRepo(apiCall)
        val factory2 = EmployeeGetFactory(repo2)
        employeeGetViewModel =
            androidx.appcompat.app.e(this, factory2).k(EmployeeGetViewModel::class.java) as EmployeeGetViewModel
        // When the tag member list is not empty its first entry is dropped after adding, so
        // tagList holds every member but the first of each response.
        employeeGetViewModel.tahMemberListData.observe(this) {
            // An empty response adds nothing, and removeAt(0) is skipped here because it would
            // throw on an empty list.
            if (it.data.size > 0) {
                tagList.addAll(it.data)
                tagList.removeAt(0)
            } else {
                tagList.addAll(it.data)
            }
            // Marks that the tag member list has arrived at least once.
            isEmployeeHitted = true
        }

        employeeGetViewModel.employeeGetList.observe(this, Observer {

            // The tag member request is only issued once the employee list has arrived, so tag
            // data always follows employee data.
            employeeGetViewModel.getTagMemberList(
                MyPreference.getToken(
                    this
                ).toString()
            )
            // For role "2" the first employee in the response is taken as the current user.
            if (MyPreference.getRole(this).toString() == "2"
            ) {
                mySelf = it.data[0].id
            }
            // employeeList and newEmpList point at the same list instance, so a change through one
            // shows in the other.
            employeeList = it.data as ArrayList<com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.EmployeeGet.Data>
            newEmpList = it.data as ArrayList<com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.EmployeeGet.Data>
            assignToRecyclerAdapter =
                AssignToRecyclerAdapter(
                    newEmpList,
                    this
                )
            myRecyclerView.adapter = assignToRecyclerAdapter
            assignToRecyclerAdapter.addData(newEmpList)
            Log.d("MYLISTTAG", "tag list first 1 " + tagList.size)
            Log.d("TESTING", "PopUpDataResponse it.data = " + it.data)

            Log.d("TESTING", "MyPreference = " + MyPreference.getRole(this))
            // Roles "2" and "4" can only assign to themselves: the selector is locked and the
            // first employee id is used.
            if (MyPreference.getRole(this).toString() == "2" ||
                MyPreference.getRole(this).toString() == "4"
            ) {
                selectEmpTv.text = "My Self"
                selectEmpTv.isClickable = false
                selectEmpTv.isEnabled = false
                employeeRelative.isClickable = false
                empList = it.data[0].id
            }
            // One checked flag per employee, sized to the list just received; it is rebuilt, and
            // so cleared, on each new response.
            checkedItems = BooleanArray(newEmpList.size)

        })

        employeeGetViewModel.errorMessage.observe(this, Observer {
            toast(this, it)
            Log.d("TESTING", "PopUpDataResponse = " + it)
        })

        val repo3 = RecurringRepo(apiCall)
        val factory3 = RecurringFactory(repo3)
        recurringViewModel = androidx.appcompat.app.e(this, factory3)
            .k(RecurringViewModel::class.java) as RecurringViewModel
        recurringViewModel.recurringDataList.observe(this, Observer {

            recurringList = it.data as ArrayList<com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.Recurring.Data>
            Log.d("TESTING", "PopUpDataResponse = " + it)
        })

    }

    private fun openCamera() {
        requestCameraPermission()
    }

    private fun requestCameraPermission() {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.CAMERA),
                REQUEST_CODE_PERMISSIONS
            )
        } else {
            // Without the CAMERA grant only a permission request is made; the capture intent is
            // started on a later call once the grant exists.
            val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            // The capture is skipped when no app can handle ACTION_IMAGE_CAPTURE.
            if (takePictureIntent.resolveActivity(packageManager) != null) {

                var file: File? = null
                try {
                    file = createImageFile()
                } catch (ex: IOException) {
                    // without an image file the camera is not started
                }
                if (file != null) {
                    val photoURI = FileProvider.d(
                        this,
                        file
                    )

                    // The camera writes the full image to this URI instead of returning a
                    // thumbnail.
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                    startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE)
                }
            }
        }
    }

    private fun selectDate() {
        val c = Calendar.getInstance()
        val year = c.get(Calendar.YEAR)
        val month = c.get(Calendar.MONTH)
        val day = c.get(Calendar.DAY_OF_MONTH)

        Log.d("DUETIMEEEEEEE", "deep ${resources.getString(R.string.due_time)}")
        Log.d("DUETIMEEEEEEE", "language = ${LanguagePreferences.getLanguage(this)}")

        // Picking a new date clears the checkbox and disables the due time field.
        checkBox.isChecked = false

        dueTimeTv.isEnabled = false
        dueTimeTv.isClickable = false
        // Forces English while the picker is open; both onDueDateSet and onDueDateCancelled switch
        // back to the saved language, so any new exit path from the dialog must do the same.
        setAppLocale(this, "en")
        val dpd =
            DatePickerDialog(
                this,
                R.style.MySpinnerDatePickerStyle,
                { view, pickedYear, monthOfYear, dayOfMonth ->
                    onDueDateSet(this, view, pickedYear, monthOfYear, dayOfMonth)
                },
                year,
                month,
                day
            )
        dpd.setOnCancelListener { onDueDateCancelled(this, it) }
        // One second is taken off the current time so today stays selectable while earlier days
        // are blocked.
        dpd.datePicker.minDate = System.currentTimeMillis() - 1000;
        dpd.show()
    }

    private fun selectFromGallery() {
        // From Android 13 on, ACTION_GET_CONTENT through the system picker needs no storage
        // permission; older versions must hold READ_EXTERNAL_STORAGE first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            intent.type = "image/*"
            val chooserIntent = Intent.createChooser(intent, "Select Image")
            startActivityForResult(chooserIntent, PICK_IMAGE_REQUEST)
        } else {
            getExternalStoragePermission()
            // The picker path runs only when the permission flag is already set by the time
            // getExternalStoragePermission returns.
            if (storagePermissionGranted) {
                checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE, STORAGE_PERMISSION_CODE)
            }
        }
    }

    private fun selectPdf() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            intent.setType("*/*")
            val chooserIntent = Intent.createChooser(intent, "Select Pdf")
            startActivityForResult(chooserIntent, PICK_PDF_REQUEST)
        } else {
            getExternalStoragePermission()
            if (storagePermissionGranted) {
                checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE, STORAGE_PERMISSION_CODE)
            }
        }
    }

    /**
     * These static entry points forward click and bottom sheet events to the matching handlers
     * with the activity passed in explicitly.
     */
    companion object {

        @JvmStatic
        fun onClickListenerSeven(activity: AddTaskActivity, view: View) {
            setClickListenersLambda7(activity, view)
        }

        @JvmStatic
        fun onAttachIntentChosen(activity: AddTaskActivity, bottomSheet: g, view: View) {
            chooseIntentToAttachFileLambda38(activity, bottomSheet, view)
        }

        @JvmStatic
        fun onClickListenerEight(activity: AddTaskActivity, view: View) {
            setClickListenersLambda8(activity, view)
        }

        @JvmStatic
        fun onClickListenerThree(activity: AddTaskActivity, view: View) {
            setClickListenersLambda3(activity, view)
        }

        @JvmStatic
        private fun onDueDateSet(activity: AddTaskActivity, view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
            val month = monthOfYear + 1
            Log.d("TESTING", "day = $dayOfMonth month = $month year = $year ")
            // monthOfYear is zero-based, so testing it below 9 pads the one-based month 1..9; for
            // example March arrives as 2 and becomes "03".
            val finaleMonth = if (monthOfYear < 9) {
                "0" + month
            } else {
                month.toString()
            }
            val finalDayOfMonth = if (dayOfMonth < 10) {
                "0" + dayOfMonth
            } else {
                dayOfMonth.toString()
            }
            // Builds dd/MM/yyyy with two-digit day and month, for example 5, 2, 2025 gives
            // "05/03/2025".
            val finalDate = "$finalDayOfMonth/$finaleMonth/$year"
            Log.d("TESTING", "Final Date = $finalDate")

            // The text locale follows the current configuration, which selectDate switched to
            // English, so the date digits come out in English before the saved language is
            // restored below.
            activity.dueDateTv.textLocale =
                activity.resources.configuration.locales[0]
            activity.dueDateTv.text = finalDate
            // Restores the user's saved language after selectDate forced English for the picker;
            // this must run after the date text is set.
            activity.setAppLocale(
                activity,
                LanguagePreferences.getLanguage(activity).toString()
            )
        }

        @JvmStatic
        private fun onDueDateCancelled(activity: AddTaskActivity, it: DialogInterface?) {
            // Cancelling must also undo the English locale that selectDate forced, or the rest of
            // the screen would stay in English.
            activity.setAppLocale(
                activity,
                LanguagePreferences.getLanguage(activity).toString()
            )
            // The label is read after the locale is restored, so the placeholder appears in the
            // user's language.
            activity.dueDateTv.text =
                activity.resources.getString(R.string.due_date)
        }
    }
}
