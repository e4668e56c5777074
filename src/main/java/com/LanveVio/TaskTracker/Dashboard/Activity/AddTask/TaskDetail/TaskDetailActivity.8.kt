package com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.TaskDetail

import android.app.Dialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.view.WindowMetrics
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.DatePicker
import android.widget.ListView
import android.widget.TimePicker
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.b3
import com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.BucketGet.Data
import com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.EmployeeGet.Data as EmployeeData
import com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.TaskDetail.TaskHistory.TaskHistoryActivity
import com.LanveVio.TaskTracker.Dashboard.Dialog.GoPremiumDialog
import com.LanveVio.TaskTracker.GeneralClass.LanguagePreferences
import com.LanveVio.TaskTracker.GeneralClass.TagClickInterface
import com.LanveVio.TaskTracker.GeneralClass.toast
import java.sql.Time
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import lanvevio.TaskTracker.R

class TaskDetailActivity : AppCompatActivity(), TagClickInterface, b3, GoPremiumDialog.Clicked {
    private var bucketId: String? = null
    private var bucketList: ArrayList<Data> = ArrayList()
    private var employeeList: ArrayList<EmployeeData> = ArrayList()

    private var currentLanguage: String = ""
    private lateinit var myTime: Calendar

    lateinit var dialog: Dialog
    private lateinit var checkBox: CheckBox
    private lateinit var dueDateTv: AppCompatTextView
    private lateinit var dueTimeTv: AppCompatTextView
    private lateinit var bucketTv: AppCompatTextView

    private fun openTaskHistory(view: View) {
        startActivity(Intent(this, TaskHistoryActivity::class.java))
    }

    private fun milliSecondsToTimer(milliSeconds: Long): String? {
        var finalTimerString: String? = ""
        val secondString: String

        // Convert total duration into time
        val hours = (milliSeconds / (1000 * 60 * 60)).toInt()
        // For example 3,725,000 ms gives 1 hour, 2 minutes and 5 seconds, shown as "1:2:05";
        // minutes are never zero-padded.
        val minutes = (milliSeconds % (1000 * 60 * 60)).toInt() / (1000 * 60)
        val seconds = (milliSeconds % (1000 * 60 * 60) % (1000 * 60) / 1000).toInt()
        // Add hours if there
        if (hours > 0) {
            // The hour part appears only when the duration is at least one hour, so 65,000 ms
            // shows as "1:05".
            finalTimerString = "$hours:"
        }

        // Prepending 0 to seconds if it is one digit
        secondString = if (seconds < 10) {
            "0$seconds"
        } else {
            "" + seconds
        }
        finalTimerString = "$finalTimerString$minutes:$secondString"

        // return timer string
        return finalTimerString
    }

    private fun openBucketList() {
        dialog = Dialog(this)
        dialog.window?.setBackgroundDrawableResource(R.drawable.dialog_round_corner)
        dialog.setContentView(R.layout.dialog_searchable_spinner)
        // The dialog is shown before its size is set, so the window exists when the attributes are
        // applied.
        dialog.show()
        // From API 30 the size comes from currentWindowMetrics; older releases read the deprecated
        // default display metrics. Both give a dialog of 90% width by 50% height, for example
        // 972x1170 on a 1080x2340 screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowManager: WindowMetrics = windowManager.currentWindowMetrics
            val width = windowManager.bounds.width()
            val height = windowManager.bounds.height()
            // This path starts from empty LayoutParams instead of copying the window's own
            // attributes as the older-release path does.
            val layoutParams = WindowManager.LayoutParams()
            layoutParams.width = (width * 0.90f).toInt()
            layoutParams.height = (height * 0.50f).toInt()
            dialog.window?.attributes = layoutParams
        } else {
            val displayMetrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            val width = displayMetrics.widthPixels
            val height = displayMetrics.heightPixels
            val layoutParams = WindowManager.LayoutParams()
            layoutParams.copyFrom(dialog.window?.attributes)
            layoutParams.width = (width * 0.90f).toInt()
            layoutParams.height = (height * 0.50f).toInt()
            dialog.window?.attributes = layoutParams
        }
        val searchBox = dialog.findViewById<AppCompatEditText>(R.id.search_edit_text)
        val listView = dialog.findViewById<ListView>(R.id.list_view)
        val cancelButton = dialog.findViewById<AppCompatButton>(R.id.cancel_btn)
        val listName = dialog.findViewById<AppCompatTextView>(R.id.appCompatTextView)
        listName.text = resources.getString(R.string.select_bucket)

