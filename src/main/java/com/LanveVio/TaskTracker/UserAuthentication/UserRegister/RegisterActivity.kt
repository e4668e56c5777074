/*
 * Runs a three-panel sign-up flow. The first panel takes email, country code, phone and password
 * and checks them locally. It then asks ValidationViewModel whether the email exists, and that
 * answer triggers the phone check. Only when both checks come back true does the second panel
 * appear. That panel collects names and company details and requires the terms box to be ticked
 * before a SignInViewModel sends the registration, after which LoginActivity replaces the whole
 * task. Country codes come from AddEmpViewModel into a searchable RecyclerView, and picking a row
 * fills phoneCode and countryId. Results arrive through LiveData observers that share the
 * isEmail/isPhone flags and the progress views.
 */
package com.LanveVio.TaskTracker.UserAuthentication.UserRegister

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.LanveVio.TaskTracker.Dashboard.Activity.AddEmployee.AddEmpFactory
import com.LanveVio.TaskTracker.Dashboard.Activity.AddEmployee.AddEmpRepo
import com.LanveVio.TaskTracker.Dashboard.Activity.AddEmployee.AddEmpViewModel
import com.LanveVio.TaskTracker.Dashboard.Activity.AddEmployee.getCountry.CountryData
import com.LanveVio.TaskTracker.Dashboard.Activity.AddEmployee.getCountry.CountryListAdapter
import com.LanveVio.TaskTracker.GeneralClass.EmailValidator
import com.LanveVio.TaskTracker.GeneralClass.LanguagePreferences
import com.LanveVio.TaskTracker.GeneralClass.toast
import com.LanveVio.TaskTracker.Networking.ApiCall
import com.LanveVio.TaskTracker.Networking.RestApi
import com.LanveVio.TaskTracker.UserAuthentication.Login.LoginActivity
import com.LanveVio.TaskTracker.WebViewActivity
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.analytics.FirebaseAnalytics

import java.util.Locale

import lanvevio.TaskTracker.R

/**
 * Implements CountryListAdapter.ItemClicked so the country adapter, which receives this activity
 * as its listener, can report the chosen row back through onItemClickedOne.
 */
class RegisterActivity : AppCompatActivity(), CountryListAdapter.ItemClicked {

    /**
     * Read-only looking field that displays "+code" after a country is picked; tapping or focusing
     * it toggles the country search panel.
     */
    lateinit var country_code_et : TextInputEditText
    /**
     * Card holding the search field and country list; its visibility is the only state that
     * decides whether the picker is open.
     */
    lateinit var search_lt_channel: CardView
    lateinit var countryRecycler: RecyclerView
    lateinit var search_et : AppCompatEditText
    lateinit var no_record : TextView
    /**
     * Assigned only when the country list arrives from the server, so filter checks isInitialized
     * before using it.
     */
    lateinit var countryAdapter : CountryListAdapter

    /**
     * Set by the email and phone existence observers; both must be true at the same time for the
     * flow to advance to the second panel.
     */
    var isEmail: Boolean = false
    var isPhone: Boolean = false

    /**
     * Created in onCreate before initView, which gives it its content view; shown when a network
     * check or sign-up starts and hidden by the result observers.
     */
    lateinit var progressDialog: Dialog

    lateinit var viewModel: ValidationViewModel

   /**
    * Shown when Next is pressed without a chosen country code and hidden again in
    * onItemClickedOne.
    */
   lateinit var error : TextView
   /**
    * Shared message view for both the empty-phone and phone-length errors; its text is replaced
    * before each display.
    */
   lateinit var phoneError : TextView
    lateinit var layoutOne : ConstraintLayout
    lateinit var layoutTwo : ConstraintLayout
    lateinit var layoutThree : ConstraintLayout
    lateinit var emailInputLayout : TextInputLayout
    lateinit var phoneNumberLayout : TextInputLayout
    lateinit var passwordLayout : TextInputLayout
    lateinit var progressBarOne : ProgressBar
    lateinit var progressBar : ProgressBar
    lateinit var firstNameLayout : TextInputLayout
    lateinit var lastNameLayout : TextInputLayout
    lateinit var layoutOneNextBtn : Button
    lateinit var layoutTwoNextBtn : Button
    lateinit var layoutThreeNextBtn : Button
    lateinit var layoutThreeCancelBtn : Button
    lateinit var designationLayout : TextInputLayout
    lateinit var companyWebsiteLayout : TextInputLayout
    lateinit var companyNameLayout : TextInputLayout
    lateinit var confirmPasswordLayout : TextInputLayout
    lateinit var requestDemoOne : AppCompatTextView
    lateinit var requestDemoTwo : AppCompatTextView
    lateinit var requestDemoThree : AppCompatTextView
    lateinit var termConditionTv : AppCompatTextView
    lateinit var checkBox : AppCompatCheckBox
    /**
     * Assigned on the first valid second-panel submit; whether it is already initialized decides
     * if the response observers still need to be attached.
     */
    lateinit var signInViewModel: SignInViewModel


