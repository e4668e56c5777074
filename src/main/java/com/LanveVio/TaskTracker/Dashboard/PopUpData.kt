/*
 * Wraps a popup response, with Gson reading the body from "data".
 */
package com.LanveVio.TaskTracker.Dashboard

import com.google.gson.annotations.SerializedName

data class PopUpData(
    @SerializedName("data")
    val popupData: PopUpDataResponse,
    val message: String,
    val status: String
)
