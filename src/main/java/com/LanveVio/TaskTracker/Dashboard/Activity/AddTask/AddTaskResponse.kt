/*
 * Reply to adding a task: status, message and the created task Data.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.AddTask

data class AddTaskResponse(
    val data: Data,
    val message: String,
    val status: String
)