    /**
     * Assigned only after the first panel passes validation; the email-result observer checks that
     * phone is initialized before starting the phone check.
     */
    lateinit var email: String
    lateinit var phone: String
    lateinit var password: String
    var companyWebsite = ""
    /**
     * Hold the latest error text delivered by the email and phone existence observers.
     */
    var emailMessage = ""
    var phoneMessage = ""

    lateinit var firstName: String
    lateinit var lastName: String
    lateinit var designation: String
    lateinit var companyName: String

    /**
     * Full country list from the server; filter always searches this list, never the currently
     * shown subset.
     */
    var countryList = ArrayList<CountryData>()
    /**
     * Both stay empty until a country row is picked; an empty phoneCode stops the first panel at
     * the country check.
     */
    var phoneCode : String = ""
    var countryId : String = ""

    /**
     * Starts only the email request. The phone request is sent later by the email-result observer,
     * so the two checks run one after the other rather than in parallel.
     */
    private fun checkEmailAndPhoneExist(mail: String, phone: String) {
        progressBarOne.visibility = View.VISIBLE
        progressDialog.show()
        viewModel.emailExist(mail)
    }

    /**
     * Case-insensitive substring match on each country's nicename using the default locale. For
     * example, typing "ind" keeps every name containing "ind", such as "India". Empty text matches
     * every item, because contains("") is true, so clearing the search restores the full list.
     */
    private fun filter(text: String) {
        val filteredList = ArrayList<CountryData>()

        for(item in countryList){
            Log.e("jdoe list2", item.nicename.toString().lowercase(Locale.getDefault()) +" == " + text.lowercase(Locale.getDefault()))
            if(item.nicename.toString().lowercase(Locale.getDefault()).contains(text.lowercase(Locale.getDefault()))){
                Log.e("jdoe list3", item.nicename.toString().lowercase(Locale.getDefault()) +" == " + text.lowercase(Locale.getDefault()))

                filteredList.add(item)
            }
        }
        Log.e("jdoe list4", filteredList.size.toString())


        // An empty result shows the no-record label instead of an empty list.
        if(filteredList.size > 0){
            no_record.visibility = View.GONE
        }else{
            no_record.visibility = View.VISIBLE
        }

        // If the country list has not arrived yet there is no adapter, so only the no-record label
        // changes.
        if (::countryAdapter.isInitialized) countryAdapter.filterList(filteredList)
    }

    /**
     * Binds views and configures the progress dialog, so progressDialog must already be
     * constructed when this runs. Several ids such as next_btn exist in more than one panel, which
     * is why lookups are scoped to layoutOne, layoutTwo or layoutThree.
     */
    fun initView() {
        layoutOne = findViewById(R.id.layout_one)
        layoutTwo = findViewById(R.id.layout_two)
        layoutThree = findViewById(R.id.layout_three)
        progressBarOne = layoutOne.findViewById(R.id.progress_bar_one)
        requestDemoOne = findViewById(R.id.request_demo)
        requestDemoTwo = findViewById(R.id.request_demo_two)
        requestDemoThree = findViewById(R.id.request_demo_three)
        termConditionTv = findViewById(R.id.term_condition_tv)

        emailInputLayout = layoutOne.findViewById(R.id.email_input_layout)
        phoneNumberLayout = layoutOne.findViewById(R.id.phone_number)
        error = layoutOne.findViewById(R.id.error)
        phoneError = layoutOne.findViewById(R.id.error2)
        passwordLayout = layoutOne.findViewById(R.id.password_input_layout)
        confirmPasswordLayout = layoutOne.findViewById(R.id.confirm_password_input_layout)
        layoutOneNextBtn = layoutOne.findViewById(R.id.next_btn)
        firstNameLayout = layoutTwo.findViewById(R.id.first_name_layout)
        lastNameLayout = layoutTwo.findViewById(R.id.last_name_layout)

        layoutTwoNextBtn = layoutTwo.findViewById(R.id.next_btn)
        layoutThreeCancelBtn = layoutThree.findViewById(R.id.cancel_btn)

        designationLayout = layoutThree.findViewById(R.id.designation_layout)
        companyNameLayout = layoutTwo.findViewById(R.id.company_name_layout)
        companyWebsiteLayout = layoutThree.findViewById(R.id.website_name_layout)
        checkBox = layoutTwo.findViewById(R.id.check_box)

        progressBar = layoutTwo.findViewById(R.id.progress_bar)

        // Inflated with no parent because the dialog becomes the owner; the dialog can be
        // dismissed by tapping outside or pressing back.
        val inflate: View = LayoutInflater.from(this).inflate(R.layout.custom_progress_dialog, null)
        progressDialog.setContentView(inflate)
        progressDialog.setCanceledOnTouchOutside(true)
        progressDialog.setCancelable(true)
    }

