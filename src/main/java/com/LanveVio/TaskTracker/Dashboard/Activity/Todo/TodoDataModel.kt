/*
 * Holds a single task name; equality, hashing and copy come from the data class.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.Todo

data class TodoDataModel(
    val taskName: String,
)
