/*
 * Lists notifications fetched through NotificationViewModel and opens the screen that matches a
 * tapped entry. onCreate applies the saved language, then initViews shows a progress bar and
 * dialog. initObserver builds the view model from NotificationRepo and NotificationFactory,
 * subscribes to its list and error outputs, and only then requests the list with the stored token.
 * Each list emission hides both indicators, copies the entries into dataList and installs a new
 * NotificationRecyclerAdapter, with this activity passed as its ClickInterface.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.Notification

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.TaskDetail.TaskDetailActivity
import com.LanveVio.TaskTracker.Dashboard.Activity.MyLeaves.MyLeavesActivity
import com.LanveVio.TaskTracker.Dashboard.Activity.Notification.NotificationListModel.Data
import com.LanveVio.TaskTracker.Dashboard.Activity.TeamLeaves.TeamLeavesActivity
import com.LanveVio.TaskTracker.GeneralClass.ClickInterface
import com.LanveVio.TaskTracker.GeneralClass.LanguagePreferences
import com.LanveVio.TaskTracker.GeneralClass.MyPreference
import com.LanveVio.TaskTracker.GeneralClass.toast
import com.LanveVio.TaskTracker.Networking.ApiCall
import com.LanveVio.TaskTracker.Networking.RestApi
import java.util.Locale
import lanvevio.TaskTracker.R

class NotificationActivity : AppCompatActivity(), ClickInterface {

    private lateinit var notificationViewModel : NotificationViewModel
    private lateinit var recyclerView : RecyclerView
    private lateinit var closeIcon : AppCompatImageView
    private lateinit var progressBar : ProgressBar
    /**
     * Read by clickInterface and stays empty until the first list arrives.
     */
    private var dataList = arrayListOf<Data>()

    private val apiCall = RestApi.getInstance().create(ApiCall::class.java)
    /**
     * Created in initViews and hidden by both observers, so initViews has to run before
     * initObserver or the lateinit access throws.
     */
    lateinit var progressDialog : Dialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before setContentView so the layout is inflated with the saved language already
        // applied to the resources.
        setAppLocale(this,LanguagePreferences.getLanguage(this).toString())
        setContentView(R.layout.activity_notification)
        initViews()
        initObserver()
        setAllClickListners()
    }

    private fun initObserver() {
        val notificationRepo = NotificationRepo(apiCall)
        val notificationFactory = NotificationFactory(notificationRepo)
        notificationViewModel = ViewModelProvider(this, notificationFactory)[NotificationViewModel::class.java]
        notificationViewModel.notificationList.observe(this){
            progressBar.visibility = View.GONE
            progressDialog.hide()
            dataList.clear()
            dataList.addAll(it.data)
            // A new adapter is built for each emission over the same list that was copied into
            // dataList.
            val notificationRecyclerAdapter = NotificationRecyclerAdapter(it.data,this)
            recyclerView.adapter = notificationRecyclerAdapter
            Log.d("TESTING", "Notification PopUpDataResponse = $it")
        }

        // On failure the indicators are cleared and the message is toasted, while dataList and the
        // current adapter keep their previous rows.
        notificationViewModel.errorMessage.observe(this){
            progressBar.visibility = View.GONE
            progressDialog.hide()
            toast(this,it)
        }
        // Sent only after both observers are registered; because this runs from onCreate, the list
        // is fetched again each time the activity is recreated.
        notificationViewModel.getNotification(MyPreference.getToken(this).toString())
    }

    private fun initViews() {
        recyclerView = findViewById(R.id.recycler_view)
        closeIcon = findViewById(R.id.close_icon)
        progressBar = findViewById(R.id.progress_bar)
        progressDialog = Dialog(this)
        val view: View = LayoutInflater.from(this).inflate(R.layout.custom_progress_dialog, null)
        progressDialog.setContentView(view)
        // Tapping outside the dialog or pressing back can close it before the response arrives,
        // but the progress bar stays visible until an observer hides it.
        progressDialog.setCanceledOnTouchOutside(true)
        progressDialog.setCancelable(true)
        progressBar.visibility = View.VISIBLE
        progressDialog.show()

    }

    private fun setAllClickListners() {
        closeIcon.setOnClickListener {
            finish()
        }
    }


    override fun clickInterface(position: Int, tag: String) {
        // dataList is replaced on every list emission with the same it.data the adapter gets, so
        // a position points at the row shown.
        val item = dataList[position]
        // Opens the screen that belongs to the notification type; other types do nothing
        when (item.notifi_type) {
            "0","1","3","5"->{
                // Types 0, 1, 3 and 5 pass the notification's taskid as task_id; every branch that
                // starts a screen sends isNotification true and the same two flags.
                val intent = Intent(this,TaskDetailActivity::class.java)
                intent.putExtra("task_id", item.taskid)
                intent.putExtra("isNotification",true)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                startActivity(intent)
            }
            "2","4"->{

            }
            "6"->{
                // Type 6 opens TeamLeavesActivity and type 7 opens MyLeavesActivity, neither with
                // an id; types 2, 4, 10 and 11 and any unlisted type leave the screen unchanged.
                val intent = Intent(this,TeamLeavesActivity::class.java)
                intent.putExtra("isNotification",true)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                startActivity(intent)
            }
            "7"->{
                val intent = Intent(this,MyLeavesActivity::class.java)
                intent.putExtra("isNotification",true)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                startActivity(intent)
            }
            "10"->{

            }
            "11"->{

            }
        }
    }

    /**
     * Builds a Locale from the language code, sets it on the application's current configuration
     * and applies that configuration to the given context's resources using the application's
     * display metrics.
     */
    fun setAppLocale(context: Context, language: String) {
        val locale = Locale(language)
        val config: Configuration = applicationContext.resources.configuration
        config.setLocale(locale)
        context.createConfigurationContext(config)
        context.resources.updateConfiguration(config, applicationContext.resources.displayMetrics)
    }
}
