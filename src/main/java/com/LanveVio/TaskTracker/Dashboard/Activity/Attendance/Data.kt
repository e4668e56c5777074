/*
 * Describes one entry of AttendanceStatus.data, holding a date's in and out times, punch addresses
 * and locations as strings.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.Attendance

/**
 * Only att_supplement_status may be null, and it is null when a constructor call omits it.
 */
data class Data(


    val date: String,
    val intime: String,
    val is_WFH: String,
    val is_late: String,
    val outtime: String,
    val punch_in_address: String,
    val punch_in_location: String,
    val punch_out_address: String,
    val punch_out_location: String,
    val status: String,
    val att_supplement_status: String? = null,
)
