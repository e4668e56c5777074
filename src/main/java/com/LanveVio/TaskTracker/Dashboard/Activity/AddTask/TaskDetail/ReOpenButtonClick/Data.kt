/*
 * Holds only the taskid of a reopened task, as a non-null String.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.TaskDetail.ReOpenButtonClick

data class Data(
    val taskid: String
)
