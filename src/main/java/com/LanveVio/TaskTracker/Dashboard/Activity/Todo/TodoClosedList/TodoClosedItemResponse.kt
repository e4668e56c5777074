/*
 * Wraps a list of this package's Data entries with a message and a status.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.Todo.TodoClosedList

data class TodoClosedItemResponse(
    val data: List<Data>,
    val message: String,
    val status: String
)
