package com.LanveVio.TaskTracker.Dashboard.Activity.AddBucket

/**
 * Add-bucket reply; only message is read, shown as a toast.
 */
data class AddBucketResponse(
    val data: Data,
    val message: String,
    val status: String
)
