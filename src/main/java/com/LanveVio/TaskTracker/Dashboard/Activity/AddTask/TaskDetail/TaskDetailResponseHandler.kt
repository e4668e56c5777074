/*
 * Success callback that logs the task detail response and hands it to the activity's
 * bindDataToView.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.TaskDetail

import android.util.Log

class TaskDetailResponseHandler (val activity: TaskDetailActivity): (TaskDetailResponse) -> Unit {
    override fun invoke(response: TaskDetailResponse) {
        Log.d("TESTING", "PopUpDataResponse list = $response")
        activity.bindDataToView(response)
    }
}
