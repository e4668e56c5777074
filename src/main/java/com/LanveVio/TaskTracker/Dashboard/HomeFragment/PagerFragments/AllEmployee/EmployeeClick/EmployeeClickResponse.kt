/*
 * Wraps a list of task records with a status, message, file path and task counts, which are held
 * as strings.
 */
package com.LanveVio.TaskTracker.Dashboard.HomeFragment.PagerFragments.AllEmployee.EmployeeClick

data class EmployeeClickResponse(
    val data: List<Data>,
    val file_path: String,
    val message: String,
    val status: String,
    val closetaskcount: String,
    val opentaskcount: String,
    val totaltaskcount: String
)
