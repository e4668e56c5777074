/*
 * Collects a new employee's name, role, phone number with country code, optional email, password
 * and attendance flag, checks them, and sends them through AddEmpViewModel, which is built over
 * AddEmpRepo and the REST ApiCall service. onCreate applies the stored language, inflates the
 * layout, then runs initViews before setAllClickListeners, because the second reads the lateinit
 * view fields the first assigns. Role and country lists arrive later through LiveData observers.
 * The chosen role id, country id and phone code are kept in fields and are not read back from the
 * text views. A successful add reopens the dashboard and closes this screen; a failed one hides
 * the progress UI and shows a toast.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.AddEmployee

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.WindowMetrics
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.LanveVio.TaskTracker.Dashboard.Activity.AddEmployee.GetRole.Data
import com.LanveVio.TaskTracker.Dashboard.Activity.AddEmployee.getCountry.CountryData
import com.LanveVio.TaskTracker.Dashboard.Activity.AddEmployee.getCountry.CountryListAdapter
import com.LanveVio.TaskTracker.Dashboard.DashboardActivity
import com.LanveVio.TaskTracker.Dashboard.Dialog.GoPremiumDialog
import com.LanveVio.TaskTracker.GeneralClass.AddEmpCustomAdapter
import com.LanveVio.TaskTracker.GeneralClass.EmailValidator
import com.LanveVio.TaskTracker.GeneralClass.LanguagePreferences
import com.LanveVio.TaskTracker.GeneralClass.MyPreference
import com.LanveVio.TaskTracker.GeneralClass.toast
import com.LanveVio.TaskTracker.Networking.ApiCall
import com.LanveVio.TaskTracker.Networking.RestApi
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.util.Locale
import lanvevio.TaskTracker.R

/**
 * Acts as the listener for GoPremiumDialog's button (onButtonClicked) and for taps on a country
 * row (onItemClickedOne).
 */
class AddEmployeeActivity : AppCompatActivity() , GoPremiumDialog.Clicked, CountryListAdapter.ItemClicked {

    /**
     * The getRoleList observer replaces this list. Each role dialog builds its adapter from
     * whatever the list holds when the dialog opens, so opening one before the response arrives
     * shows no rows.
     */
    var roleList: ArrayList<Data> = ArrayList()
    /**
     * Holds the full country list for filter(). The adapter only ever receives filtered copies, so
     * this list stays complete.
     */
    var countryList: ArrayList<CountryData> = ArrayList()
    /**
     * Holds the roleid of the picked role, not its display text, and is the role value passed to
     * addEmployee. It stays empty until a row is tapped in a role dialog.
     */
    var roleString: String = ""
    /**
     * Set only in onItemClickedOne. nullCheck treats a blank value as "no country chosen" and
     * shows the error view.
     */
    var phoneCode: String = ""
    /**
     * Sent to addEmployee together with phoneCode, and set in the same place.
     */
    var countryId: String = ""
    lateinit var firstNameEl: TextInputLayout
    lateinit var lastNameEl: TextInputLayout
    lateinit var selectRoleEl: TextInputLayout
    lateinit var phoneNoEl: TextInputLayout
    lateinit var emailEl: TextInputLayout
    lateinit var passwordEl: TextInputLayout
    lateinit var selectRoleTv: AutoCompleteTextView
    lateinit var yes: RadioButton
    lateinit var no: RadioButton
    lateinit var saveButton: AppCompatButton
    lateinit var radioGroup: RadioGroup
    lateinit var radioButton: RadioButton
    lateinit var progressBar: ProgressBar
    lateinit var closeIcon: AppCompatImageView
    /**
     * A new Dialog is created each time a role picker opens. The item and cancel handlers dismiss
     * whichever dialog this field holds at that moment.
     */
    lateinit var dialog: Dialog
    lateinit var error: TextView
    lateinit var phoneError: TextView
    /**
     * Created only when the country response arrives, which is why filter() checks isInitialized
     * first.
     */
    lateinit var countryAdapter: CountryListAdapter
    lateinit var country_code_et: TextInputEditText
    lateinit var search_et: AppCompatEditText
    lateinit var search_lt_channel: CardView
    lateinit var no_record: TextView
    lateinit var countryRecycler: RecyclerView
    /**
     * Built once in initViews. It is shown on save and hidden by every success or error observer.
     */
    lateinit var progressDialog: Dialog

