/*
 * Holds one remark on a task: the comment, commenter, comment date, and the task's creator, status
 * and dates.
 */
package com.LanveVio.TaskTracker.Dashboard.HomeFragment.PagerFragments.AllEmployee.EmployeeClick.Remark.GetRemark

data class Data(
    val comment: String,
    val comment_doc: Any,
    val commented_date: String,
    val task_created_date: String,
    val task_creater: String,
    val task_status: String,
    val taskid: String,
    val userid: String,
    val username: String
)
