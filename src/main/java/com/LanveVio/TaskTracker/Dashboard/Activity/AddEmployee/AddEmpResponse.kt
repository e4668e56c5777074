/*
 * Pairs a status and a message with the single employee record held in data.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.AddEmployee

data class AddEmpResponse(
    val data: Data,
    val message: String,
    val status: String
)
