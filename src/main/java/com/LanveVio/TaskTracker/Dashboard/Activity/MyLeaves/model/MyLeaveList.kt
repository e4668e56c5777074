/*
 * Gson target for a response with status, message and a list of Data entries; the list starts
 * empty rather than null.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.MyLeaves.model

import com.google.gson.annotations.SerializedName

data class MyLeaveList(
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("data")
    var data: ArrayList<Data> = arrayListOf()
)
