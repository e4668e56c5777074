/*
 * Holds one task entry from a bucket's task list as a plain value, keeping every field as text
 * except closetask_attachment.
 */
package com.LanveVio.TaskTracker.Dashboard.HomeFragment.PagerFragments.Buckets.BucketClick

/**
 * As a data class, its equality, hashCode, copy and toString use all twenty-two fields;
 * closetask_attachment is typed Any, so it accepts a value of any type.
 */
data class Data (
    val attach_doc: String,
    val chkclose_attachment: String,
    val closetask_attachment: Any,
    val createdby: String,
    val description: String,
    val donedatecopy: String,
    val duedatecopy: String,
    val duetime: String,
    val financial_year: String,
    val phone: String,
    val priority: String,
    val project_name: String,
    val projectid: String,
    val recurring: String,
    val task_created_date: String,
    val task_creater: String,
    val task_status: String,
    val taskhealth_color: String,
    val taskid: String,
    val username: String,
    val remark_status:String,
    val remarkcreatedby:String

        )
