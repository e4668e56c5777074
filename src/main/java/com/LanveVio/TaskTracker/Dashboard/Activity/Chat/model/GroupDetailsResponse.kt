/*
 * Wraps a status, a message and a list of GroupData read from the data key.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.Chat.model

import com.google.gson.annotations.SerializedName

/**
 * If the data key is absent, data keeps its empty-list default.
 */
data class GroupDetailsResponse(
	@SerializedName("status")
	var status: String? = null,
	@SerializedName("message")
	var message: String? = null,
	@SerializedName("data")
	var data: java.util.ArrayList<GroupData> = arrayListOf()
)
