package com.LanveVio.TaskTracker.Dashboard.Activity.AddTask

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TimePicker
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.b3
import androidx.constraintlayout.widget.Group
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.LanveVio.TaskTracker.Dashboard.Dialog.GoPremiumDialog
import com.LanveVio.TaskTracker.GeneralClass.ClickInterface
import com.LanveVio.TaskTracker.GeneralClass.LanguagePreferences
import com.LanveVio.TaskTracker.GeneralClass.RecyclerClickInterface
import com.LanveVio.TaskTracker.GeneralClass.TagClickInterface
import com.LanveVio.TaskTracker.GeneralClass.TagNameRecyclerAdapter
import com.LanveVio.TaskTracker.GeneralClass.toast
import com.devlomi.record_view.RecordButton
import com.devlomi.record_view.RecordPermissionHandler
import com.devlomi.record_view.RecordView
import java.sql.Time
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import lanvevio.TaskTracker.R

class AddTaskActivity : AppCompatActivity(), ClickInterface, RecyclerClickInterface,
    TagClickInterface, b3, GoPremiumDialog.Clicked {

    private lateinit var tagNameRecyclerAdapter: TagNameRecyclerAdapter

    private lateinit var recordView: RecordView
    private lateinit var recordButton: RecordButton
    private lateinit var tagokBtn: AppCompatButton
    private lateinit var tagcancelBtn: AppCompatButton
    private lateinit var tagsearchEt: AppCompatEditText
    private var currentLanguage: String = ""
    private var tagList: ArrayList<com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.EmployeeGet.Data> =
        ArrayList()
    var recurringList: ArrayList<com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.Recurring.Data> =
        ArrayList()
    private var array: List<String> = ArrayList()
    private var myTagArray: List<String> = ArrayList()
    private var localTagList: ArrayList<com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.EmployeeGet.Data> =
        ArrayList()
    private lateinit var mediaPlayer: MediaPlayer
    private var isTagClick: Boolean = false
    private lateinit var recurringGroup: Group

    private var isSaturday: String? = null
    private var isSunday: String? = null

    lateinit var no: AppCompatButton
    lateinit var yes: AppCompatButton

    @SuppressLint("SuspiciousIndentation")
    private fun selectRecurring() {

        dialog = Dialog(this)
        dialog.window?.setBackgroundDrawableResource(R.drawable.dialog_round_corner)
        dialog.setContentView(R.layout.dialog_spinner)
        dialog.show()

        // From API 30 the display size comes from currentWindowMetrics. Older versions use the
        // deprecated defaultDisplay metrics and first copy the existing window attributes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val displayMetrics = this.windowManager.currentWindowMetrics
            val width = displayMetrics.bounds.width()
            val height = displayMetrics.bounds.height()
            // On API 30 and above these params are fresh rather than copied from the window, so
            // the other window attributes go back to their defaults.
            val lp: WindowManager.LayoutParams = WindowManager.LayoutParams()
            // Fills 90% of the width and 50% of the height; on a 1080x2400 window that gives
            // 972x1200.
            lp.width = (width * 0.9f).toInt()
            lp.height = (height * 0.5f).toInt()
            dialog.window?.attributes = lp
        } else {
            val displayMetrics = DisplayMetrics()
            this.windowManager.defaultDisplay.getMetrics(displayMetrics)
            val width = displayMetrics.widthPixels
            val height = displayMetrics.heightPixels
            val lp: WindowManager.LayoutParams = WindowManager.LayoutParams()
            lp.copyFrom(dialog.window?.attributes)
            lp.width = (width * 0.9f).toInt()
            lp.height = (height * 0.5f).toInt()
            dialog.window?.attributes = lp
        }

        val listView: ListView = dialog.findViewById(R.id.list_view)
        val cancel_btn: AppCompatButton = dialog.findViewById(R.id.cancel_btn)
        val dialog_title: AppCompatTextView = dialog.findViewById(R.id.appCompatTextView)
        dialog_title.setText(resources.getString(R.string.select_recuring))

        val arrayAdapter = ArrayAdapter(
            this,
            R.layout.drop_down_item,
            recurringList
        )

        listView.adapter = arrayAdapter
        listView.onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Position 0 is treated as the non-recurring choice: it hides the weekend options
                // and stores "0" for both Saturday and Sunday. Any other position shows them and
                // keeps the earlier weekend values.
                if (position != 0) {
                    recurringGroup.visibility = View.VISIBLE
                } else {
                    recurringGroup.visibility = View.GONE
                    isSaturday = "0"
                    isSunday = "0"
                }
                recurringTv.text = arrayAdapter.getItem(position).toString()
                dialog.dismiss()
                // Takes the value from recurringList at the clicked position; this works because
                // the adapter is built straight from that same list, so the positions match.
                val recId = recurringList.get(position).recvalue
                Log.d("TESTING", " bucket id = ${recId}")
                setRecurringTask(recId)
            }
        }

        cancel_btn.setOnClickListener { selectRecurringDismiss(this, it) }
    }

    private fun selectTag() {
        // Rebuilds the list from tagList each time the dialog opens, so tags removed on an earlier
        // opening come back before the filter runs again.
        localTagList.clear()
        localTagList.addAll(tagList)

        // Walks both lists side by side and drops a tag whose id equals the entry at the same position in array
        val iterator1 = localTagList.iterator()
        val iterator2 = array.iterator()

        while (iterator1.hasNext() && iterator2.hasNext()) {
            val value1 = iterator1.next()
            val value2 = iterator2.next()

            if (value1.id == value2) {
                iterator1.remove()
            }
        }

        tagNameRecyclerAdapter =
            TagNameRecyclerAdapter(localTagList, this, this, myTagArray)

        selectTagRecyclerView.adapter = tagNameRecyclerAdapter
        tagNameRecyclerAdapter.addTagData(localTagList)
        Log.d("MYLISTTAG", "tag list select tag click  ${tagNameRecyclerAdapter.tagList.size}")

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val displayMetrics = this.windowManager.currentWindowMetrics
            val width = displayMetrics.bounds.width()
            val height = displayMetrics.bounds.height()
            val lp: WindowManager.LayoutParams = WindowManager.LayoutParams()
            lp.width = (width * 0.9f).toInt()
            lp.height = (height * 0.5f).toInt()
            tagmDialog.window?.attributes = lp
        } else {
            val displayMetrics = DisplayMetrics()
            this.windowManager.defaultDisplay.getMetrics(displayMetrics)
            val width = displayMetrics.widthPixels
            val height = displayMetrics.heightPixels
            val lp: WindowManager.LayoutParams = WindowManager.LayoutParams()
            lp.copyFrom(tagmDialog.window?.attributes)
            lp.width = (width * 0.9f).toInt()
            lp.height = (height * 0.5f).toInt()
            tagmDialog.window?.attributes = lp
        }

        tagmDialog.show()

        tagokBtn.setOnClickListener { selectTagDismissClick(this, it) }
        tagcancelBtn.setOnClickListener { selectTagCancelClick(this, it) }
        // A new watcher is added on every call, so after several openings each keystroke runs the
        // filter once per watcher. Both afterTextChanged and onTextChanged filter, so each edit
        // filters at least twice.
        tagsearchEt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                tagNameRecyclerAdapter.filter.filter(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                tagNameRecyclerAdapter.filter.filter(s)
            }

        })
    }

    @SuppressLint("SetTextI18n")
    private fun selectTime() {
        // Forces English while the picker is open; every exit path (cancel or set) switches back
        // to the stored language.
        setAppLocale(this, "en")
        lateinit var mTimePicker: TimePickerDialog

        val c = Calendar.getInstance()
        val hour = c.get(Calendar.HOUR_OF_DAY)
        val minute = c.get(Calendar.MINUTE)

        mTimePicker =
            TimePickerDialog(this, R.style.MySpinnerDatePickerStyle, { picker, selectedHour, selectedMinute ->
                selectTimeSet(this, picker, selectedHour, selectedMinute)
            }, hour, minute, false)


        mTimePicker.show()
        mTimePicker.setOnCancelListener { selectTimeCancel(this, mTimePicker, it) }


    }


    private fun setClickListeners() {
        // Each number passed to AddTaskClickRouter selects the action for that view, so every
        // number must stay unique and match the router.
        closeIcon.setOnClickListener(AddTaskClickRouter(this, 2))
        /* for voice record */
        recordView.setRecordPermissionHandler(object : RecordPermissionHandler {
            override fun isPermissionGranted(): Boolean {

                // Returns false and asks for the permission when it is missing, so the first press
                // does not record; the user has to press again after granting it.
                return if (ContextCompat.checkSelfPermission(
                        this@AddTaskActivity,
                        Manifest.permission.RECORD_AUDIO
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    true
                } else {
                    ActivityCompat.requestPermissions(
                        this@AddTaskActivity,
                        arrayOf(Manifest.permission.RECORD_AUDIO),
                        0
                    )
                    false
                }
            }

        })

        closeMic.setOnClickListener(AddTaskClickRouter(this, 13))
        recordButton.setRecordView(recordView)
        recordView.setCancelBounds(4f)
        // The limit is in milliseconds: 90000 ms is 90 seconds.
        recordView.setTimeLimit(90000) // 90 seconds

        // Recordings shorter than one second are not accepted.
        recordView.setLessThanSecondAllowed(false)
        recordView.setSlideToCancelText("Slide To Cancel")
        recordView.setOnRecordListener(RecordListener(this))
        recordButton.setListenForRecord(true)
        recordButton.setOnRecordClickListener { }
        recordView.setOnBasketAnimationEndListener { }

        playIcon.setOnClickListener(AddTaskClickRouter(this, 24))
        saturdayYes.setOnClickListener(AddTaskClickRouter(this, 25))
        saturdayNo.setOnClickListener(AddTaskClickRouter(this, 26))
        sundayYes.setOnClickListener { setSundayYesClick(this, it) }
        sundayNo.setOnClickListener { setSundayNoClick(this, it) }
        pauseIcon.setOnClickListener { setPauseClick(this, it) }
        closeAttachmentIcon.setOnClickListener(AddTaskClickRouter(this, 3))
        bucketRelative.setOnClickListener(AddTaskClickRouter(this, 4))
        employeeRelative.setOnClickListener(AddTaskClickRouter(this, 5))
        employeeIcon.setOnClickListener(AddTaskClickRouter(this, 6))
        selectTagTv.setOnClickListener(AddTaskClickRouter(this, 7))
        tagIcon.setOnClickListener(AddTaskClickRouter(this, 8))
        bucketIcon.setOnClickListener(AddTaskClickRouter(this, 9))

        recurringIcon.setOnClickListener(AddTaskClickRouter(this, 10))
        recurringTv.setOnClickListener(AddTaskClickRouter(this, 11))


        dueDateIcon.setOnClickListener(AddTaskClickRouter(this, 12))
        dueDateTv.setOnClickListener(AddTaskClickRouter(this, 14))
        dueTimeIcon.setOnClickListener(AddTaskClickRouter(this, 15))
        dueTimeTv.setOnClickListener(AddTaskClickRouter(this, 16))
        pLow.setOnClickListener(AddTaskClickRouter(this, 17))
        pMedium.setOnClickListener(AddTaskClickRouter(this, 18))
        pHigh.setOnClickListener(AddTaskClickRouter(this, 19))
        yes.setOnClickListener(AddTaskClickRouter(this, 20))
        no.setOnClickListener(AddTaskClickRouter(this, 21))
        attachmentIcon.setOnClickListener(AddTaskClickRouter(this, 22))
        previewAttachment.setOnClickListener(AddTaskSimpleClickListener())
        saveBtn.setOnClickListener(AddTaskClickRouter(this, 23))

        checkBox.setOnCheckedChangeListener(AddTaskCheckChangeListener(0, this))
    }

    companion object {
        /**
         * The OK and cancel handlers do the same three steps: close the dialog, clear the search
         * text and reset isTagClick.
         */
        private fun selectTagDismissClick(activity: AddTaskActivity, it: View) {
            activity.tagmDialog.dismiss()
            activity.tagsearchEt.setText("")
            activity.isTagClick = false

        }

        private fun selectTagCancelClick(activity: AddTaskActivity, it: View) {
            activity.tagmDialog.dismiss()
            activity.tagsearchEt.setText("")
            activity.isTagClick = false

        }

        private fun selectRecurringDismiss(activity: AddTaskActivity, it: View) {
            activity.dialog.dismiss()
        }

        /**
         * The weekend flags are kept as the strings "1" and "0" rather than booleans; the button
         * colours are kept in step so the choice shows on screen.
         */
        private fun setSundayYesClick(activity: AddTaskActivity, it: View) {
            activity.isSunday = "1"
            activity.sundayYes.setBackgroundColor(activity.resources.getColor(R.color.yes))
            activity.sundayNo.setBackgroundColor(activity.resources.getColor(R.color.default_color))
        }

        private fun setSundayNoClick(activity: AddTaskActivity, it: View) {
            activity.isSunday = "0"
            activity.sundayYes.setBackgroundColor(activity.resources.getColor(R.color.default_color))
            activity.sundayNo.setBackgroundColor(activity.resources.getColor(R.color.no))
        }

        private fun selectTimeCancel(
            activity: AddTaskActivity,
            mTimePicker: TimePickerDialog,
            dialogInterface: DialogInterface
        ) {
            activity.setAppLocale(activity, LanguagePreferences.getLanguage(activity).toString())
            // When no time was ever chosen, the field still shows the default label, so cancelling
            // also unchecks the checkbox instead of leaving it checked with no time.
            if (activity.dueTimeTv.text.toString()
                    .trim()
                    .equals(activity.resources.getString(R.string.due_time), true)
            ) {
                activity.checkBox.isChecked = false
            } else {
                mTimePicker.hide()
            }
        }

        private fun selectTimeSet(
            activity: AddTaskActivity,
            selectedHour: TimePicker?,
            hour: Int,
            minute: Int
        ) {
            val calendar: Calendar = Calendar.getInstance()
            val txt = activity.dueDateTv.text
            // Takes the day as the text before the first "/" in dueDateTv, so the field must
            // already hold a "dd/MM/yyyy" date; the default label or an empty field makes toInt()
            // throw. Only the day is set, so month and year stay at today's, and the past-time
            // test below is only meaningful when the due date is today.
            calendar.set(Calendar.DAY_OF_MONTH, txt.trim().toString().split("/")[0].toInt());
            calendar.set(Calendar.HOUR_OF_DAY, hour)
            calendar.set(Calendar.MINUTE, minute)
            // The label is always 12-hour with an AM/PM marker in US format, e.g. 14:05 becomes
            // "02:05 PM", whatever the app language.
            val sdf = SimpleDateFormat("hh:mm a", Locale.US)
            val sdt = Time(hour, minute, 0)
            val time = sdf.format(sdt)
            val currentTime = Calendar.getInstance().time
            Log.d("TIMEEEEEE", "Current time => $currentTime")
            val simpleDateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
            val formattedDate = simpleDateFormat.format(currentTime)
            Log.d(
                "TIMEEEEEE",
                "Date => $formattedDate"
            )

            // The comparison is only made when the chosen date equals today's date, formatted the
            // same way as dueDateTv; any other date takes the chosen time as it is.
            if (formattedDate == activity.dueDateTv.text.toString()) {
                // A time already past today is rejected: the checkbox is cleared, the time field
                // is disabled and reset to its default label, and a message is shown.
                if (calendar.timeInMillis < Calendar.getInstance().timeInMillis) {
                    activity.setAppLocale(activity, LanguagePreferences.getLanguage(activity).toString())
                    val message =
                        activity.resources.getString(R.string.select_time_greater_to_current_time)
                    toast(activity, message)
                    activity.checkBox.isChecked = false
                    activity.dueTimeTv.isEnabled = false
                    activity.dueTimeTv.isClickable = false
                    // Switches to currentLanguage before reading R.string.due_time so the reset
                    // label is in the UI language, matching the string that selectTimeCancel
                    // compares against.
                    activity.setAppLocale(activity, activity.currentLanguage)
                    activity.dueTimeTv.text = activity.resources.getString(R.string.due_time)
                } else {
                    activity.dueTimeTv.text = time
                    activity.dueTimeTv.isEnabled = true
                    activity.dueTimeTv.isClickable = true
                    activity.setAppLocale(activity, LanguagePreferences.getLanguage(activity).toString())
                }
            } else {
                activity.dueTimeTv.text = time
                activity.dueTimeTv.isEnabled = true
                activity.dueTimeTv.isClickable = true
                activity.setAppLocale(activity, LanguagePreferences.getLanguage(activity).toString())
            }
        }

        private fun setPauseClick(activity: AddTaskActivity, it: View) {
            activity.mediaPlayer.pause()
            activity.playIcon.visibility = View.VISIBLE
            activity.pauseIcon.visibility = View.GONE
        }
    }
}
