/*
 * Pairs a list of Data records with a status and message.
 */
package com.LanveVio.TaskTracker.Dashboard.HomeFragment.PagerFragments.Buckets

data class GetBucketResponse(
    val `data`: List<Data>,
    val message: String,
    val status: String
)
