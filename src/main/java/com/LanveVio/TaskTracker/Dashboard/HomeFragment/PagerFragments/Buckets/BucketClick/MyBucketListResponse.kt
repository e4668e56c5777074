/*
 * Pairs a bucket's task list with its status, message, file path and task counts.
 */
package com.LanveVio.TaskTracker.Dashboard.HomeFragment.PagerFragments.Buckets.BucketClick

/**
 * The open, closed and total counts are strings, not numbers.
 */
data class MyBucketListResponse(
    val `data`: List<Data>,
    val file_path: String,
    val message: String,
    val status: String,
    val closetaskcount: String,
    val opentaskcount: String,
    val totaltaskcount: String
)
