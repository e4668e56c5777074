/*
 * Wraps one PieChart Data object alongside message and status strings.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.PieChart

data class ChartResponse(
    val data: Data,
    val message: String,
    val status: String
)