        // Initialize array adapter
        val adapter = ArrayAdapter(this, R.layout.drop_down_item, bucketList)
        listView.adapter = adapter
        searchBox.hint = resources.getString(R.string.type_to_search_bucket)
        searchBox.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // Filtering runs in beforeTextChanged with the text as it was before the edit, so
                // the list shows the previous query until the next keystroke.
                adapter.filter.filter(s)
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {}
        })
        listView.onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(
                parent: AdapterView<*>?, view: View?, position: Int,
                id: Long
            ) {
                bucketTv.setText("" + adapter.getItem(position))
                dialog.dismiss()
                // The id is read from the filtered adapter, so position matches the visible row
                // rather than bucketList; a null item gives the string "null".
                bucketId = "" + adapter.getItem(position)?.projectid
                Log.d("TESTING"," bucket id = $bucketId")
            }
        }
        cancelButton.setOnClickListener { dialog.dismiss() }
    }

    private fun onDueDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        val monthNumber = month + 1
        Log.d("TESTING", "day = $dayOfMonth month = $monthNumber year = $year ")
        // The picker month is zero-based, so month < 9 means a display month of 1 to 9, which gets
        // a leading zero; for example month 8, day 3 of 2024 gives "03/09/2024".
        val monthString = if (month < 9) "0$monthNumber" else monthNumber.toString()
        val finalDate = (if (dayOfMonth < 10) "0$dayOfMonth" else dayOfMonth.toString()) +
                "/" + monthString + "/" + year
        Log.d("TESTING", "Final Date = $finalDate")
        dueDateTv.text = finalDate
    }

    private fun onCalendarDismiss(dialogInterface: DialogInterface) {
        // Reapply the saved language after the date picker closes, so later strings load in the
        // app language.
        setAppLocale(this, LanguagePreferences.getLanguage(this).toString())
    }

    private fun openCamera() {
        requestCameraPermission()
    }

    private fun openEmployeeList() {
        dialog = Dialog(this)
        dialog.window?.setBackgroundDrawableResource(R.drawable.dialog_round_corner)
        dialog.setContentView(R.layout.dialog_searchable_spinner)
        dialog.show()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowManager: WindowMetrics = windowManager.currentWindowMetrics
            val width = windowManager.bounds.width()
            val height = windowManager.bounds.height()
            val layoutParams = WindowManager.LayoutParams()
            layoutParams.width = (width * 0.90f).toInt()
            layoutParams.height = (height * 0.50f).toInt()
            dialog.window?.attributes = layoutParams
        } else {
            val displayMetrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            val width = displayMetrics.widthPixels
            val height = displayMetrics.heightPixels
            val layoutParams = WindowManager.LayoutParams()
            layoutParams.copyFrom(dialog.window?.attributes)
            layoutParams.width = (width * 0.90f).toInt()
            layoutParams.height = (height * 0.50f).toInt()
            dialog.window?.attributes = layoutParams
        }
        val searchBox = dialog.findViewById<AppCompatEditText>(R.id.search_edit_text)
        val listView = dialog.findViewById<ListView>(R.id.list_view)
        val cancelButton = dialog.findViewById<AppCompatButton>(R.id.cancel_btn)
        searchBox.hint = resources.getString(R.string.assign_to)

        // Initialize array adapter
        val adapter = ArrayAdapter(this, R.layout.drop_down_item, employeeList)
        listView.adapter = adapter
        searchBox.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // Same filtering as the bucket list: the query used is the text before the current
                // edit.
                adapter.filter.filter(s)
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {}
        })
        listView.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
            txtValue += if (adapter.getItem(position)?.lastName == null) {
                "<@${adapter.getItem(position)?.userid}> "
            } else {
                "<@${adapter.getItem(position)?.userid}> "
            }
            addMentionTv.text = txtValue
            // Add mentions to list
            employeeTaggedList.add(
                AttachmentMention(
                    "", "",
                    "" + adapter.getItem(position)?.userid, "" + adapter.getItem(position)?.firstName,
                    "" + adapter.getItem(position)?.lastName
                )
            )
            dialog.dismiss()
        }
        cancelButton.setOnClickListener { dialog.dismiss() }
    }

    private fun onDueTimeSet(view: TimePicker, hourOfDay: Int, minute: Int) {
        val format: DateFormat = SimpleDateFormat("dd/MM/yyyy")
        // Parse the label as dd/MM/yyyy under the default locale; if the label still holds
        // placeholder text rather than a date, parse throws and the time is never applied.
        val date = format.parse(dueDateTv.text.toString().trim())
        Calendar.getInstance().time = date
        date.time
        myTime = Calendar.getInstance()
        // Only the day of month is taken from the label; month and year stay at the current ones,
        // so the past-time check below is meaningful only for a due date in the current month.
        val day = dueDateTv.text.trim().toString().split("/")[0].toInt()
        myTime.set(Calendar.DAY_OF_MONTH, day)
        myTime.set(Calendar.HOUR_OF_DAY, hourOfDay)
        myTime.set(Calendar.MINUTE, minute)
        // Time takes only hour and minute here, so the 12-hour text is built without depending on
        // the chosen date; Locale.US keeps the AM/PM marker in English, e.g. 14:05 becomes "02:05
        // PM".
        val time = Time(hourOfDay, minute, 0)
        val simpleDateFormat = SimpleDateFormat("hh:mm a", Locale.US)
        val formattedTime: String = simpleDateFormat.format(time)
        val currentTime = Calendar.getInstance().time
        Log.d("TIMEEEEEE", "Current time => $currentTime")
        val currentDate = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(currentTime)
        Log.d("TIMEEEEEE", "Date => $currentDate")
        // On today's due date a time earlier than now is rejected
        if (currentDate == dueDateTv.text.toString()) {
            // myTime carries the picked hour and minute with the current seconds and milliseconds,
            // so picking the current minute can still pass or fail depending on the seconds.
            if (myTime.timeInMillis < Calendar.getInstance().timeInMillis) {
                // The rejection message and placeholder are read under the saved app language,
                // then the locale is switched back to currentLanguage before returning.
                setAppLocale(this, LanguagePreferences.getLanguage(this).toString())
                val message = resources.getString(R.string.select_time_greater_to_current_time)
                toast(message)
                dueTimeTv.text = resources.getString(R.string.due_time)
                dueTimeTv.isClickable = false
                dueTimeTv.isEnabled = false
                setAppLocale(this, currentLanguage)
                // A rejected time also clears the checkbox and disables the time field, so the
                // user must pick a date again before choosing a time.
                checkBox.isChecked = false
                return
            }
        }
        dueTimeTv.text = formattedTime
    }

    private fun onTimePickerDismiss(timePickerDialog: TimePickerDialog, dialogInterface: DialogInterface) {
        setAppLocale(this, LanguagePreferences.getLanguage(this).toString())
        // Both branches reset the field to the placeholder, disable it and clear the checkbox;
        // dismissing the time picker always discards the chosen time, valid or not.
        if (dueTimeTv.text.toString().trim().equals(resources.getString(R.string.due_time), ignoreCase = true)) {
            dueTimeTv.text = resources.getString(R.string.due_time)
            dueTimeTv.isClickable = false
            dueTimeTv.isEnabled = false
            checkBox.isChecked = false
        } else {
            timePickerDialog.hide()
            dueTimeTv.text = resources.getString(R.string.due_time)
            dueTimeTv.isClickable = false
            dueTimeTv.isEnabled = false
            checkBox.isChecked = false
        }
    }
}
