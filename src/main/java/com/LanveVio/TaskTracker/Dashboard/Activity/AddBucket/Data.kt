package com.LanveVio.TaskTracker.Dashboard.Activity.AddBucket

/**
 * Record created for the new bucket; the activity reads none of these fields.
 */
data class Data(
    val createdby: String,
    val createdon: String,
    val financial_year: String,
    val ipaddress: String,
    val primaryuser_masterid: String,
    val project_name: String,
    val status: Int
)
