/*
 * Wraps every AttendanceRepo request in one generic helper that enqueues the Retrofit call and
 * routes the result. A successful body goes to the LiveData passed in for that request. An HTTP
 * error or network failure from any request lands on the single shared errorMessage, so an
 * observer cannot tell which request failed. Each LiveData keeps only its latest value, so a
 * repeated request overwrites the earlier reply.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.Attendance

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.LanveVio.TaskTracker.Dashboard.Activity.Attendance.checkpunchin.CheckPunchInAttendance
import com.LanveVio.TaskTracker.Dashboard.AttendanceApproval.AttendanceApprovalResponse
import com.LanveVio.TaskTracker.Dashboard.MyAttendance.AttendanceDetail.Attendance_5_Response
import com.LanveVio.TaskTracker.Dashboard.MyAttendance.AttendanceDetailResponse
import com.LanveVio.TaskTracker.GeneralClass.ErrorResponse
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AttendanceViewModel(private val repo: AttendanceRepo) : ViewModel() {
    val attendanceStatus = MutableLiveData<AttendanceStatus>()
    val punchInStatusList = MutableLiveData<CheckPunchInAttendance>()
    val attendancePunchResponse = MutableLiveData<AttendancePunchResponse>()
    val denyList = MutableLiveData<AttendancePunchResponse>()
    val attendanceApprovalResponse = MutableLiveData<AttendanceApprovalResponse>()
    val attendanceList = MutableLiveData<AttendanceDetailResponse>()
    val attendanceDetailList = MutableLiveData<Attendance_5_Response>()
    val errorMessage = MutableLiveData<String>()

    fun getAttendanceStatus(token: String) = enqueue(repo.getAttendanceStatus(token), attendanceStatus)

    fun checkAttendanceStatus(token: String) = enqueue(repo.checkAttendanceStatus(token), punchInStatusList)

    fun getAttendanceApproval(token: String) = enqueue(repo.getAttendanceApproval(token), attendanceApprovalResponse)

    fun attendancePunch(
        token: String, type: String, address: String, location: String, latitude: String,
        longitude: String, distance: String, branchId: String, approvalId: String
    ) = enqueue(repo.attendancePunch(token, type, address, location, latitude, longitude, distance, branchId, approvalId), attendancePunchResponse)

    fun closePunchInPopup(token: String, deny: Int) = enqueue(repo.closePunchInPopup(token, deny), denyList)

    fun getAttendanceDetail(token: String, employeeId: String) = enqueue(repo.getAttendanceDetail(token, employeeId), attendanceDetailList)

    fun getAttendanceList(token: String) = enqueue(repo.getAttendanceList(token), attendanceList)

    /**
     * T ties the call's body type to its target. For example, the Call<AttendanceStatus> from
     * getAttendanceStatus can only fill attendanceStatus.
     */
    private fun <T> enqueue(call: Call<T>, target: MutableLiveData<T>) {
        call.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                if (response.isSuccessful) {
                    target.value = response.body()
                } else {
                    // An absent error body, or one without a message field, yields null here. Only
                    // a body that fails to parse, or any other exception thrown while reading it,
                    // falls back to response.message().
                    errorMessage.value = try {
                        Gson().fromJson(response.errorBody()?.string(), ErrorResponse::class.java)?.message
                    } catch (e: Exception) {
                        response.message()
                    }
                }
            }

            // Timeouts, lost connections and cancellation arrive here with no HTTP response, and
            // t.message may itself be null.
            override fun onFailure(call: Call<T>, t: Throwable) {
                errorMessage.value = t.message
            }
        })
    }
}