    /**
     * Keeps the countries whose nicename contains the query, ignoring case under the default
     * locale. For example, "ind" keeps "India" and "Indonesia", and "xyz" keeps none, which shows
     * the no-record label.
     */
    private fun filter(s: String) {
        // Typing can start before the country response creates the adapter, so the method returns
        // early until then.
        if (!::countryAdapter.isInitialized) return
        val countryList2 = ArrayList<CountryData>()
        for (i in countryList) {
            val channelData = i
            Log.e("dev list2", "${channelData.nicename?.lowercase(Locale.getDefault())} == ${s.lowercase(
                Locale.getDefault())}")

            // nicename is nullable, and toString() turns null into the text "null", which is then
            // matched like any other name.
            if (channelData.nicename.toString().lowercase(Locale.getDefault()).contains(s.lowercase(Locale.getDefault()))) {
                Log.e("dev list3", "${channelData.nicename?.lowercase(Locale.getDefault())} == ${s.lowercase(
                    Locale.getDefault())}")

                countryList2.add(i)
            }
        }
        Log.e("dev list4", "${countryList2.size}")

        if (countryList2.size <= 0) {
            no_record.visibility = View.VISIBLE
        } else {
            no_record.visibility = View.GONE
        }

        // Only the adapter's data changes. countryList is left whole, so deleting characters
        // widens the results again.
        countryAdapter.filterList(countryList2)
    }

    /**
     * Binds the views, wires the show and hide behaviour of the country panel and its search box,
     * styles the attendance controls by premium status, and builds the progress dialog.
     */
    private fun initViews() {
        firstNameEl = findViewById(R.id.first_name_el)
        lastNameEl = findViewById(R.id.last_name_el)
        selectRoleEl = findViewById(R.id.select_role_el)
        phoneNoEl = findViewById(R.id.phone_number)
        emailEl = findViewById(R.id.email_el)
        passwordEl = findViewById(R.id.password_el)
        selectRoleTv = findViewById(R.id.role_tv)
        saveButton = findViewById(R.id.save_btn)
        radioGroup = findViewById(R.id.attendance_radio_group)
        progressBar = findViewById(R.id.progress_bar)
        closeIcon = findViewById(R.id.close_icon)
        error = findViewById(R.id.error)
        phoneError = findViewById(R.id.error2)
        country_code_et = findViewById(R.id.country_code_et)
        search_et = findViewById(R.id.search_et)
        no_record = findViewById(R.id.no_record_channel)
        search_lt_channel = findViewById<CardView>(R.id.search_lt)
        countryRecycler = findViewById<RecyclerView>(R.id.search_rv_channel)

        // A tap on a field that already has focus fires no focus change, so this click toggle
        // handles repeated taps on the code field.
        country_code_et.setOnClickListener {
            if (search_lt_channel.visibility == View.VISIBLE) {
                search_lt_channel.visibility = View.GONE
            } else {
                search_lt_channel.visibility = View.VISIBLE
            }
        }

        // Changes are ignored while the search box has focus, so moving focus from the code field
        // into the search box does not close the panel being typed in. Gaining focus toggles the
        // panel; losing focus hides it.
        country_code_et.setOnFocusChangeListener { _, hasFocus ->
            if (!search_et.hasFocus()) {
                if (hasFocus) {
                    if (search_lt_channel.visibility == View.VISIBLE) {
                        search_lt_channel.visibility = View.GONE
                    } else {
                        search_lt_channel.visibility = View.VISIBLE
                    }
                } else if (search_lt_channel.visibility == View.VISIBLE) {
                    search_lt_channel.visibility = View.GONE
                }
            }
        }


        // Hides the panel only when the search box loses focus and the code field does not hold it
        // either.
        search_et.setOnFocusChangeListener { _, hasFocus ->
            if (!country_code_et.hasFocus() && !hasFocus && search_lt_channel.visibility == View.VISIBLE) {
                search_lt_channel.visibility = View.GONE
            }
        }


        // Re-filters after every edit, including the clearing done in onItemClickedOne.
        search_et.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

                filter(s.toString())

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
        val timeTv = findViewById<AppCompatTextView>(R.id.time_tv)
        yes = findViewById(R.id.yes1)
        no = findViewById(R.id.no1)
        val view2 = findViewById<View>(R.id.view_two)
        val relativeLayout = findViewById<LinearLayout>(R.id.relative_layout2)
        // A premium value of 1 is the only one that unlocks the attendance choice. The radio
        // buttons stay enabled and "no" starts checked.
        if (MyPreference.getPremium(this@AddEmployeeActivity) == 1) {
            timeTv.setTextColor(resources.getColor(R.color.grey))
            view2.setBackgroundColor(resources.getColor(R.color.base_color))
            yes.setTextColor(resources.getColor(R.color.grey))
            no.setTextColor(resources.getColor(R.color.grey))
            no.setChecked(true)
            yes.setEnabled(true)
            no.setEnabled(true)
            relativeLayout.setClickable(false)
        } else {
            // Attendance is a premium feature: non-premium users are sent to the upgrade dialog
            timeTv.setTextColor(Color.parseColor("#d2b524"))
            view2.setBackgroundColor(Color.parseColor("#d2b524"))
            yes.setTextColor(Color.parseColor("#d2b524"))
            no.setTextColor(Color.parseColor("#d2b524"))
            // "no" is pre-checked in both branches, so checkedRadioButtonId is normally a real id
            // by the time save is pressed.
            no.setChecked(true)
            relativeLayout.setClickable(true)
            // Either radio tap re-checks "no" and opens the upgrade dialog, so a non-premium user
            // always sends attendance "0".
            yes.setOnClickListener {
                if (MyPreference.getPremium(this) != 1) {
                    no.setChecked(true)
                    goPremiumDialog()
                }
            }
            no.setOnClickListener {
                if (MyPreference.getPremium(this) != 1) {
                    no.setChecked(true)
                    goPremiumDialog()
                }
            }
        }
        // This listener is attached in both branches. It checks premium status at tap time, so
        // only non-premium users get the dialog.
        relativeLayout.setOnClickListener {
            if (MyPreference.getPremium(this) != 1) {
                goPremiumDialog()
            }
        }

        // A touch outside or back can cancel the progress dialog. The observers also hide it when
        // a response comes back.
        progressDialog = Dialog(this)
        val layout = LayoutInflater.from(this).inflate(R.layout.custom_progress_dialog, null)
        progressDialog.setContentView(layout)
        progressDialog.setCanceledOnTouchOutside(true)
        progressDialog.setCancelable(true)
    }


    /**
     * Checks the fields in a fixed order and stops at the first failure, flagging only that field.
     * It returns true only when every check passes. For example, with both names empty, only the
     * first-name error appears.
     */
    private fun nullCheck(): Boolean {

        if (firstNameEl.editText?.text.toString().trim() == "")
        {
            firstNameEl.error = getResources().getString(R.string.please_enter_first_name)
        }
        else if (lastNameEl.editText?.text.toString().trim() == "") {
            lastNameEl.error = getResources().getString(R.string.please_enter_last_name)
        }
        else if (firstNameEl.editText?.text.toString().trim() == "") {
            firstNameEl.error = resources.getString(R.string.please_enter_first_name)
        }
        else if (selectRoleTv.text.toString().trim() == "") {
            selectRoleEl.error = resources.getString(R.string.please_select_role)
        }
        else if (phoneCode.trim() == "") {
            error.visibility = View.VISIBLE
        }
        else if (phoneNoEl.editText?.text.toString().trim() == "") {
            phoneError.visibility = View.VISIBLE
            phoneError.setText(resources.getString(R.string.please_enter_phone_number))
        }
        else if ((!EmailValidator.isValidString(emailEl.editText?.text.toString()) && emailEl.editText?.text.toString().length != 0)) {
            emailEl.error = resources.getString(R.string.please_enter_valid_email_star)
        }
        else if (passwordEl.editText?.text.toString().trim() == "") {
            passwordEl.error = resources.getString(R.string.please_enter_password)
        }
        else if (passwordEl.editText?.text.toString().trim().length < 5) {
            passwordEl.error = resources.getString(R.string.password_greater_than_star)
        }
        else {
            return true
        }

        return false
    }


    /**
     * Maps the checked radio id to the attendance value sent to the server: yes1 gives "1", no1
     * gives "0", and any other id gives an empty string.
     */
    private fun findRadioButton(id: Int): String {

        val rb: String = if (id == R.id.yes1) {
            "1"
        } else if (id == R.id.no1) {
            "0"
        } else {
            ""
        }

        return rb
    }

