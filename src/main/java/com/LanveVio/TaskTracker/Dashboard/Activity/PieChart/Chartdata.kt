/*
 * Holds one chart row: a fullname, assignedto and task counts by due-date state plus
 * closedtaskscore, all Strings needing parsing before plotting.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.PieChart

data class Chartdata(
    val assignedto: String,
    val closedafterduedatetaskcount: String,
    val closedbeforeduedatetaskcount: String,
    val duetodaytaskcount: String,
    val fullname: String,
    val inprocesstaskcount: String,
    val overduetaskcount: String,
    val totaltaskcount: String,
    val closedtaskscore: String
)
