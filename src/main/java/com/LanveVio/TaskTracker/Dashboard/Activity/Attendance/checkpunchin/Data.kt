package com.LanveVio.TaskTracker.Dashboard.Activity.Attendance.checkpunchin

/**
 * This holds an API key as a plain String, and like all properties here it appears in toString
 * output.
 */
data class Data(
    val AttendanceStatus: Int,
    val GeoFencingBranchData: List<GeoFencingBranchData>,
    val GeoFencingMessage: String,
    val getdistanceapikey: String,
    val GeoFencingStatus: Int
)
