/*
 * Holds one bucket project entry, whose text form is just its project name.
 */
package com.LanveVio.TaskTracker.Dashboard.HomeFragment.PagerFragments.Buckets

data class Data(
    val primaryuser_masterid: String,
    val project_name: String,
    val projectid: String,
    val status: String
){
    override fun toString(): String {
        return project_name
    }
}
