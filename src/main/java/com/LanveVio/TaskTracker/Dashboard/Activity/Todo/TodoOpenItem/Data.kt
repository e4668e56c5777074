/*
 * Holds one item's fields as strings; only itemdetail is a var, so it can change after
 * construction.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.Todo.TodoOpenItem

data class Data(
    val id: String,
    val isconverttotask: String,
    val itemclosed_on: String,
    val itemcreated_on: String,
    val itemcreatedby: String,
    var itemdetail: String,
    val status: String
)
