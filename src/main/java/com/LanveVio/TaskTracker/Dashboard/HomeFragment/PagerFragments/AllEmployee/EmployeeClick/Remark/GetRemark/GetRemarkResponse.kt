/*
 * Wraps a list of remarks together with a shared file path, message and status.
 */
package com.LanveVio.TaskTracker.Dashboard.HomeFragment.PagerFragments.AllEmployee.EmployeeClick.Remark.GetRemark

data class GetRemarkResponse(
    val data: List<Data>,
    val file_path: String,
    val message: String,
    val status: String
)
