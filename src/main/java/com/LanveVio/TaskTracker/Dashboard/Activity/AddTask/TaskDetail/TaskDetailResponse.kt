/*
 * Task detail response: data entries, file and voice-note paths, message and status.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.TaskDetail

data class TaskDetailResponse (
    val data: List<Data>,
    val file_path: String,
    val voicenotepath: String,
    val message: String,
    val status: String
)
