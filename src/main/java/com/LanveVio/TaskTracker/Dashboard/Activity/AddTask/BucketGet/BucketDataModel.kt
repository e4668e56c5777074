/*
 * Groups a list of project entries with file path, message and status strings.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.BucketGet

data class BucketDataModel(
    val `data`: List<Data>,
    val file_path: String,
    val message: String,
    val status: String
)
