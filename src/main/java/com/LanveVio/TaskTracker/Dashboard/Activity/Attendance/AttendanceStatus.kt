package com.LanveVio.TaskTracker.Dashboard.Activity.Attendance

import com.LanveVio.TaskTracker.Dashboard.Activity.Attendance.checkpunchin.GeoFencingBranchData
import com.google.gson.annotations.SerializedName

/**
 * Attendance summary. Property names such as GeoFencingMessage and getdistanceapikey keep their
 * exact casing, so a name-based JSON mapper matches them to the response keys.
 */
data class AttendanceStatus(

    val data :List<Data>,
    @SerializedName("GeoFencingBranchData") val geoFencingBranchData: List<GeoFencingBranchData>,
    val message: String,
    val status: String,
    val attendance: String,

    @SerializedName("GeoFencingStatus") val geoFencingStatus: Int,
    val GeoFencingMessage: String,
    val getdistanceapikey: String
)
