/*
 * Holds a single integer attendance status. The values it can take are not defined in this file.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.Attendance.AttendancePunchInStatus

data class Data(
    val AttendanceStatus: Int
)
