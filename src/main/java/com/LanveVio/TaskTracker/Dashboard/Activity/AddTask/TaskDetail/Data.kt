/*
 * Holds one task's details as a single immutable record of named values, with no behaviour beyond
 * what a Kotlin data class generates.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.TaskDetail

/**
 * Every property is non-null and has no default, so a caller must supply all of them. Most are
 * String, but closetask_attachment, doneby, modifiedbyname, recurring_format, taskclosedbyname,
 * taskhealth_color and useraddress are Any, so reading them as text needs a cast or toString.
 * Dates and times such as duedate and duetime are plain strings, so nothing here parses or checks
 * them. The generated equals, hashCode and copy cover all properties.
 */
data class Data(
    val admin_remark: String,
    val assigedtoname: String,
    val assignedbyname: String,
    val assignedto: String,
    val attach_doc: String,
    val voice_note: String,
    val chkclose_attachment: String,
    val closetask_attachment: Any,
    val closetask_btn: String,
    val createdby: String,
    val createdon: String,
    val description: String,
    val doneby: Any,
    val donedate: String,
    val donedatecopy: String,
    val duedate: String,
    val duedate_extend: String,
    val duedatecopy: String,
    val duetime: String,
    val emp_doc: String,
    val emp_remarks: String,
    val modifiedby: String,
    val modifiedbyname: Any,
    val modifiedon: String,
    val primaryuser_masterid: String,
    val priority: String,
    val project_name: String,
    val projectid: String,
    val rank: String,
    val recurring: String,
    val recurring_format: Any,
    val reopen_btn: String,
    val status: String,
    val task_final_status: String,
    val task_status: String,
    val scoring: String,
    val taskclosedbyname: Any,
    val taskcreatedon: String,
    val taskhealth_color: Any,
    val taskid: String,
    val taskmodifiedon: String,
    val updatetask_btn: String,
    val useraddress: Any,
    val userlocation: String,
    val tag_members: String,
    val tagmembersname: String,
    val isalleditable: String
)
