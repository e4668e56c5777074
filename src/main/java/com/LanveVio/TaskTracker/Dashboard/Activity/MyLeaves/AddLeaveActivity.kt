/*
 * Shows a leave application form where the user picks a from date, a to date, an approving member,
 * a leave type and a reason, then submits them through LeaveViewModel. onCreate binds the views,
 * builds the view model from LeaveRepo and LeaveFactory, registers the observers and then asks for
 * the member list with the stored token. The date pickers and the two list dialogs write their
 * choices into text views and into the assignId and leaveType fields, and the save handler reads
 * all of them back. setAppLocale switches the resources to English while a picker is built and
 * back to the saved language once it closes.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.MyLeaves

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider

import com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.EmployeeGet.EmployeeGetRepo
import com.LanveVio.TaskTracker.Dashboard.Activity.MyLeaves.model.Data2
import com.LanveVio.TaskTracker.GeneralClass.LanguagePreferences
import com.LanveVio.TaskTracker.GeneralClass.MyPreference
import com.LanveVio.TaskTracker.GeneralClass.toast
import com.LanveVio.TaskTracker.Networking.ApiCall
import com.LanveVio.TaskTracker.Networking.RestApi
import com.google.android.material.textfield.TextInputEditText

import java.util.Calendar
import java.util.Locale

import lanvevio.TaskTracker.R

/**
 * Holds all form state in its own fields, so a choice lives only as long as this activity
 * instance.
 */
class AddLeaveActivity : AppCompatActivity() {
    //General Activity Init
    lateinit var leaveViewModel: LeaveViewModel
    lateinit var close:AppCompatImageView
    private lateinit var progressBar: ProgressBar
    /**
     * Plain Dialog with no content set. The save handler shows it, and both result observers hide
     * it.
     */
    private lateinit var progressDialog: Dialog
    // Init Api Call
    val apiCall=RestApi.getInstance().create(ApiCall::class.java)
    //init dialog
    lateinit var dialog: Dialog

    //Init container
    private var mySelf=""
    /**
     * Replaced as a whole when the members arrive. assignClick builds its adapter from whatever
     * list is held when it opens, so the approver dialog is empty until the fetch has answered.
     */
    var employeeList = ArrayList<Data2>()
    /**
     * Filled in onCreate. leaveTypeClick maps list position 0, 1 and 2 to FullDay, FirstHalf and
     * SecondHalf, so the order here must match that mapping.
     */
    var leaveTypeList=ArrayList<String>()
    /**
     * An empty string means no approver is chosen, and save refuses to submit until it is set.
     * assignClick clears it every time the dialog opens.
     */
    var assignId=""
    lateinit var description:TextInputEditText
    private lateinit var fromDate:AppCompatTextView
    private lateinit var toDate:AppCompatTextView
    private lateinit var leaveTypeTv:AppCompatTextView
    private lateinit var selectEmpTv:AppCompatTextView
    lateinit var saveButton:AppCompatButton
    /**
     * The default matches position 0, "Full Day Leave", so a form sent without opening the type
     * dialog sends FullDay.
     */
    var leaveType="FullDay"
    private lateinit var employeeIcon:AppCompatImageView
    private lateinit var r1:RelativeLayout
    private lateinit var halfRl:RelativeLayout
    lateinit var fromDateIm:AppCompatImageView
    lateinit var toDateIm:AppCompatImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
        // The saved language is applied before setContentView, so strings resolved while the
        // layout inflates and in later getString calls use it.
        setAppLocale(this, LanguagePreferences.getLanguage(this).toString())
        setContentView(R.layout.activity_add_leave)
        toDate=findViewById(R.id.to_date)
        fromDate=findViewById(R.id.from_date)
        selectEmpTv=findViewById(R.id.select_employee_tv)
        leaveTypeTv=findViewById(R.id.full_day_tv)
        employeeIcon=findViewById(R.id.employee_icon)
        r1=findViewById(R.id.rl1)
        halfRl=findViewById(R.id.half_rl)

        description=findViewById(R.id.description_edittext)
        close=findViewById(R.id.close_icon)
        fromDateIm=findViewById(R.id.from_date_icon)
        toDateIm=findViewById(R.id.to_date_icon)
        progressBar=findViewById(R.id.progress_bar)
        saveButton=findViewById(R.id.save_button)
        progressDialog= Dialog(this)

