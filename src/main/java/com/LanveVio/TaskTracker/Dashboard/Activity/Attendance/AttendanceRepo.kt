/*
 * Gives attendance screens one place to reach the attendance endpoints of `ApiCall`. Each method
 * forwards its arguments unchanged and in the same order, and returns whatever `ApiCall` returns.
 * The token always comes first.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.Attendance

import com.LanveVio.TaskTracker.Networking.ApiCall

class AttendanceRepo(private val apiCall: ApiCall) {
    fun getAttendanceStatus(token: String) = apiCall.getAttendanceStatus(token)
    fun checkAttendanceStatus(token: String) = apiCall.checkAttendanceStatus(token)
    fun getAttendanceApproval(token: String) = apiCall.getAttendanceApproval(token)
    /**
     * All nine punch values go over as strings, including latitude, longitude, distance and both
     * ids. Callers therefore format numbers before the call.
     */
    fun attendancePunch(
        token: String, type: String, address: String, location: String, latitude: String,
        longitude: String, distance: String, branchId: String, approvalId: String
    ) = apiCall.attendancePunch(token, type, address, location, latitude, longitude, distance, branchId, approvalId)
    /**
     * `deny` is the only integer argument among these calls.
     */
    fun closePunchInPopup(token: String, deny: Int) = apiCall.closePunchInPopup(token, deny)
    fun getAttendanceDetail(token: String, employeeId: String) = apiCall.getAttendanceDetail(token, employeeId)
    fun getAttendanceList(token: String) = apiCall.getAttendanceList(token)
}
