/*
 * Holds one employee record from the all-employee response; its text form is the first and last
 * name joined by a space.
 */
package com.LanveVio.TaskTracker.Dashboard.HomeFragment.PagerFragments.AllEmployee

data class Data(
    val email: String,
    val fname: String,
    val id: String,
    val lname: String,
    val photo: String,
    val primaryuser_masterid: String,
    val role: String,
    val status: String
) {
    override fun toString(): String {
        return "$fname $lname"
    }
}
