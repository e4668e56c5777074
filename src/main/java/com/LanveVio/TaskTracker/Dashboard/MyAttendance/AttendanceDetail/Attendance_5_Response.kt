/*
 * Wraps the attendance detail reply: the record list, a message and a status.
 */
package com.LanveVio.TaskTracker.Dashboard.MyAttendance.AttendanceDetail

data class Attendance_5_Response(
    val data: List<Data>,
    val message: String,
    val status: String
)
