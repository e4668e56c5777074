/*
 * A total-chat-count reply carrying only a nullable status and message.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.Chat.model

data class TotalChatCountResponse(var status: String? = null, var message: String? = null)
