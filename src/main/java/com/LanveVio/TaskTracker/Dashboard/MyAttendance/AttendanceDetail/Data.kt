/*
 * Holds one attendance record from the server. Gson fills each field from the JSON key of the same
 * name, except attSupplementStatus, which is read from att_supplement_status.
 */
package com.LanveVio.TaskTracker.Dashboard.MyAttendance.AttendanceDetail

import com.google.gson.annotations.SerializedName

data class Data(
    val date: String,
    val intime: String,
    val outtime: String,
    val punch_in_address: String,
    val punch_in_location: String,
    val punch_out_address: String,
    val punch_out_location: String,
    val status: String,
    val is_late: String,
    @SerializedName("att_supplement_status")
    var attSupplementStatus: String? = null
)
