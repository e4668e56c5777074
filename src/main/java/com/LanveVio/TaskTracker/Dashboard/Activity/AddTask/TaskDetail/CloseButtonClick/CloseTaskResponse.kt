/*
 * Wraps a close-task response: its status and message text, plus its Data payload.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.TaskDetail.CloseButtonClick

data class CloseTaskResponse(
    val data: Data,
    val message: String,
    val status: String
)
