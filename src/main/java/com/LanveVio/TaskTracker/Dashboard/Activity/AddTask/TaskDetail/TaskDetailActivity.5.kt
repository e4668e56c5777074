package com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.TaskDetail

import android.app.Dialog
import android.media.MediaPlayer
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.SeekBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.b3
import androidx.lifecycle.ViewModelProvider
import com.LanveVio.TaskTracker.R
import com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.BucketGet.BucketGetFactory
import com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.BucketGet.BucketGetRepo
import com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.BucketGet.BucketGetViewModel
import com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.EmployeeGet.EmployeeGetFactory
import com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.EmployeeGet.EmployeeGetRepo
import com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.EmployeeGet.EmployeeGetViewModel
import com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.EmployeeGet.Data
import com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.TaskDetail.ReOpenButtonClick.TaskReOpenFactory
import com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.TaskDetail.ReOpenButtonClick.TaskReOpenRepo
import com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.TaskDetail.ReOpenButtonClick.TaskReOpenViewModel
import com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.TaskDetail.UpdateButtonClick.UpdateFactory
import com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.TaskDetail.UpdateButtonClick.UpdateTaskRepo
import com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.TaskDetail.UpdateButtonClick.UpdateViewModel
import com.LanveVio.TaskTracker.Dashboard.Dialog.GoPremiumDialog
import com.LanveVio.TaskTracker.GeneralClass.MyPreference
import com.LanveVio.TaskTracker.GeneralClass.TagClickInterface
import com.LanveVio.TaskTracker.GeneralClass.enableTouch
import com.LanveVio.TaskTracker.GeneralClass.toast
import com.LanveVio.TaskTracker.Networking.ApiCall

/**
 * Implements TagClickInterface, b3 and GoPremiumDialog.Clicked so this activity can receive their
 * callbacks directly.
 */
class TaskDetailActivity : AppCompatActivity(), TagClickInterface, b3, GoPremiumDialog.Clicked {
    private val apiCall = ApiCall.getInstance()
    private lateinit var myTaskDetailViewModel: TaskDetailViewModel
    private lateinit var taskReOpenViewModel: TaskReOpenViewModel
    private lateinit var updateViewModel: UpdateViewModel
    private lateinit var bucketGetViewModel: BucketGetViewModel
    private lateinit var employeeGetViewModel: EmployeeGetViewModel
    lateinit var progressBar: ProgressBar

    lateinit var progressDialog : Dialog
    private lateinit var play: ImageView
    private lateinit var mewMediaPlayer: MediaPlayer
    private lateinit var mSeekBarTime: SeekBar
    private lateinit var deleteIcon: ImageView
    var dialog: Dialog? = null