/**
 * Builds the view model, registers its observers, starts the role and country requests, and wires
 * the field watchers and buttons. It reads the views bound in initViews, so it must run after it.
 */
private fun setAllClickListeners() {
    val api = RestApi.getInstance().create(ApiCall::class.java)
    val repository = AddEmpRepo(api)
    val factory = AddEmpFactory(repository)
    // With the activity as owner, the provider returns the same AddEmpViewModel for this activity
    // across configuration changes.
    val viewModel = ViewModelProvider(this, factory).get(AddEmpViewModel::class.java)

    // On success it hides the progress UI, toasts the server message, starts the dashboard and
    // finishes this activity, so back does not return to the filled form.
    viewModel.addEmpList.observe(this) {
        progressBar.visibility = View.GONE
        progressDialog.hide()
        toast(this, it.message)
        val intent = Intent(this, DashboardActivity::class.java)
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        finish()
    }

    // Clears the email error as soon as the text is non-empty. The format is checked again only by
    // nullCheck on save.
    emailEl.editText?.addTextChangedListener(object : TextWatcher {

        override fun afterTextChanged(s: Editable?) {
            if (emailEl.editText!!.text.toString().trim().length > 0) {
                emailEl.error = null
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    })

    viewModel.errorMessage.observe(this, Observer {
        progressBar.visibility = View.GONE
        progressDialog.hide()
        toast(this, it)
        Log.d("TESTING", "PopUpDataResponse = $it")
    })

    viewModel.errorPhone.observe(this, Observer {
        progressBar.visibility = View.GONE
        progressDialog.hide()
        toast(this, it)
        Log.d("TESTING", "PopUpDataResponse = $it")
    })

    // Only replaces roleList. Any dialog already open keeps the adapter it was built with.
    viewModel.getRoleList.observe(this) {
        roleList = it.data as ArrayList<Data>
    }

    // Each emission creates a new layout manager and adapter and stores the full list for
    // filter().
    viewModel.getCountryCode.observe(this) {
        val layoutManager = LinearLayoutManager(this)
        countryRecycler.layoutManager = layoutManager
        countryList = it.data

        countryAdapter = CountryListAdapter(this, it.data, this)
        countryRecycler.adapter = countryAdapter
    }

    viewModel.errorRole.observe(this, Observer {
        toast(this, it)
    })

    // Both requests run once per onCreate. A null token becomes the text "null" through
    // toString().
    viewModel.getRole(MyPreference.getToken(this).toString())
    viewModel.getCountryCodes()

    // Gives live feedback: 1–4 trimmed characters show the length error, and 5 or more clear it.
    // An empty field leaves the current error as it is.
    passwordEl.editText?.addTextChangedListener(object : TextWatcher {

        override fun afterTextChanged(s: Editable?) {
            if (passwordEl.editText!!.text.toString().trim().length > 0) {
                if (passwordEl.editText!!.text.toString().trim().length < 5) {
                    passwordEl.error = resources.getString(R.string.password_greater_than_star)
                } else {
                    passwordEl.error = null
                }
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    })

    // A trimmed length from 6 to 16 inclusive hides the error. For example, 5 digits shows it and
    // 6 hides it. nullCheck checks only that the field is not empty.
    phoneNoEl.editText?.addTextChangedListener(object : TextWatcher {

        override fun afterTextChanged(s: Editable?) {
            if (phoneNoEl.editText!!.text.toString().trim().length > 0) {
                if (phoneNoEl.editText!!.text.toString().trim().length < 6
                    || phoneNoEl.editText!!.text.toString().trim().length > 16
                ) {
                    phoneError.visibility = View.VISIBLE
                    phoneError.text = resources.getString(R.string.enter_phone_ten_digit_star)
                } else {
                    phoneError.visibility = View.GONE
                }
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    })


    // Reads the trimmed values first, then sends them only after nullCheck passes and a radio
    // button is checked. The role sent is roleString, the id, not the displayed name.
    saveButton.setOnClickListener {
        val firstName = firstNameEl.editText?.text.toString().trim()
        val lastName = lastNameEl.editText?.text.toString().trim()
        val phoneNumber = phoneNoEl.editText?.text.toString().trim()
        val email = emailEl.editText?.text.toString().trim()
        val password = passwordEl.editText?.text.toString().trim()
        val role = selectRoleTv.text.toString().trim()
        val selectedId = radioGroup.checkedRadioButtonId
        if (nullCheck()) {
            // checkedRadioButtonId is -1 when no button in the group is checked.
            if (selectedId == -1) {
                toast(this, resources.getString(R.string.please_select_attendance))
            } else {
                val attendance = findRadioButton(selectedId)
                progressBar.visibility = View.VISIBLE
                progressDialog.show()
                viewModel.addEmployee(
                    MyPreference.getToken(this)!!, firstName, lastName, phoneNumber, email, password,
                    attendance, roleString, countryId, phoneCode
                )
            }
        }
    }

    // Opens the role picker sized to 90% of the window width and 50% of its height. For example, a
    // 1080×2340 window gives a 972×1170 dialog.
    selectRoleTv.setOnClickListener {
        dialog = Dialog(this)
        dialog.window?.setBackgroundDrawableResource(R.drawable.dialog_round_corner)
        dialog.setContentView(R.layout.dialog_spinner)
        dialog.show()
        // From API 30 the size comes from WindowMetrics bounds. Older versions read DisplayMetrics
        // and copy the dialog's current attributes before overriding the width and height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics: WindowMetrics = windowManager.currentWindowMetrics
            val width = windowMetrics.bounds.width()
            val height = windowMetrics.bounds.height()
            val layoutParams = WindowManager.LayoutParams()
            layoutParams.width = (width * 0.9f).toInt()
            layoutParams.height = (height * 0.5f).toInt()
            dialog.window?.attributes = layoutParams
        } else {
            val displayMetrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            val width = displayMetrics.widthPixels
            val height = displayMetrics.heightPixels
            val layoutParams = WindowManager.LayoutParams()
            layoutParams.copyFrom(dialog.window?.attributes)
            layoutParams.width = (width * 0.9f).toInt()
            layoutParams.height = (height * 0.5f).toInt()
            dialog.window?.attributes = layoutParams
        }
        val listView = dialog.findViewById<ListView>(R.id.list_view)
        val cancelButton = dialog.findViewById<AppCompatButton>(R.id.cancel_btn)
        dialog.findViewById<AppCompatTextView>(R.id.appCompatTextView)
            .setText(resources.getString(R.string.select_role))
        val arrayAdapter = AddEmpCustomAdapter(this, roleList)
        listView.adapter = arrayAdapter
        listView.onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Shows the item's toString() in the field and keeps its roleid for the request.
                selectRoleTv.setText(arrayAdapter.getItem(position).toString())
                roleString = arrayAdapter.getItem(position)!!.roleid
                Log.d("TESTING", "role string = " + roleList[position].roleid)
                dialog.dismiss()
            }
        }
        cancelButton.setOnClickListener {
            dialog.dismiss()
        }
    }

    // The end icon opens the same picker. This copy also clears any role error when a row is
    // picked.
    selectRoleEl.setEndIconOnClickListener {
        dialog = Dialog(this)
        dialog.window?.setBackgroundDrawableResource(R.drawable.dialog_round_corner)
        dialog.setContentView(R.layout.dialog_spinner)
        dialog.show()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics: WindowMetrics = windowManager.currentWindowMetrics
            val width = windowMetrics.bounds.width()
            val height = windowMetrics.bounds.height()
            val layoutParams = WindowManager.LayoutParams()
            layoutParams.width = (width * 0.9f).toInt()
            layoutParams.height = (height * 0.5f).toInt()
            dialog.window?.attributes = layoutParams
        } else {
            val displayMetrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            val width = displayMetrics.widthPixels
            val height = displayMetrics.heightPixels
            val layoutParams = WindowManager.LayoutParams()
            layoutParams.copyFrom(dialog.window?.attributes)
            layoutParams.width = (width * 0.9f).toInt()
            layoutParams.height = (height * 0.5f).toInt()
            dialog.window?.attributes = layoutParams
        }
        val listView = dialog.findViewById<ListView>(R.id.list_view)
        val cancelButton = dialog.findViewById<AppCompatButton>(R.id.cancel_btn)
        dialog.findViewById<AppCompatTextView>(R.id.appCompatTextView)
            .setText(resources.getString(R.string.select_role))
        val arrayAdapter = AddEmpCustomAdapter(this, roleList)
        listView.adapter = arrayAdapter
        listView.onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                selectRoleEl.error = null
                selectRoleTv.setText(arrayAdapter.getItem(position).toString())
                roleString = arrayAdapter.getItem(position)!!.roleid
                Log.d("TESTING", "role string = " + roleList[position].roleid)
                dialog.dismiss()
            }
        }
        cancelButton.setOnClickListener {
            dialog.dismiss()
        }
    }

    // Leaves without saving or asking for confirmation.
    closeIcon.setOnClickListener {
        finish()
    }

}


    /**
     * The locale is applied before setContentView so the inflated layout and later string lookups
     * use the stored language.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setAppLocale(this, LanguagePreferences.getLanguage(this).toString())
        setContentView(R.layout.activity_add_employee)
        initViews()
        setAllClickListeners()
    }


    /**
     * Adding the transaction to the back stack lets the back button dismiss the dialog.
     */
    fun goPremiumDialog() {
        val goPremiumDialog = GoPremiumDialog(this, 1)
        val ft = supportFragmentManager.beginTransaction()
        ft.addToBackStack(null)
        goPremiumDialog.show(ft, "dialog")
    }

    /**
     * The upgrade button hands a checkout page to whatever app handles ACTION_VIEW, usually a
     * browser.
     */
    override fun onButtonClicked() {

        val map = Intent(Intent.ACTION_VIEW)
        map.data = Uri.parse("https://vendor.example/app/checkout")
        startActivity(map)
    }

    /**
     * Stores the tapped country's phone code and id, hides the missing-code error, and clears the
     * search text, which re-runs filter and restores the full list. It then shows the code with a
     * plus sign (phonecode 91 becomes "+91") and closes the panel.
     */
    override fun onItemClickedOne(countryData: CountryData, position: Int) {

        if (error.visibility == View.VISIBLE) {
            error.visibility = View.GONE
        }
        phoneCode = countryData.phonecode.toString()
        countryId = countryData.id.toString()
        search_et.setText("")
        country_code_et.setText("+" + countryData.phonecode)
        search_lt_channel.visibility = View.GONE

    }

    /**
     * The activity only receives touches that no view consumed. A touch outside the visible panel
     * closes it and returns true so the touch goes no further.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {

        // Hide the country list when the touch falls outside it
        val viewRect = Rect()
        search_lt_channel.getGlobalVisibleRect(viewRect)
        if (search_lt_channel.visibility == View.VISIBLE) {

            if (!viewRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                search_lt_channel.visibility = View.GONE
                return true
            }
        }
        return super.onTouchEvent(event)
    }
    /**
     * Builds a Locale from the stored language code and writes it into the shared resources
     * configuration through updateConfiguration, which affects later lookups on this activity's
     * resources.
     */
    fun setAppLocale(context: Context, language: String) {
        val locale = Locale(language)
        val configuration = resources.configuration
        configuration.setLocale(locale)
        context.createConfigurationContext(configuration)
        context.resources.updateConfiguration(configuration, resources.displayMetrics)
    }
}
