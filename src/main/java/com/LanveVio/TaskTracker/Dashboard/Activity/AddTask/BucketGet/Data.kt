/*
 * One project record with its ids, name and status.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.BucketGet

data class Data(
    val primaryuser_masterid: String,
    val project_name: String,
    val projectid: String,
    val status: String
){
    /**
     * Gives only project_name whenever this object is turned into text.
     */
    override fun toString(): String {
        return project_name
    }
}
