/*
 * Carries only the message and status returned after posting a remark.
 */
package com.LanveVio.TaskTracker.Dashboard.HomeFragment.PagerFragments.AllEmployee.EmployeeClick.Remark.PostRemark

data class RemarkPostResponse(
    val message: String,
    val status: String
)
