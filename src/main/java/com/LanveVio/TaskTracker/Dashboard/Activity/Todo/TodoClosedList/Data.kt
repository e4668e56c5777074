/*
 * Holds one item's fields as read-only strings, including its detail text, status and creator.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.Todo.TodoClosedList

data class Data(
    val id: String,
    val isconverttotask: String,
    val itemclosed_on: String,
    val itemcreated_on: String,
    val itemcreatedby: String,
    val itemdetail: String,
    val status: String
)