        progressBar.visibility=View.GONE
        val dialogView= LayoutInflater.from(this).inflate(R.layout.custom_progress_dialog,null)
        leaveTypeList.add("Full Day Leave") //Full Day
        leaveTypeList.add("Half Day (First Half)")
        leaveTypeList.add("Half Day (Second Half)")
        EmployeeGetRepo(apiCall)
        val repo=LeaveRepo(apiCall)
        val viewModelProviderFactory=LeaveFactory(repo)
        leaveViewModel=ViewModelProvider(this,viewModelProviderFactory).get(LeaveViewModel::class.java)
        // A popupData response counts as the end of a submission: its message is shown, the
        // progress is hidden and the screen is closed.
        leaveViewModel.popupData.observe(this){
                response->
            toast(this,response.message)
            progressBar.visibility=View.GONE
            progressDialog.hide()
            onBackPressed()
        }
        // Only the data list is kept. The request is started in onCreate right after these
        // observers are registered.
        leaveViewModel.members.observe(this){
                t->
            employeeList = t.data
        }
        // On an error the progress is hidden and the screen stays open, so the user can correct
        // the form and save again.
        leaveViewModel.errorMessage.observe(this){
            progressBar.visibility=View.GONE
            progressDialog.hide()
            toast(this,it)
        }
        close.setOnClickListener {
            onBackPressed()
        }

        //get empoyee list
        leaveViewModel.getMembers(MyPreference.getToken(this).toString())


        // The date text and its icon open the same picker. The to-date and from-date pairs are
        // wired the same way.
        toDate.setOnClickListener {
            toDateDialog()
        }
        toDateIm.setOnClickListener {
            toDateDialog()
        }

        // The employee text, its icon and the surrounding rl1 layout all open the approver dialog.
        selectEmpTv.setOnClickListener {
            assignClick()
        }

        employeeIcon.setOnClickListener {
            assignClick()
        }
        r1.setOnClickListener {
            assignClick()
        }
        // Only the half_rl container opens the leave type dialog.
        halfRl.setOnClickListener {
            leaveTypeClick()
        }

