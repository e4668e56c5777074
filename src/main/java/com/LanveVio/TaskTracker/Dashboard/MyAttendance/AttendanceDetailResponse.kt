/*
 * An attendance-detail reply: a list of records, the image path `imgpath`, and a message and
 * status.
 */
package com.LanveVio.TaskTracker.Dashboard.MyAttendance

data class AttendanceDetailResponse(
    val data: List<Data>,
    val imgpath: String?,
    val message: String?,
    val status: String?
)
