/*
 * Describes one branch geofence. The radius and coordinates are strings, so they must be parsed
 * before any numeric distance check.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.Attendance.checkpunchin

data class GeoFencingBranchData(
    val branch_radius: String,
    val branchid: String,
    val latitude: String,
    val longitude: String
)
