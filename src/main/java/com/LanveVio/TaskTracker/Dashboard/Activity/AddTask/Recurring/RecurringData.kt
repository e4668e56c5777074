/*
 * Wraps a list of recurrence options with a response message and status.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.Recurring

data class RecurringData (
    val data: List<Data>,
    val message: String,
    val status: String
)