    /**
     * Builds all view models with the shared ApiCall instance and wires their success and error
     * observers; each success and error path hides both progress indicators.
     */
    private fun initObservables() {
        val repository = UpdateTaskRepo(apiCall)
        val factory = UpdateFactory(repository)
        updateViewModel = ViewModelProvider(this, factory)[UpdateViewModel::class.java]

        val bucketRepo = BucketGetRepo(apiCall)
        val bucketGetFactory = BucketGetFactory(bucketRepo)
        bucketGetViewModel = ViewModelProvider(this, bucketGetFactory)[BucketGetViewModel::class.java]
        bucketGetViewModel.getBucketDataList().observe(this) {
            progressBar.visibility = View.GONE
            progressDialog.hide()
            if (bucketList.size > 0)
                bucketList.clear()
            // The list is replaced by the response's own list, so clearing the old one first only
            // empties the previous instance; a response whose data is not an ArrayList fails this
            // cast.
            bucketList = it.data as ArrayList<com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.BucketGet.Data> /* = java.util.ArrayList<com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.BucketGet.Data> */
            if (it.data.size > 0)
                Log.d("TESTING", "PopUpDataResponse = ${it.data}")
        }
        bucketGetViewModel.getErrorMessage().observe(this) {
            progressBar.visibility = View.GONE
            progressDialog.hide()
            Log.d("TESTING", "PopUpDataResponse = $it")
        }

        val repoMember = EmployeeGetRepo(apiCall)
        val factoryMember = EmployeeGetFactory(repoMember)
        employeeGetViewModel = ViewModelProvider(this, factoryMember)[EmployeeGetViewModel::class.java]
        employeeGetViewModel.getTahMemberListData().observe(this) {
            tagList = it.data as ArrayList<Data>
            // Appends rather than replaces, so each emission of the tag member list adds its
            // entries again to updatedTagList.
            updatedTagList.addAll(tagList)
        }
        employeeGetViewModel.getTagMemberList(MyPreference.getToken(this).toString())

        employeeGetViewModel.getEmployeeGetList().observe(this) {

            progressBar.visibility = View.GONE
            progressDialog.hide()
            if (employeeList.size > 0)
                employeeList.clear()
            employeeList = it.data as ArrayList<Data> /* = java.util.ArrayList<Data> */

            if (it.data.size > 0)
                Log.d("TESTING", "PopUpDataResponse = ${it.data}")

            // Task-detail observers are attached only after the employee list arrives, so detail
            // rendering can rely on employeeList being filled. Each new employee response adds
            // another pair of observers to the same LiveData.
            myTaskDetailViewModel.getTaskDetailList().observe(this, TaskDetailActivity.EmployeeTaskDetailObserver(this))

            myTaskDetailViewModel.getErrorMessage().observe(this, TaskDetailActivity.EmployeeTaskErrorObserver(this))
        }
        employeeGetViewModel.getErrorMessage().observe(this) {
            progressBar.visibility = View.GONE
            progressDialog.hide()
            toast(this, it)
            Log.d("TESTING", "PopUpDataResponse = $it")
        }

        /*Task Detail APi*/
        val repositoryTaskDetail = TaskDetailRepo(apiCall)
        val factoryTaskDetail = TaskDetailFactory(repositoryTaskDetail)
        // This must stay before the employee observer can fire, because that observer dereferences
        // myTaskDetailViewModel; the fetch is asynchronous, so the assignment runs first in
        // practice.
        myTaskDetailViewModel = ViewModelProvider(this, factoryTaskDetail)[TaskDetailViewModel::class.java]



        updateViewModel.getUpdateResponseList().observe(this) {
            progressBar.visibility = View.GONE
           progressDialog.hide()
            toast(this, it.message)
            // Refreshes the task data and then leaves the screen in the same callback, so the
            // refresh result may arrive after the activity is closing.
            hitApi()
            this.onBackPressed()
        }

        // Handle error messages
        updateViewModel.getErrorMessage().observe(this) {
            // Only the update error path re-enables touch, so touch is presumably disabled while
            // an update request is in flight.
            enableTouch(this)
            progressBar.visibility = View.GONE
            progressDialog.hide()
            toast(this, it)

        }

        val repository1 = TaskReOpenRepo(apiCall)
        val factory1 = TaskReOpenFactory(repository1)
        taskReOpenViewModel = ViewModelProvider(this, factory1)[TaskReOpenViewModel::class.java]

        // Observe the LiveData from ViewModel
        taskReOpenViewModel.getTaskReopenList().observe(this) {
            progressBar.visibility = View.GONE
            progressDialog.hide()
            hitApi()
            toast(this, it.message)

        }

        // Handle error messages
        taskReOpenViewModel.getErrorMessage().observe(this) {
            progressBar.visibility = View.GONE
           progressDialog.hide()
            toast(this, it)
        }
    }

    private fun initPlayer() {
        play.setOnClickListener { playWithWhatsApp() }
        // Seeking by touch is only applied while playback is running; touches on a paused player
        // change nothing here.
        mSeekBarTime.setOnTouchListener { _, event ->
            if (mewMediaPlayer.isPlaying) {
                // Converts the touch x into a fraction of the bar width; for example x = 150 on a
                // 600 px bar gives 0.25, and a 120000 ms track seeks to 30000 ms. Touches outside
                // the bar give fractions below 0 or above 1.
                val seekPosition = event.x / mSeekBarTime.width
                val seekTime = (seekPosition * mewMediaPlayer!!.duration).toInt()

                mewMediaPlayer.seekTo(seekTime)
                updateSeekBar()
            }
            // Returning false lets the SeekBar still handle the touch itself.
            false
        }
        deleteIcon.setOnClickListener {
            deleteAudioFile(audioUrl)
        }
        mewMediaPlayer.setOnBufferingUpdateListener { mp, percent ->
            if (mSeekBarTime != null) {
                // Buffer percent is scaled to milliseconds so the secondary progress shares units
                // with the seek position; 40% of a 90000 ms track gives 36000.
                val primaryProgress =
                    percent.toFloat() / 100 * mewMediaPlayer!!.duration.toFloat()
                mSeekBarTime.secondaryProgress = primaryProgress.toInt()
            }
        }
        // On completion the icon is reset and the player returned to its idle state before the
        // activity finishes, so it cannot be replayed without being prepared again.
        mewMediaPlayer.setOnCompletionListener { mediaPlayer ->
            play.setImageResource(R.drawable.ic_filliarrow)
            mewMediaPlayer.reset()
            finish()
        }
    }

}
