/*
 * Groups a list of employee records with message and status strings.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.EmployeeGet

data class EmployeeGetModel(
    val `data`: List<Data>,
    val message: String,
    val status: String
)
