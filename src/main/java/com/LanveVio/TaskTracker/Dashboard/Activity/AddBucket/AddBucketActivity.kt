/*
 * Collects a bucket name, sends it through AddBucketViewModel, and returns to the dashboard when a
 * reply arrives. onCreate sets the stored language, inflates the layout, binds views and then
 * wires listeners, in that order. The view model is created inside setClickListeners, so hitApi
 * can only run after that call. Both the success observer and the error observer hide the progress
 * bar and dialog that hitApi showed.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.AddBucket

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.ViewModelProvider
import com.LanveVio.TaskTracker.Dashboard.DashboardActivity
import com.LanveVio.TaskTracker.GeneralClass.LanguagePreferences
import com.LanveVio.TaskTracker.GeneralClass.MyPreference
import com.LanveVio.TaskTracker.GeneralClass.toast
import com.LanveVio.TaskTracker.Networking.ApiCall
import com.LanveVio.TaskTracker.Networking.RestApi
import com.google.android.material.textfield.TextInputLayout
import lanvevio.TaskTracker.R
import java.util.Locale

class AddBucketActivity : AppCompatActivity() {
    lateinit var addBucketTextInputLayout: TextInputLayout
    lateinit var saveButton: AppCompatButton
    lateinit var progressBar: ProgressBar
    lateinit var progressDialog: Dialog
    lateinit var closeIcon: AppCompatImageView
    lateinit var addBucketViewModel: AddBucketViewModel

    /**
     * Built once per activity instance and handed to AddBucketRepository when the view model is
     * first created.
     */
    val apiCall = RestApi.getInstance().create(ApiCall::class.java)

    private fun hitApi(bucketName: String) {
        progressBar.visibility = View.VISIBLE
        progressDialog.show()
        // The non-null assertion throws if no token is stored, so this screen expects a logged-in
        // user.
        val token = MyPreference.getToken(this)!!
        addBucketViewModel.addBucket(token, bucketName)
    }

    private fun initViews() {
        addBucketTextInputLayout =
            findViewById<TextInputLayout>(R.id.add_bucket_el) as TextInputLayout
        saveButton =
            findViewById<AppCompatButton>(R.id.save_btn) as AppCompatButton
        progressBar =
            findViewById<ProgressBar>(R.id.add_bucket_progress) as ProgressBar
        closeIcon =
            findViewById<AppCompatImageView>(R.id.close_icon) as AppCompatImageView
        progressDialog = Dialog(this)

        // Inflated with no parent, so the dialog's own window supplies the layout parameters.
        val view = LayoutInflater.from(this).inflate(R.layout.custom_progress_dialog, null)
        progressDialog.setContentView(view)
        // Cancelable, so the user can dismiss the spinner while the request is still running.
        progressDialog.setCanceledOnTouchOutside(true)
        progressDialog.setCancelable(true)
    }

    private fun setClickListeners() {
        // ViewModelProvider keeps one view model per activity scope, so a rotation reuses the same
        // instance and its observers.
        addBucketViewModel = ViewModelProvider(
            this,
            AddBucketViewModelFactory(AddBucketRepository(apiCall))
        ).get(AddBucketViewModel::class.java)

        saveButton.setOnClickListener {
            val bucketName = addBucketTextInputLayout.editText?.text.toString()
            // Only an exactly empty name is rejected; a name of spaces, such as "  ", still goes
            // to the API.
            if (bucketName == "") {
                addBucketTextInputLayout.error =
                    resources.getString(R.string.please_enter_bucket_name)
            } else {
                hitApi(bucketName)
            }
        }

        addBucketViewModel.addBucketResponse.observe(this) {
            progressBar.visibility = View.GONE
            progressDialog.hide()
            // A successful reply may carry no body (204): the bucket is saved, there is no message.
            if (it != null) toast(this, it.message)
            // The dashboard is started with flags that clear the activities above it, and finish()
            // removes this screen so Back does not return here.
            startActivity(Intent(this,DashboardActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK
            })
            finish()
        }

        // On failure the screen stays open with the typed name kept, so the user can press save
        // again.
        addBucketViewModel.errorMessage.observe(this) {
            progressBar.visibility = View.GONE
            progressDialog.hide()
            toast(this, it.toString())
        }


        closeIcon.setOnClickListener {
            finish()
        }
    }

    /**
     * Sets the locale on the activity's configuration, then pushes it into the context's resources
     * with updateConfiguration.
     */
    fun setAppLocale(context: Context, language: String) {
        val locale = Locale(language)

        // Update resources configuration
        val config = resources.configuration
        config.setLocale(locale)
        context.createConfigurationContext(config)

        context.resources.updateConfiguration(config, resources.displayMetrics)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The locale is applied before setContentView so that strings in the inflated layout use
        // the chosen language.
        val languageCode = LanguagePreferences.getLanguage(this)
        setAppLocale(this, languageCode.toString())
        setContentView(R.layout.activity_add_bucket)
        initViews()
        setClickListeners()
    }
}
