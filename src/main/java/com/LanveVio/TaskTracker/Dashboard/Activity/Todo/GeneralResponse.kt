package com.LanveVio.TaskTracker.Dashboard.Activity.Todo

data class GeneralResponse(
    val message: String,
    val status: String,
    val todoid: String
)
