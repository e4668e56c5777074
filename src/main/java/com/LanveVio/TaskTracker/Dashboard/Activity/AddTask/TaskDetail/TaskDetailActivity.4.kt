package com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.TaskDetail;

import android.app.Dialog;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.b3;
import androidx.fragment.app.DialogFragment;
import com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.BucketGet.BucketGetViewModel;
import com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.EmployeeGet.EmployeeGetViewModel;
import com.LanveVio.TaskTracker.Dashboard.Dialog.GoPremiumDialog;
import com.LanveVio.TaskTracker.GeneralClass.MyPreference;
import com.LanveVio.TaskTracker.GeneralClass.TagClickInterface;
import com.LanveVio.TaskTracker.GeneralClass.isConnected;
import com.LanveVio.TaskTracker.GeneralClass.toast;

import java.io.File;

import okhttp3.MediaType.Companion.toMediaTypeOrNull;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.RequestBody.Companion.asRequestBody;

import lanvevio.TaskTracker.R;

/**
 * b3 is implemented as it stands, alongside the tag and premium dialog callbacks.
 */
class TaskDetailActivity : AppCompatActivity(), TagClickInterface, b3, GoPremiumDialog.Clicked {

    lateinit var progressBar: ProgressBar
    lateinit var progressDialog: Dialog

    private lateinit var myTaskDetailViewModel: TaskDetailViewModel
    private lateinit var employeeGetViewModel: EmployeeGetViewModel
    private lateinit var bucketGetViewModel: BucketGetViewModel

    private lateinit var attachmentTv: AppCompatTextView
    private lateinit var attachmentRelative: RelativeLayout
    private lateinit var attachmentIcon: AppCompatImageView

    private var myFile: File? = null
    private var audioFilePath: String? = null
    private lateinit var mewMediaPlayer: MediaPlayer
    private var taskId: String? = null
    private lateinit var requestFile: RequestBody
    private var requestBody: MultipartBody? = null
    private var body: MultipartBody.Part? = null

    // Prepares the upload parts for the chosen file and shows it as the attachment
    private fun getFile(myFile: File, uri: Uri) {
        // The part takes its media type from the content resolver; the !! throws if the resolver
        // reports no type for this uri.
        requestFile = myFile.asRequestBody(
            contentResolver.getType(uri)!!.toMediaTypeOrNull()
        )
        body = MultipartBody.Part.createFormData("files", myFile.name, requestFile)
        this.myFile = myFile

        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        // This second body is built independently of the part above, under the same "files" field
        // name.
        builder.addFormDataPart("files", myFile.name, myFile.asRequestBody("/*/".toMediaTypeOrNull()))
        attachmentRelative.visibility = View.VISIBLE
        attachmentTv.text = myFile.name
        // The layout was set visible just above, so the icon is always hidden at this point.
        if (attachmentRelative.visibility == View.VISIBLE) {
            attachmentIcon.visibility = View.INVISIBLE
        }
        requestBody = builder.build()
    }

    private fun goPremiumDialog() {
        val goPremiumDialog: DialogFragment = GoPremiumDialog(this, 0)
        val ft = supportFragmentManager.beginTransaction()
        // Adding to the back stack lets Back dismiss the dialog as a transaction.
        ft.addToBackStack(null)
        goPremiumDialog.show(ft, "dialog")
    }

    private fun hitApi() {
        if (isConnected()) {
            progressBar.visibility = View.VISIBLE
            progressDialog.show()
            // All three requests start at once with the same stored token; the progress bar and
            // dialog are shown before any of them.
            bucketGetViewModel.getProject(MyPreference.getToken(this).toString())
            employeeGetViewModel.getEmployee(MyPreference.getToken(this).toString())
            myTaskDetailViewModel.getTaskDetail(MyPreference.getToken(this).toString(), taskId)
        } else {
            // Without a connection nothing is requested and the progress views stay as they were.
            toast(resources.getString(R.string.please_connect_to_internet))
        }
    }

    private fun initMediaPlayer() {
        try {
            mewMediaPlayer.setAudioAttributes(
                AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build()
            )
            // Uri.parse throws on a null path; any failure here is caught and only logged, so the
            // player may stay unprepared.
            mewMediaPlayer.setDataSource(this, Uri.parse(audioFilePath))
            // prepare() is synchronous and blocks the UI thread until the source is ready;
            // setDataSource must already have run.
            mewMediaPlayer.prepare()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
