/*
 * Holds a popup's content, heading and an integer popup status.
 */
package com.LanveVio.TaskTracker.Dashboard

data class PopUpDataResponse(
    val viewcontent: String,
    val viewheading: String,
    val viewpopupstatus: Int
)
