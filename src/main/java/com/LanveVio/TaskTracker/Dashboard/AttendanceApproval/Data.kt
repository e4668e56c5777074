/*
 * One approval entry; both adapters show and search fullname, and each entry also carries id.
 */
package com.LanveVio.TaskTracker.Dashboard.AttendanceApproval

data class Data(
    val fullname: String,
    val id: String
)
