/*
 * Holds the five status colour strings that PieChartActivity parses for its buttons.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.PieChart

data class HealthColor(
    val closeafterdueclr: String,
    val closebeforedueclr: String,
    val duetodayclr: String,
    val inprocessclr: String,
    val overdueclr: String
)
