/*
 * Wraps a Data payload together with message and status strings, giving the shape of a punch-in
 * status response.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.Attendance.AttendancePunchInStatus

data class PunchInStatus(
    val data: Data,
    val message: String,
    val status: String
)