    /**
     * Steps back one panel at a time (three to two, two to one) and leaves the activity only from
     * the first panel; if no panel is visible, nothing happens.
     */
    override fun onBackPressed() {
        if (layoutOne.visibility == View.VISIBLE) {
            super.onBackPressed()
        } else if (layoutTwo.visibility == View.VISIBLE) {
            layoutTwo.visibility = View.GONE
            layoutOne.visibility = View.VISIBLE
        } else if (layoutThree.visibility == View.VISIBLE) {
            layoutThree.visibility = View.GONE
            layoutTwo.visibility = View.VISIBLE
        }
    }

    @SuppressLint("MissingInflatedId")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The locale is applied before setContentView so the layout and the strings read below
        // resolve in the saved language.
        setAppLocale(this, LanguagePreferences.getLanguage(this).toString())
        setContentView(R.layout.activity_register)

        // Must exist before initView, which sets the dialog's content.
        progressDialog = Dialog(this)

        // One ApiCall instance backs both the validation and the country-code repositories.
        val api = RestApi.getInstance().create(ApiCall::class.java)
        val repo = ValidationRepo(api)
        val addEmpRepo = AddEmpRepo(api)

        val factory = ValidationFactory(repo)

        // ViewModelProvider scopes the model to this activity, so it survives configuration
        // changes, and the factory is used only on first creation.
        viewModel = ViewModelProvider(this, factory).get(ValidationViewModel::class.java)

        val factory1 = AddEmpFactory(addEmpRepo)
        val viewEmpModel = ViewModelProvider(this,factory1).get(AddEmpViewModel::class.java)


        country_code_et = findViewById(R.id.country_code_et)
        country_code_et.hint = resources.getString(R.string.country)


        search_lt_channel = findViewById(R.id.search_lt)
        countryRecycler = findViewById(R.id.search_rv_channel)
        search_et = findViewById(R.id.search_et)
        no_record = findViewById(R.id.no_record_channel)

        // Requests the country list early; the result reaches the observer registered further
        // down.
        viewEmpModel.getCountryCodes()


        // A tap toggles the picker even if the field already has focus, so repeated taps open and
        // close it.
        country_code_et.setOnClickListener({

            if(search_lt_channel.visibility == View.VISIBLE){
                search_lt_channel.visibility = View.GONE
            }else{
                search_lt_channel.visibility = View.VISIBLE
            }
        })

