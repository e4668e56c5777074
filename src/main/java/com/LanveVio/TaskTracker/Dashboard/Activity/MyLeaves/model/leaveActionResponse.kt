/*
 * Gson target for a response carrying only a nullable status and message.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.MyLeaves.model

import com.google.gson.annotations.SerializedName

data class leaveActionResponse(
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("message")
    var message: String? = null
)
