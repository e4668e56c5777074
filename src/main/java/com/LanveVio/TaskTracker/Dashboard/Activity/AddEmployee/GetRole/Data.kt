/*
 * Describes one role entry with an id, a name and a description.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.AddEmployee.GetRole

data class Data(
    val roleid: String,
    val rolename: String,
    val description: String
){
    /**
     * Returns only rolename, so any display that calls toString shows the role's name alone.
     */
    override fun toString(): String = rolename
}
