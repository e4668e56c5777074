/*
 * Wraps a list of this package's Data entries with a message and a status.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.Todo.TodoOpenItem

data class TodoOpenItemResponse(
    val data: List<Data>,
    val message: String,
    val status: String
)
