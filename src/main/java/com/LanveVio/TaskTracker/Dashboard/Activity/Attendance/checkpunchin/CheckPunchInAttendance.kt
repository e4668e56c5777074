/*
 * Pairs the checkpunchin Data with message and status strings. The backticks around data only
 * quote the name and do not rename it.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.Attendance.checkpunchin

data class CheckPunchInAttendance(
    val `data`: Data,
    val message: String,
    val status: String
)
