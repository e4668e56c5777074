/*
 * Pairs a reopen response's status and message with the reopened task's Data.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.TaskDetail.ReOpenButtonClick

data class TaskRepOpenResponse(
    val data: Data,
    val message: String,
    val status: String
)
