/*
 * Error callback that hides the progress bar and progress dialog, then toasts the message, which
 * may be null.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.TaskDetail

import android.view.View
import com.LanveVio.TaskTracker.GeneralClass.toast

class TaskDetailErrorHandler(val activity: TaskDetailActivity) :(String?) -> Unit{
    override fun invoke(message: String?) {
        activity.progressBar.visibility =View.GONE
        activity.progressDialog.hide()
        activity.toast(message)
    }
}
