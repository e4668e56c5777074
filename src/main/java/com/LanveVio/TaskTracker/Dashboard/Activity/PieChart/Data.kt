/*
 * Pairs the chart rows with a HealthColor list; nothing here ties their lengths together.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.PieChart

data class Data(
    val chartdata: List<Chartdata>,
    val healthColors: List<HealthColor>
)
