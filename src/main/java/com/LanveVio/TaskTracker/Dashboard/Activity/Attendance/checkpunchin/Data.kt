/*
 * Holds the punch-in check payload: attendance and geofencing status codes, a geofencing message,
 * a key string and a list of branch geofence entries. @SerializedName maps the capitalised JSON
 * keys onto camel-case properties.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.Attendance.checkpunchin

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("AttendanceStatus") val attendanceStatus: Int,
    @SerializedName("GeoFencingBranchData") val geoFencingBranchData: List<GeoFencingBranchData>,
    val GeoFencingMessage: String,
    val getdistanceapikey: String,
    @SerializedName("GeoFencingStatus") val geoFencingStatus: Int
)
