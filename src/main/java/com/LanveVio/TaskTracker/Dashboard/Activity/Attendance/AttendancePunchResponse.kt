/*
 * Carries a response's message and status text, compared by value as a data class.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.Attendance

data class AttendancePunchResponse(
    val message: String,
    val status: String
)
