/*
 * Holds the all-employee response: records, image path, premium flag and message strings.
 */
package com.LanveVio.TaskTracker.Dashboard.HomeFragment.PagerFragments.AllEmployee

data class GetAllEmployeeModel(
    val data: List<Data>,
    val imagepath: String,
    val is_premium: Int,
    val message: String,
    val status: String
)
