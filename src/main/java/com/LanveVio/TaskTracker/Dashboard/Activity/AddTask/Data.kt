/*
 * Task record returned in AddTaskResponse; every field is non-null, with recurring and status as
 * numbers and dates as strings.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.AddTask

data class Data(
    val assignedto: String,
    val createdby: String,
    val createdon: String,
    val description: String,
    val duedate: String,
    val duedatecopy: String,
    val primaryuser_masterid: String,
    val priority: String,
    val projectid: String,
    val recurring: Int,
    val status: Int,
    val task_status: String
)
