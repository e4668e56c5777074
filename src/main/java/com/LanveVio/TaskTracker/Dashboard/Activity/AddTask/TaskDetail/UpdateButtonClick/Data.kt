/*
 * Holds eight non-null String fields of an updated task, from assignedto to taskid; as a data
 * class, it is compared by value.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.TaskDetail.UpdateButtonClick

data class Data(
    val assignedto: String,
    val closeattachment: String,
    val description: String,
    val duedate: String,
    val priority: String,
    val project_id: String,
    val task_file: String,
    val taskid: String
)