        fromDate.setOnClickListener {
            fromDateDialog()
        }
        fromDateIm.setOnClickListener {
            fromDateDialog()
        }
        saveButton.setOnClickListener {
            // The checks run in order: from date, to date, approver, reason. Only the first
            // failing one is toasted. A date counts as missing while its text still equals the
            // placeholder string, which the cancel listeners restore.
            if(fromDate.text==resources.getString(R.string.from_date)){
                toast(this,resources.getString(R.string.select_from_date))
            }else if(toDate.text==resources.getString(R.string.to_date)){
                toast(this,resources.getString(R.string.select_to_date))
            }else if(assignId==""){
                toast(this,resources.getString(R.string.select_manager_for_approval))
            }else if(description.text.toString()==""){
                toast(this,resources.getString(R.string.provide_reason_for_approval))
            }else{
                // Any exception from showing the progress is printed, and the request is still
                // sent.
                try {
                    progressBar.visibility=View.VISIBLE
                    progressDialog.show()
                }catch (e:Exception){
                    e.printStackTrace()
                }
                // Dates go out as the dd/MM/yyyy strings shown on screen, together with the
                // approver id and the leave type code.
                leaveViewModel.applyLeave(MyPreference.getToken(this).toString(),
                    fromDate.text.toString(),toDate.text.toString(), assignId, description.text.toString(),
                    leaveType)
            }

        }

    }

    /**
     * Opens a date picker that starts on today and writes the chosen date into fromDate.
     * Cancelling puts the placeholder back instead.
     */
    fun fromDateDialog(){
        // English is active while the dialog is built. The callback and the cancel listener both
        // restore the saved language.
        setAppLocale(this,"en")
        val cal = Calendar.getInstance()
        val y = cal[Calendar.YEAR]
        val m = cal[Calendar.MONTH]
        val d = cal[Calendar.DAY_OF_MONTH]
        val datePickerDialog = DatePickerDialog(
            this,
            R.style.MySpinnerDatePickerStyle,
            { _, year, monthOfYear, dayOfMonth ->
                val month = monthOfYear + 1
                Log.d(
                    "TESTING",
                    "day = $dayOfMonth month = $month year = $year "
                )
                setAppLocale(this, LanguagePreferences.getLanguage(this).toString())
                var finalMonth = ""
                // monthOfYear is zero-based, so values 0 to 8 are months 1 to 9 and get a leading
                // zero. For example, monthOfYear 2 gives "03" and monthOfYear 10 gives "11".
                finalMonth = when {
                    monthOfYear < 9 -> {
                        "0$month"
                    }
                    else -> {
                        "" + month
                    }
                }
                val finalDay: String = when {
                    dayOfMonth < 10 -> {
                        "0$dayOfMonth"
                    }
                    else -> {
                        "" + dayOfMonth
                    }
                }
                // Despite its name this holds the whole date. Day 5 with monthOfYear 2 gives
                // "05/03/" followed by the four-digit year.
                val finalYear = finalDay+"/"+finalMonth+"/"+year
                Log.d("TESTING", "Final Date = $finalYear")
                fromDate.setText(finalYear)
            },
            y,
            m,
            d
        )
        // Resetting the text to the placeholder makes the save check treat the from date as
        // unselected again.
        datePickerDialog.setOnCancelListener {
            setAppLocale(this,LanguagePreferences.getLanguage(this).toString())
            fromDate.text=resources.getString(R.string.from_date)
        }
        // The lower bound sits one second before now, so days before today cannot be picked.
        datePickerDialog.datePicker.minDate = System.currentTimeMillis() - 1000
        datePickerDialog.show()
    }

    /**
     * Works the same way as fromDateDialog, with the same padding, locale switching and lower
     * bound, but writes to toDate and restores its own placeholder.
     */
    fun toDateDialog(){
        setAppLocale(this,"en")
        val cal = Calendar.getInstance()
        val y = cal[Calendar.YEAR]
        val m = cal[Calendar.MONTH]
        val d = cal[Calendar.DAY_OF_MONTH]
        val datePickerDialog = DatePickerDialog(
            this,
            R.style.MySpinnerDatePickerStyle,
            { _, year, monthOfYear, dayOfMonth ->
                val month = monthOfYear + 1
                Log.d(
                    "TESTING",
                    "day = $dayOfMonth month = $month year = $year "
                )
                setAppLocale(this, LanguagePreferences.getLanguage(this).toString())
                var finalMonth = ""
                finalMonth = when {
                    monthOfYear < 9 -> {
                        "0$month"
                    }
                    else -> {
                        "" + month
                    }
                }
                val finalDay: String = when {
                    dayOfMonth < 10 -> {
                        "0$dayOfMonth"
                    }
                    else -> {
                        "" + dayOfMonth
                    }
                }
                val finalYear = finalDay+"/"+finalMonth+"/"+year
                Log.d("TESTING", "Final Date = $finalYear")
                toDate.setText(finalYear)
            },
            y,
            m,
            d
        )
        datePickerDialog.setOnCancelListener {
            setAppLocale(this,LanguagePreferences.getLanguage(this).toString())
            toDate.text=resources.getString(R.string.to_date)
        }
        datePickerDialog.datePicker.minDate = System.currentTimeMillis() - 1000
        datePickerDialog.show()
    }

    /**
     * Opens the shared searchable-spinner layout as a fixed three-item list. A tap stores both the
     * shown label and the matching code in leaveType.
     */
    fun leaveTypeClick(){
        dialog= Dialog(this)
        val window=dialog.window
        window?.setBackgroundDrawableResource(R.drawable.dialog_round_corner)
        dialog.setContentView(R.layout.dialog_searchable_spinner)
        dialog.show()
        // The dialog is sized to 90% of the window width and half its height. For example, a
        // 1080x2400 window gives 972x1200. This must run after show, once the window exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val manager = windowManager
            val bounds = manager.currentWindowMetrics.bounds
            val width = bounds.width()
            val height = bounds.height()

            val layoutParams = WindowManager.LayoutParams()
            layoutParams.width = (width * 0.90f).toInt()
            layoutParams.height = (height * 0.5f).toInt()
            dialog.window?.attributes = layoutParams
        } else {
            val displayMetrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            val width = displayMetrics.widthPixels
            val height = displayMetrics.heightPixels

            val lp = WindowManager.LayoutParams()
            // The older path copies the current window attributes before resizing. The newer path
            // starts from default LayoutParams.
            lp.copyFrom(dialog.window?.attributes)
            lp.width = (width * 0.90f).toInt()
            lp.height = (height * 0.5f).toInt()
            dialog.window?.attributes = lp
        }

        val searchView=dialog.findViewById<AppCompatEditText>(R.id.search_edit_text)
        val listView = dialog.findViewById<ListView>(R.id.list_view)
        val cancelButton=dialog.findViewById<AppCompatButton>(R.id.cancel_btn)
        val tvHeader=dialog.findViewById<AppCompatTextView>(R.id.appCompatTextView)
        tvHeader.text="Leave Type"
        // The search field is hidden, so the adapter is never filtered and a tapped position
        // always matches the leaveTypeList order.
        searchView.visibility=View.GONE

        val adapter:ArrayAdapter<String> =
            ArrayAdapter(this, R.layout.drop_down_item, leaveTypeList)
        listView.adapter=adapter
        searchView.hint = resources.getString(R.string.type_to_search_manager)
        searchView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                adapter.filter.filter(charSequence)
            }

            override fun afterTextChanged(editable: Editable) {

            }
        })
        listView.onItemClickListener = AdapterView.OnItemClickListener { _, _, i, _ ->
            leaveTypeTv.text = (adapter.getItem(i)).toString()
            // Any position outside 0 to 2 leaves leaveType unchanged.
            when(i){
                0->{
                    leaveType="FullDay"
                }
                1->{
                    leaveType="FirstHalf"
                }
                2->{
                    leaveType="SecondHalf"
                }
            }
            Log.d("LEAVETYPE", "leave type ==== $leaveType")
            dialog.dismiss()
        }
        cancelButton.setOnClickListener {
            dialog.dismiss()
        }

    }


    /**
     * Lists employeeList in the shared dialog with a live text filter. A tap shows the member's
     * toString text and stores its id in assignId.
     */
    fun assignClick() {
        // Because this is cleared on open, cancelling leaves no approver even though selectEmpTv
        // still shows the earlier name, so the user must pick again.
        assignId=""
        dialog= Dialog(this)
        val window=dialog.window
        window?.setBackgroundDrawableResource(R.drawable.dialog_round_corner)
        dialog.setContentView(R.layout.dialog_searchable_spinner)
        dialog.show()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val manager = windowManager
            val bounds = manager.currentWindowMetrics.bounds
            val width = bounds.width()
            val height = bounds.height()

            val layoutParams = WindowManager.LayoutParams()
            layoutParams.width = (width * 0.90f).toInt()
            layoutParams.height = (height * 0.5f).toInt()
            dialog.window?.attributes = layoutParams
        } else {
            val displayMetrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            val width = displayMetrics.widthPixels
            val height = displayMetrics.heightPixels

            val lp = WindowManager.LayoutParams()
            lp.copyFrom(dialog.window?.attributes)
            lp.width = (width * 0.90f).toInt()
            lp.height = (height * 0.5f).toInt()
            dialog.window?.attributes = lp
        }

        val searchView=dialog.findViewById<AppCompatEditText>(R.id.search_edit_text)
        val listView = dialog.findViewById<ListView>(R.id.list_view)
        val cancelButton=dialog.findViewById<AppCompatButton>(R.id.cancel_btn)
        val tvHeader=dialog.findViewById<AppCompatTextView>(R.id.appCompatTextView)
        tvHeader.text=getString(R.string.select_manager_for_approval)
        val adapter:ArrayAdapter<Data2> =
            ArrayAdapter(this, R.layout.drop_down_item, employeeList)
        listView.adapter=adapter
        searchView.hint = resources.getString(R.string.type_to_search_manager)
        searchView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                // Filtering changes the adapter's visible items, and getItem in the click listener
                // reads from that filtered view, so the position still maps to the tapped member.
                adapter.filter.filter(charSequence)
            }

            override fun afterTextChanged(editable: Editable) {

            }
        })
        listView.onItemClickListener = AdapterView.OnItemClickListener { _, _, i, _ ->
            selectEmpTv.text = (adapter.getItem(i)).toString()
            // The id is stored as text. A null item turns into the string "null" rather than an
            // empty string.
            assignId= adapter.getItem(i)?.id.toString()
            dialog.dismiss()
        }
        cancelButton.setOnClickListener {
            dialog.dismiss()
        }

    }

    /**
     * Changes the locale on this activity's resources configuration in place and applies it
     * through updateConfiguration. The context created by createConfigurationContext is not kept.
     * Every caller passes this activity as the context.
     */
    fun setAppLocale(context: Context, language: String) {
        val locale = Locale(language)
        val configuration = resources.configuration
        configuration.setLocale(locale)
        context.createConfigurationContext(configuration)
        val metrics = resources.displayMetrics
        context.resources.updateConfiguration(configuration, metrics)
    }
}
