/*
 * Describes the employee record nested in AddEmpResponse.data; every field is a String except
 * status, which is an Int.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.AddEmployee

data class Data(
    val attendance: String,
    val created_on: String,
    val email: String,
    val fname: String,
    val joining_date: String,
    val lname: String,
    val parentid: String,
    val password: String,
    val phone: String,
    val photo: String,
    val primaryuser_masterid: String,
    val role: String,
    val status: Int,
    val viewpass: String
)
