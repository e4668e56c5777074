/*
 * Holds a parsed attendance approval reply: Data entries plus message and status.
 */
package com.LanveVio.TaskTracker.Dashboard.AttendanceApproval

data class AttendanceApprovalResponse(
    val data: List<Data>,
    val message: String,
    val status: String
)
