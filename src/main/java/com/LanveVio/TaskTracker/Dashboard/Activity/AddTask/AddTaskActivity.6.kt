/*
 * Builds the add-task screen: it picks a due date, a recurring-day set and a tag, and manages
 * attachment and voice-note state. The due date flows from the lazily built date dialog through
 * dateSetListener into selectedDate and dueDateTv. Recurring choices arrive through
 * onRecurringSelected, which writes AddTaskData.repeatedDays and the stored selection later handed
 * to the recurring sheet. The media player and savedItems are released or cleared on back press
 * and on destroy.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.AddTask

import android.app.DatePickerDialog
import android.content.Intent
import android.media.MediaPlayer
import android.view.View
import android.widget.DatePicker
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.b3
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import com.LanveVio.TaskTracker.Dashboard.Dialog.GoPremiumDialog
import com.LanveVio.TaskTracker.GeneralClass.AssignToRecyclerAdapter
import com.LanveVio.TaskTracker.GeneralClass.ClickInterface
import com.LanveVio.TaskTracker.GeneralClass.MyPreference
import com.LanveVio.TaskTracker.GeneralClass.RecyclerClickInterface
import com.LanveVio.TaskTracker.GeneralClass.TagClickInterface
import com.LanveVio.TaskTracker.GeneralClass.TagNameRecyclerAdapter
import com.LanveVio.TaskTracker.GeneralClass.toast
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.io.File
import java.util.Calendar
import lanvevio.TaskTracker.R

class AddTaskActivity : AppCompatActivity(), ClickInterface, RecyclerClickInterface, TagClickInterface,
    b3, GoPremiumDialog.Clicked {
    private lateinit var mediaPlayer: MediaPlayer
    lateinit var yes: AppCompatButton

    lateinit var no: AppCompatButton

    private var isTagClick = false
    private var isEmployeeHitted = false
    private var cameraImageFile:File? = null


    private var isAssignedToClick = false

    private var priority: String? = null
    private var attachmentRequired: String? = null
    var audioSavePathInDevice: String? = null

    private var assignToRecyclerAdapter: AssignToRecyclerAdapter? = null
    private var tagNameRecyclerAdapter: TagNameRecyclerAdapter? = null

    lateinit var voicePlayerGroup: Group
    lateinit var voiceRecorderConstraint: ConstraintLayout

    private var voiceNoteFile: File? = null


    /**
     * Resets every attachment and voice-note field and restores the recorder view. The tag text is
     * cleared only when tagNameRecyclerAdapter has been set.
     */
    private fun bucketClick(){
        clearAttachment()
        voiceTv.text = ""
        cameraImageFile = null
        audioSavePathInDevice = null
        voiceNoteFile = null
        voicePlayerGroup.visibility = View.GONE
        voiceRecorderConstraint.visibility = View.VISIBLE
        playIcon.visibility = View.INVISIBLE
        pauseIcon.visibility = View.INVISIBLE
        tagNameRecyclerAdapter?.let {
            clearTagField()
        }
    }


    /**
     * Toggles the tag layout only once assignToRecyclerAdapter exists; otherwise the call does
     * nothing.
     */
    private fun clickEvent() {
        assignToRecyclerAdapter?.let {
            tagLayout.isVisible = !tagLayout.isVisible

        }

    }


    private fun clearTagField() {
        findViewById<EditText>(R.id.edtTag).text.clear()
    }


    override fun goPremiumDialog() {
        startActivity(Intent(this, PremiumPlanScreen::class.java))
    }


    private fun selectTag() {
        val tagBottomSheetFragment: BottomSheetDialogFragment =
            TagBottomSheetDialogFragment(this as TagClickInterface)
        tagBottomSheetFragment.show(supportFragmentManager, "")
    }

    private fun selectRecurring() {
        val recurringBottomSheetFragment: BottomSheetDialogFragment =
            RecurringBottomSheetDialogFragment(isDayWeekSelected, isIsDayWeekSelected)
        recurringBottomSheetFragment.show(supportFragmentManager, "")
    }


    /**
     * Lazy creation is needed because year, month, day and dateSetListener are declared further
     * down, so an eager initializer would read them before they were set.
     */
    private val datePickerDialog by lazy {
        DatePickerDialog(
            this@AddTaskActivity,
            0,
            dateSetListener,
            year,
            month,
            day
        )
    }

    /**
     * dialogEvent runs after show on every call, so each opening re-applies the limits and the
     * start date.
     */
    private fun selectDate() {
        datePickerDialog.show()
        dialogEvent()
    }

    private var selectedDate: String? = null
    /**
     * The calendar is read once, so year, month and day keep the values from when the activity was
     * created.
     */
    private val cal = Calendar.getInstance()
    private val year = cal.get(Calendar.YEAR)

    private val maxYear = year + 21
    private val month = cal.get(Calendar.MONTH)
    private val day = cal.get(Calendar.DAY_OF_MONTH)
    /**
     * monthOfYear is zero-based. For day 5 of the third month of year Y, mon becomes 3,
     * selectedDate is "Y-3-5" and dueDateTv shows "05-3-Y". Only the day is zero-padded.
     */
    private val dateSetListener =
        DatePickerDialog.OnDateSetListener { _: DatePicker?, year1: Int, monthOfYear: Int, dayOfMonth: Int ->
            var mon = monthOfYear
            mon += 1
            selectedDate = "$year1-$mon-$dayOfMonth"
            var da = "$dayOfMonth"
            if (dayOfMonth < 10) {
                da = "0$dayOfMonth" //otherwise rest the same
            }
            dueDateTv.text = "$da-$mon-$year1"
        }


    override fun onAttachClick() {
        attachmentTv.text = ""
        attachmentIcon.visibility = View.VISIBLE
        attachRelative.visibility = View.INVISIBLE
    }

    override fun onEmployeeResponseSuccess() {
        isEmployeeHitted = true
    }

    private val isDayWeekSelected: MutableList<Boolean> = mutableListOf(
        false,
        false,
        false,
        false,
        false,
        false,
        false
    )

    override fun onRecurringSelected(
        list: MutableList<Boolean?>?
    ) {
        // repeatedDays is rebuilt from scratch, holding the indexes of true entries with a
        // trailing comma, e.g. [true,false,true,...] gives "0,2,". The list must not be null and
        // may have at most seven entries.
        AddTaskData.repeatedDays = ""
        for (j in list!!.indices) {
            isIsDayWeekSelected[j] = list[j] == true
            if (list[j] == true) {
                val selected = j.toString()
                AddTaskData.repeatedDays = AddTaskData.repeatedDays + "$selected,"
            }
        }
    }

    private val isIsDayWeekSelected: MutableList<Boolean> = mutableListOf(
        false,
        false,
        false,
        false,
        false,
        false,
        false
    )

    /**
     * maxDate is 360 days ahead (86400000 ms per day). init moves the picker back to the
     * creation-time date each time.
     */
    private  fun dialogEvent() {
        datePickerDialog.datePicker.firstDayOfWeek = Calendar.SUNDAY
        datePickerDialog.datePicker.maxDate = System.currentTimeMillis() + 86400000L * 360
        datePickerDialog.datePicker.init(
            year,
            month,
            day, null
        )
    }


    /**
     * This runs on every resume, so the lock views hide after returning from PremiumPlanScreen
     * once getPremium reports 1.
     */
    override fun onResume() {
        super.onResume()
        if (MyPreference.getPremium(this) == 1) {
            binding.lockRelative.isVisible = false
            binding.relativeLock.isVisible = false
        }

    }

    /**
     * The observers are removed and savedItems is dropped before the superclass finishes
     * destroying the activity.
     */
    override fun onDestroy() {
        viewModel.responseLiveData.removeObservers(this)
        savedItems = null
        super.onDestroy()
    }


    override fun onBackPressed() {
        // The player is only touched once it has been assigned; the try block absorbs stop and release failures.
        if (::mediaPlayer.isInitialized) mediaPlayer.let {
            try {
                it.stop()
                it.release()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        savedItems = null
        super.onBackPressed()

    }


}
