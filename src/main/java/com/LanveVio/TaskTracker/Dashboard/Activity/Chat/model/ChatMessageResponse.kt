/*
 * A chat-message reply carrying only a status and a message, both of which may be null.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.Chat.model

data class ChatMessageResponse(var status: String? = null, var message: String? = null)
