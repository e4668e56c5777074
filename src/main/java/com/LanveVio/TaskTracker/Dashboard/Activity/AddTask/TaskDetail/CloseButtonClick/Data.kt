/*
 * Groups the fields that describe a closed task as non-null values; all are Strings except
 * task_final_status, which is an Int.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.TaskDetail.CloseButtonClick

data class Data(
    val closetask_attachment: String,
    val doneby: String,
    val donedate: String,
    val donedatecopy: String,
    val modifiedby: String,
    val modifiedon: String,
    val task_final_status: Int,
    val task_status: String,
    val useraddress: String,
    val userlocation: String
)
