/*
 * Holds one task record, almost entirely as strings, plus a mutable closed flag kept apart from
 * the constructor values.
 */
package com.LanveVio.TaskTracker.Dashboard.HomeFragment.PagerFragments.AllEmployee.EmployeeClick

/**
 * Every property but taskhealth_color is a String; that one is typed Any.
 */
data class Data(
    val attach_doc: String,
    val description: String,
    val donedatecopy: String,
    val duedatecopy: String,
    val duetime: String,
    val chkclose_attachment: String,
    val closetask_attachment: String,
    val createdby: String,
    val financial_year: String,
    val phone: String,
    val priority: String,
    val project_name: String,
    val projectid: String,
    val recurring: String,
    val task_created_date: String,
    val task_creater: String,
    val task_status: String,
    val taskhealth_color: Any,
    val taskid: String,
    val username: String,
    val remark_status: String,
    val remarkcreatedby: String
)  {
    /**
     * Declared in the body, so every instance starts false, and equals, hashCode, toString and
     * copy ignore it.
     */
    var isClosed: Boolean = false
}
