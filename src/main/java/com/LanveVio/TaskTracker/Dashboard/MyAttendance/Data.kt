/*
 * One attendance record. `SerializedName` maps the JSON keys `att_supplement_status` and `is_late`
 * onto the camel-case properties.
 */
package com.LanveVio.TaskTracker.Dashboard.MyAttendance

import com.google.gson.annotations.SerializedName

data class Data(
    val id: String,
    val date: String,
    val fullname: String,
    val photo: String,
    val status: String?,
    @SerializedName("att_supplement_status") val attSupplementStatus: String?,
    @SerializedName("is_late") val isLate: String?
)
