/*
 * Runs the sign-in screen. On create it stores "en" if no language is saved yet, jumps to the
 * dashboard when a login flag is already stored, and then sets up views, observers and click
 * listeners in that order. hitApi checks sign-in input on the device and passes valid input to
 * LoginViewModel. Its loginResponseList and errorMessage LiveData are observed so the screen can
 * hide the progress UI and then either save the session and open the dashboard or show a toast. A
 * separate location gate shows a dialog when neither location permission is held, and its button
 * requests fine location.
 */
package com.LanveVio.TaskTracker.UserAuthentication.Login

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.WindowMetrics
import android.widget.ProgressBar

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.LanveVio.TaskTracker.Dashboard.DashboardActivity
import com.LanveVio.TaskTracker.GeneralClass.EmailValidator
import com.LanveVio.TaskTracker.GeneralClass.GPSUtils
import com.LanveVio.TaskTracker.GeneralClass.LanguagePreferences
import com.LanveVio.TaskTracker.GeneralClass.MyPreference
import com.LanveVio.TaskTracker.GeneralClass.toast
import com.LanveVio.TaskTracker.Networking.ApiCall
import com.LanveVio.TaskTracker.Networking.RestApi
import com.LanveVio.TaskTracker.UserAuthentication.UserRegister.RegisterActivity
import com.LanveVio.TaskTracker.WebViewActivity
import com.google.android.material.textfield.TextInputLayout

import lanvevio.TaskTracker.R

