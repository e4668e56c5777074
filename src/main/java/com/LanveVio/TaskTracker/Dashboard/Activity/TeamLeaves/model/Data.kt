/*
 * One team leave request: who applied, its type, its dates, the day count, its status and action,
 * and who acted on it. Every field is nullable.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.TeamLeaves.model

data class Data(
    val leaveid: String?,
    val fullname: String?,
    val leavestatus: String?,
    val leavereason: String?,
    val leaveaction: String?,
    val actionedByName: String?,
    val leaveType: String?,
    val days: String?,
    val fromdate: String?,
    val todate: String?,
    val applydate: String?,
    val isIAmApprovalPerson: Int?
)
