/*
 * One employee record; isChecked, isTagChecked and uniqueId are mutable and have defaults, so they
 * can change after the object is built.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.EmployeeGet

data class Data(
    val email: String,
    val fname: String,
    val id: String,
    val lname: String,
    val primaryuser_masterid: String,
    val role: String,
    val status: String,
    var isChecked: Boolean = false,
    var isTagChecked : Boolean = false,
    var uniqueId: String = ""
){
    /**
     * Joins fname and lname with a single space.
     */
    override fun toString(): String {
        return "$fname $lname"
    }
}
