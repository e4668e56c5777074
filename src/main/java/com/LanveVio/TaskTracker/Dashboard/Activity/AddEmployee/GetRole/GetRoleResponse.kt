/*
 * Wraps a list of role entries together with a status and a message.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.AddEmployee.GetRole

data class GetRoleResponse(
    val data: List<Data>,
    val message: String,
    val status: String
)
