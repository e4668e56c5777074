/*
 * Shows the activity's close-preview icon when image is true or closeImageUrl ends with .pdf, and
 * hides it otherwise.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.TaskDetail

import android.util.Log
import android.view.View

class CloseIconVisibilityRunnable (private val image: Boolean, private val activity: TaskDetailActivity) :Runnable {

    override fun run() {
        Log.i("ISIMAGE", image.toString())
        // The suffix match is case-sensitive, so ".PDF" does not count.
        if (image || activity.closeImageUrl.endsWith(".pdf")) {
            activity.previewCloseIcon.visibility = View.VISIBLE
        } else {
            activity.previewCloseIcon.visibility = View.GONE
        }

    }

}