        // Focus changes are ignored while the search field holds focus, so moving from this field
        // into the search box does not close the picker. Gaining focus toggles the panel and
        // losing focus closes it.
        country_code_et.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if(!search_et.hasFocus()){
                if(hasFocus){
                    if(search_lt_channel.visibility == View.VISIBLE ){
                        search_lt_channel.visibility = View.GONE
                    }else{
                        search_lt_channel.visibility = View.VISIBLE
                    }
                }else if(search_lt_channel.visibility == View.VISIBLE ){
                    search_lt_channel.visibility = View.GONE
                }
            }

        }
        // The panel closes when the search box loses focus, unless focus moved back to the country
        // field, whose own listener handles that case.
        search_et.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->

            if(!country_code_et.hasFocus() && !hasFocus && search_lt_channel.visibility == View.VISIBLE )
                search_lt_channel.visibility = View.GONE

        }


        // Every edit re-runs filter on the full country list.
        search_et.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                search_et.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
                filter(s.toString());
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })

        // Listeners need bound views, so initView must run before setClickListener.
        initView()
        setClickListener()



        // A failed email check clears the spinner and shows the server message; isEmail is left
        // unchanged here.
        viewModel.getErrorMessageEmail().observe(this) { msg ->
            Log.d("TESTING", msg)
            progressBarOne.visibility = View.GONE
            progressDialog.hide()
            emailMessage = msg
            toast(this, msg)

        }

        // Stores the email result and chains the phone existence check, which completes the
        // sequence started by checkEmailAndPhoneExist.
        viewModel.getEmailBoolean().observe(this) {
            progressBarOne.visibility = View.GONE
            progressDialog.hide()
            isEmail = it

            if (::phone.isInitialized) viewModel.phoneExist(phone)

        }
        // Each emission replaces countryList and builds a new adapter and layout manager, so any
        // filter text typed earlier is not reapplied to the new list.
        viewEmpModel.getGetCountryCode().observe(this){
            countryList = it.data
            var layoutManager =
                LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            countryRecycler.setLayoutManager(layoutManager)

            countryAdapter = CountryListAdapter(this, it.data, this)
            countryRecycler.setAdapter(countryAdapter)
        }
        // Handles a failed phone check the same way as the email-error observer does.
        viewModel.getErrorMessagePhone().observe(this) { msg ->
            Log.d("TESTING", msg)
            progressBarOne.visibility = View.GONE
            progressDialog.hide()
            phoneMessage = msg
            toast(this, msg)

        }
        // The second panel opens only when this phone result is true and the stored email result
        // is also true; otherwise the user stays on the first panel.
        viewModel.getPhoneBoolean().observe(this) {

            isPhone = it
            Log.d("TESTING", "CHACHA===== $isEmail ===  $isPhone")

            if (isEmail && isPhone) {
                progressBarOne.visibility = View.GONE
                progressDialog.hide()
                layoutTwo.visibility = View.VISIBLE
                layoutOne.visibility = View.GONE
                // Colours the email field's hint red as the flow moves to the second panel.
                emailInputLayout.setHintTextColor(ColorStateList.valueOf(Color.RED))

            }

        }

    }

    /**
     * Dismisses the dialog so its window is not left attached to a destroyed activity; any
     * exception, including access before initialization, is caught and printed.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            if (progressDialog != null) {
                progressDialog.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Wires validation, live error clearing and navigation for all panels.
     */
    fun setClickListener() {
        // Checks run in order and only the first failure is reported: blank email, bad email
        // format, no country code, empty phone, empty password, password under 5 characters, then
        // phone length outside 6–16. For example, "   " passes the empty-phone check but has a
        // trimmed length of 0, so it fails the length check.
        layoutOneNextBtn.setOnClickListener { v ->
            val emailText = emailInputLayout.editText?.text?.trim()
            if (emailText.toString() == "")
                emailInputLayout.error =
                    resources.getString(R.string.please_enter_email_star)
            else if (!EmailValidator.isValidString(emailInputLayout.editText?.text.toString()))
                emailInputLayout.error =
                    resources.getString(R.string.please_enter_valid_email_star)


            else if (phoneCode == "")
                error.visibility = View.VISIBLE

            else if (phoneNumberLayout.editText?.text.toString() == "") {

                phoneError.text =
                    resources.getString(R.string.please_enter_phone_star)
                phoneError.visibility = View.VISIBLE
            } else if (passwordLayout.editText?.text.toString() == "") {
                passwordLayout.error =
                    resources.getString(R.string.please_enter_password_star)
            } else if (passwordLayout.editText?.text!!.length < 5) {
                passwordLayout.error =
                    resources.getString(R.string.password_greater_than_star)
            }  else if (phoneNumberLayout.editText!!.text.toString().trim().length < 6 || phoneNumberLayout.editText!!.text.toString().trim().length > 16) {

                phoneError.text =
                    resources.getString(R.string.enter_phone_ten_digit_star)
                phoneError.visibility = View.VISIBLE
            } else {
                // Values are stored as typed, without trimming, and reused later by the second
                // panel's sign-up request.
                email = emailInputLayout.editText?.text.toString()
                phone = phoneNumberLayout.editText?.text.toString()
                password = passwordLayout.editText?.text.toString()

                checkEmailAndPhoneExist(email, phone)


                //Hiding the keyboard
                val imm =
                    getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // Hides the soft keyboard that belongs to the tapped button's window.
                imm.hideSoftInputFromWindow(v.applicationWindowToken, 0)
            }
        }

        // These watchers only ever clear an error once non-blank text is present; setting errors
        // is left to the Next buttons.
        emailInputLayout.editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                if (emailInputLayout.editText!!.text.toString().trim().length > 0) {
                    emailInputLayout.error = null
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })

        // Live phone check with the same 6–16 trimmed-length rule as the Next button; blank text
        // leaves the current message as it is.
        phoneNumberLayout.editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                if (phoneNumberLayout.editText!!.text.toString().trim().length > 0) {
                    if (phoneNumberLayout.editText!!.text.toString().trim().length >= 6 && phoneNumberLayout.editText!!.text.toString().trim().length <= 16) {
                        phoneError.visibility = View.GONE
                    } else {
                        phoneError.text =
                            resources.getString(R.string.enter_phone_ten_digit_star)
                        phoneError.visibility = View.VISIBLE
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })

        // Live password check: a trimmed length of 1 to 4 shows the length error, 5 or more clears
        // it, and blank text changes nothing.
        passwordLayout.editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                if (passwordLayout.editText!!.text.toString().trim().length > 0) {
                    if (passwordLayout.editText!!.text.toString().trim().length < 5) {
                        passwordLayout.error =
                            resources.getString(R.string.password_greater_than_star)
                    } else {
                        passwordLayout.error = null
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })

        firstNameLayout.editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                if (firstNameLayout.editText!!.text.toString().trim().length > 0) {
                    firstNameLayout.error = null
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })

        lastNameLayout.editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                if (lastNameLayout.editText!!.text.toString().trim().length > 0) {
                    lastNameLayout.error = null
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })

        // Second panel: first name, last name and the terms box are checked in that order, and the
        // first failure stops the submit.
        layoutTwoNextBtn.setOnClickListener {
            // validating the edit texts of the second layout
            if (firstNameLayout.editText?.text.toString() == "") {
                firstNameLayout.error =
                    resources.getString(R.string.please_enter_name_star)
            } else if (lastNameLayout.editText?.text.toString() == "") {
                lastNameLayout.error =
                    resources.getString(R.string.please_enter_last_name_star)
            } else if (!checkBox.isChecked) {
                Toast.makeText(this, resources.getString(R.string.please_agree_term_conditions), Toast.LENGTH_LONG).show()
            } else {
                // collecting all the data from the edit texts
                firstName = firstNameLayout.editText?.text.toString()
                lastName = lastNameLayout.editText?.text.toString()

                // Reads designation and website from layoutThree fields and the company name from
                // layoutTwo, whichever panel is showing.
                layoutOne.visibility = View.GONE
                progressBar.visibility = View.VISIBLE
                progressDialog.show()


                designation = designationLayout.editText?.text.toString()
                companyName = companyNameLayout.editText?.text.toString()
                companyWebsite = companyWebsiteLayout.editText?.text.toString()


                // The same password value fills two consecutive arguments here and in the
                // repository, factory and userSignIn calls.
                val signInData = SignInData(
                    firstName,
                    lastName,
                    email,
                    phone,
                    password,
                    password,
                    designation,
                    companyName,
                    companyWebsite
                )

                // A fresh ApiCall and repository are built on every valid submit.
                val api = RestApi.getInstance().create(ApiCall::class.java)
                // creating a signInRepository instance
                val signInRepository = SignInRepository(
                    api,
                    firstName,
                    lastName,
                    email,
                    phone,
                    password,
                    password,
                    designation,
                    companyName,
                    companyWebsite
                )

                // passing the SignInRepository and signInData to SignInViewModelFactory and then passing
                // the factory to ViewModelProvider
                val factory = SignInViewModelFactory(
                    signInRepository,
                    signInData,
                    firstName,
                    lastName,
                    email,
                    phone,
                    password,
                    password,
                    designation,
                    companyName,
                    companyWebsite
                )

                // passing the factory to viewModelProvider
                val observersAdded = ::signInViewModel.isInitialized
                signInViewModel = ViewModelProvider(
                    this,
                    factory
                )[SignInViewModel::class.java]

                // now calling the userSignIn() method to register the user
                signInViewModel.userSignIn(
                    firstName,
                    lastName,
                    email,
                    phone,
                    password,
                    password,
                    designation,
                    companyName,
                    companyWebsite,
                    countryId,
                    phoneCode
                )
                // Logs a sign_up analytics event that carries the phone and email entered.
                val bundle = Bundle()
                bundle.putString("Phone", phone)
                bundle.putString("Email", email)
                val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
                firebaseAnalytics.logEvent("sign_up", bundle)

                // observing the sign-up response and opening the login screen
                if (!observersAdded) {
                    // Any response emission, whatever its message, shows it and replaces the task
                    // with LoginActivity.
                    signInViewModel.getSignInResponseList().observe(this
                    ) {
                        Log.d("TESTINGG", "signInResponseList = " + it?.message)
                        Toast.makeText(applicationContext, it?.message, Toast.LENGTH_LONG)
                            .show()
                        val intent = Intent(this, LoginActivity::class.java)
                        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivity(intent)
                        finish()
                    }
                    // observing this live data and check if some error occurs, so Toast will be shown
                    signInViewModel.getErrorMessage().observe(this) {
                        progressBar.visibility = View.GONE
                        progressDialog.hide()
                        Log.d("TESTINGG", "errorMessage = $it")
                        val toast = Toast.makeText(this, it, Toast.LENGTH_LONG)
                        toast.show()
                    }
                    // observing the progress state, the progress bar is hidden once it is true
                    signInViewModel.getProgressbarObservable().observe(this) {
                        if (it) {
                            // when the response comes progress bar is gone
                            progressBar.visibility = View.GONE
                            progressDialog.hide()
                        }
                    }
                }

            }
        }

        // Leaves registration by starting LoginActivity as the only task entry.
        layoutThreeCancelBtn.setOnClickListener {
            // cancelling opens the login activity
            val intent = Intent(this, LoginActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
            finish()
        }

        designationLayout.editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                if (designationLayout.editText!!.text.toString().trim().length > 0) {
                    designationLayout.error = null
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })

        companyNameLayout.editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                if (companyNameLayout.editText!!.text.toString().trim().length > 0) {
                    companyNameLayout.error = null
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })

        // The three request-demo links open the same web page, with is_true set to true.
        requestDemoOne.setOnClickListener {
            val intent = Intent(this, WebViewActivity::class.java)
            intent.putExtra("end_point", "request-demo.php")
            intent.putExtra("is_true", true)
            startActivity(intent)
        }

        requestDemoTwo.setOnClickListener {
            val intent = Intent(this, WebViewActivity::class.java)
            intent.putExtra("end_point", "request-demo.php")
            intent.putExtra("is_true", true)
            startActivity(intent)
        }

        requestDemoThree.setOnClickListener {
            val intent = Intent(this, WebViewActivity::class.java)
            intent.putExtra("end_point", "request-demo.php")
            intent.putExtra("is_true", true)
            startActivity(intent)
        }

        // Opens the terms document in the same web view, with is_true set to false.
        termConditionTv.setOnClickListener {
            val intent = Intent(this, WebViewActivity::class.java)
            intent.putExtra("end_point", "assets/TaskTrackerTermsAndConditions.pdf")
            intent.putExtra("is_true", false)
            startActivity(intent)
        }
    }

    /**
     * Stores the chosen country's phone code and id as strings. For example, phonecode 44 is
     * displayed as "+44". Clearing the search text fires the search watcher with an empty string,
     * which restores the full list for the next open.
     */
    override fun onItemClickedOne(model: CountryData, position: Int) {

        if(error.visibility == View.VISIBLE){
            error.visibility = View.GONE
        }

        phoneCode = model.phonecode.toString()
        countryId = model.id.toString()
        search_et.setText("")
        country_code_et.setText("+" +model.phonecode.toString())
        search_lt_channel.visibility = View.GONE
    }

    /**
     * Sets the language on the application's configuration object and pushes it into the given
     * context's resources, so resources loaded afterwards use that language.
     */
    fun setAppLocale( context : Context, language: String)
    {
        val conf:Configuration = applicationContext.resources.configuration
        conf.setLocale( Locale(language) )
        context.createConfigurationContext(conf)
        context.resources.updateConfiguration( conf, applicationContext.resources.displayMetrics  )

    }
}
