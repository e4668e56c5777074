/*
 * Shows the download-preview icon when image is true or imageUrl ends with .pdf, and otherwise
 * hides it with GONE.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.TaskDetail

import android.util.Log
import android.view.View

class DownloadIconVisibilityRunnable(private val image: Boolean, private val activity: TaskDetailActivity) :Runnable{
    override fun run() {
        Log.i("ISIMAGE", image.toString())
        // The suffix match is case-sensitive, so a ".PDF" URL alone does not show it.
        if (image || activity.imageUrl.endsWith(".pdf")) {
            activity.downloadPpreviewIcon.visibility = View.VISIBLE
        } else {
            activity.downloadPpreviewIcon.visibility = View.GONE
        }

    }
}