class LoginActivity : AppCompatActivity() {
    /**
     * Service object created from RestApi's shared instance when the activity is constructed;
     * observeLiveData passes it into LoginRepository.
     */
    val apiCall = RestApi.getInstance().create(ApiCall::class.java)
    private lateinit var closureDialog: Dialog
    /**
     * Request code used both when asking for location in handleEnableLocation and when matching
     * the answer in onRequestPermissionsResult; the two must agree or a grant is ignored.
     */
    private val LOCATION_PERMISSION_CODE = 100
    /**
     * hitApi shows it when a request starts, and both LiveData observers dismiss it, so success
     * and failure each clear it.
     */
    lateinit var progressDialog: Dialog
    lateinit var emailInputLayout: TextInputLayout
    lateinit var passwordInputLayout: TextInputLayout
    lateinit var signInButton: AppCompatButton
    lateinit var registerTv: AppCompatTextView
    lateinit var forgetTv: AppCompatTextView
    lateinit var progressBar: ProgressBar
    lateinit var loginViewModel: LoginViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)

        // Writes the default only when nothing is saved, so a language the user already chose is
        // kept.
        if (LanguagePreferences.getLanguage(this) == null) {
            LanguagePreferences.setLanguage("en", this)
        }

        // A stored login flag skips this screen; finish() keeps login off the back stack.
        if (checkUserIsLoggedIn()){
            startActivity(Intent(this, DashboardActivity::class.java))
            finish()
        }

        // initViews must run first because the observers and listeners use the lateinit views and
        // dialogs it assigns.
        initViews()
        observeLiveData()
        setAllClickListeners()
    }

    /**
     * Shows the closure dialog only when fine and coarse location are both denied; holding either
     * one dismisses it instead.
     */
    private fun checkLocationPermissions() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            showClosure()
        } else {
            closureDialog.dismiss()
        }
    }

    private fun checkUserIsLoggedIn(): Boolean {
        return MyPreference.getLoggedInStatus(this)
    }

    /**
     * Checks in this order: empty email, empty password, then an email value that is neither valid
     * for EmailValidator nor digits only. The first failure sets an error on its field and stops.
     * For example, an empty email with an empty password marks only the email field. Only input
     * that passes every check shows the progress UI and calls userLogin.
     */
    private fun hitApi(email: String, password: String) {
        if (email == "") {
            emailInputLayout.error = resources.getString(R.string.please_enter_valid_email_phone)
        } else if (password == "") {
            passwordInputLayout.error = resources.getString(R.string.please_enter_password)
        } else if (!EmailValidator.isValidString(email) && !TextUtils.isDigitsOnly(email)) {
               emailInputLayout.error = resources.getString(R.string.please_enter_valid_email_phone)
            } else {
                progressBar.visibility = View.VISIBLE
                progressDialog.show()
                // The three trailing literal arguments are sent unchanged with every login
                // attempt.
                loginViewModel.userLogin(email, password, "dd", "gg", "0")
            }


        // Clears the email error once the field has non-blank text; typing only spaces leaves the
        // error in place.
        emailInputLayout.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable) {
                if (emailInputLayout.editText!!.text.toString().trim().isNotEmpty()) {
                    emailInputLayout.error = null
                }
            }
        })

        // Same rule for the password field: the error goes away only when trimmed text is
        // non-empty.
        passwordInputLayout.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable) {
                if (passwordInputLayout.editText!!.text.toString().trim().isNotEmpty()) {
                    passwordInputLayout.error = null
                }
            }
        })

    }

    /**
     * Acts only on this screen's request code with a non-empty result. The first entry is fine
     * location, the only permission requested, and a grant closes the closure dialog.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == LOCATION_PERMISSION_CODE && grantResults.isNotEmpty()){
            Log.d("TESTING", "grantResults === "+grantResults.size +" == "+permissions[0])
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // close dialog
                closureDialog.dismiss()
            }
        }
    }

    /**
     * Both dialogs are created before anything else because checkLocationPermissions, called at
     * the end, may show or dismiss closureDialog.
     */
    private fun initViews() {
        closureDialog = Dialog(this)
        progressDialog = Dialog(this)
        signInButton = findViewById(R.id.sign_in)
        emailInputLayout = findViewById(R.id.email_input_layout)
        passwordInputLayout = findViewById(R.id.password_input_layout)
        registerTv = findViewById(R.id.register_tv)
        forgetTv = findViewById(R.id.forget_tv)
        progressBar = findViewById(R.id.progress_bar)
        val view: View = LayoutInflater.from(this).inflate(R.layout.custom_progress_dialog, null)
        progressDialog.setContentView(view)
        // The progress dialog can be closed with back or an outside tap while the request
        // continues.
        progressDialog.setCanceledOnTouchOutside(true)
        progressDialog.setCancelable(true)
        checkLocationPermissions()
    }

    private fun observeLiveData() {
        // The ViewModel is built through a factory that holds a repository wrapping apiCall;
        // ViewModelProvider gives back the same instance for this activity across configuration
        // changes.
        val repository = LoginRepository(apiCall)
        val viewModelFactory = LoginViewModelFactory(repository)
        loginViewModel = ViewModelProvider(this, viewModelFactory)[LoginViewModel::class.java]
        loginViewModel.loginResponseList.observe(this) { response ->
            progressBar.visibility = View.GONE
            progressDialog.dismiss()
            // The progress UI is hidden before this check, so a null response just stops loading
            // and does not log in.
            if (response == null) return@observe
            // Profile, token and premium data are saved before the login flag is set and the
            // dashboard opens.
            MyPreference.saveLoginPreference(this, response.data.id,response.data.fullname,response.data.email,response.data.phone,response.data.role,response.data.status,response.data.company_name,response.user_type,response.token,response.file_path,response.data.photo,response.data.company_name,response.data.attendance,response.data.is_premium)
            MyPreference.setPremium(this,response.data.is_premium)
            MyPreference.setUserLoggedIn(this)
            Log.d("TESTING","Login PopUpDataResponse = ${response.data}")
            val intent = Intent(this, DashboardActivity::class.java)
            // NEW_TASK with CLEAR_TASK starts the dashboard in a new task and drops earlier
            // activities, so Back does not return to login.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
            finish()


        }

        // Ends the loading state and shows the message as a toast; the user stays here to try
        // again.
        loginViewModel.errorMessage.observe(this) { s: String? ->
            progressBar.visibility = View.GONE
            progressDialog.dismiss()
            toast(this,s.toString())

        }


    }

    private fun setAllClickListeners() {
        signInButton.setOnClickListener { view -> handleSignIn(this, view) }
        forgetTv.setOnClickListener { view -> handleForgotPassword(this, view) }
        registerTv.setOnClickListener { view -> handleRegister(this, view) }
    }

    /**
     * The size is set after show() so the dialog window exists. On API 30 and above it uses 90% by
     * 60% of the current window bounds, so a 1080x2400 window gives 972x1440. On older versions it
     * copies the dialog's attributes and uses 90% by 90% of the display.
     */
    private fun showClosure() {
        closureDialog.setContentView(R.layout.layout_location_closure)
        closureDialog.setCanceledOnTouchOutside(false)
        closureDialog.show()
        val params: WindowManager.LayoutParams?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics: WindowMetrics = windowManager.currentWindowMetrics
            val width = windowMetrics.bounds.width()
            val height = windowMetrics.bounds.height()

            params = WindowManager.LayoutParams()
            params.width = (width * 0.9f).toInt()
            params.height = (height * 0.6f).toInt()
            closureDialog.window?.attributes = params

        } else {
            val displayMetrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            val screenWidth = displayMetrics.widthPixels
            val screenHeight = displayMetrics.heightPixels
            params = WindowManager.LayoutParams()
            params.copyFrom(closureDialog.window?.attributes)
            params.width = (screenWidth * 0.9f).toInt()
            params.height = (screenHeight * 0.9f).toInt()
            closureDialog.window?.attributes = params
        }
        val closureTv = closureDialog.findViewById<AppCompatTextView>(R.id.closure_tv)
        val okBtn = closureDialog.findViewById<AppCompatButton>(R.id.ok_btn)
        closureTv.text = resources.getString(R.string.closure_text)
        okBtn.setOnClickListener { view -> handleEnableLocation(this, view) }
    }

    companion object {
        /**
         * Reads both fields as typed and leaves all validation to hitApi.
         */
        fun handleSignIn(loginActivity: LoginActivity, view: View) {
            val email = loginActivity.emailInputLayout.editText?.text.toString()
            val password = loginActivity.passwordInputLayout.editText?.text.toString()
            loginActivity.hitApi(email, password)
        }

        fun handleForgotPassword(loginActivity: LoginActivity, view: View) {
            val intent = Intent(loginActivity, WebViewActivity::class.java)
            // WebViewActivity is told which page to load through the "end_point" extra.
            intent.putExtra("end_point", "forgot-password")
            loginActivity.startActivity(intent)
        }

        fun handleRegister(loginActivity: LoginActivity, view: View) {
            loginActivity.startActivity(Intent(loginActivity, RegisterActivity::class.java))
            // Register replaces login instead of stacking on top of it, because this activity
            // finishes.
            loginActivity.finish()
        }

        /**
         * Asks GPSUtils to turn on GPS, requests fine location under LOCATION_PERMISSION_CODE, and
         * closes the dialog at once without waiting for the permission result.
         */
        fun handleEnableLocation(loginActivity: LoginActivity, view: View) {
            val gpsUtils = GPSUtils(loginActivity)
            gpsUtils.turnOnGPS()
            ActivityCompat.requestPermissions(loginActivity, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                loginActivity.LOCATION_PERMISSION_CODE)
            loginActivity.closureDialog.dismiss()
        }
    }
}
