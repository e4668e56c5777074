/*
 * Carries the reply to creating a group: status and message strings, plus a list of strings under
 * the data key.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.Chat.model

import com.google.gson.annotations.SerializedName

/**
 * If the reply has no data key, data stays an empty list rather than null.
 */
data class CreateGroupResponse(
	@SerializedName("status")
	var status: String? = null,
	@SerializedName("message")
	var message: String? = null,
	@SerializedName("data")
	var data: java.util.ArrayList<String> = arrayListOf()
)
