/*
 * Pairs an update response's status and message with the updated task's Data.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.TaskDetail.UpdateButtonClick

data class UpdateResponse(
    val data: Data,
    val message: String,
    val status: String
)
