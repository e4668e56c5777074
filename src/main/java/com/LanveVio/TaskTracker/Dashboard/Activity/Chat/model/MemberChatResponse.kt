/*
 * Wraps status and message strings with a single ChatData object under the data key.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.Chat.model

import com.google.gson.annotations.SerializedName

/**
 * If data is absent, it defaults to a new ChatData() rather than null.
 */
data class MemberChatResponse (
	@SerializedName("status") var status  : String?    = null,
	@SerializedName("message") var message : String?   = null,
	@SerializedName("data") var data    : ChatData? = ChatData()

)
