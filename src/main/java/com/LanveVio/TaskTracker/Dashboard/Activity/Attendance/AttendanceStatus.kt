package com.LanveVio.TaskTracker.Dashboard.Activity.Attendance

import com.LanveVio.TaskTracker.Dashboard.Activity.Attendance.checkpunchin.GeoFencingBranchData

/**
 * Attendance summary. Property names such as GeoFencingBranchData and getdistanceapikey keep their
 * exact casing, so a name-based JSON mapper matches them to the response keys.
 */
data class AttendanceStatus(

    val data :List<Data>,
    val GeoFencingBranchData: List<GeoFencingBranchData>,
    val message: String,
    val status: String,
    val attendance: String,

    val GeoFencingStatus: Int,
    val GeoFencingMessage: String,
    val getdistanceapikey: String
)
