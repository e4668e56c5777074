/*
 * Gson fills one entry of the chat list from JSON. Every field, including flags and timestamps
 * such as is_read and created_at, is kept as a nullable String, so callers must parse or compare
 * text themselves.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.Chat.model

import com.google.gson.annotations.SerializedName

/**
 * Defaulting every parameter to null gives Kotlin a no-argument constructor, so any key absent
 * from the JSON stays null.
 */
data class ChatList (
        @SerializedName("id")
        var id: String?= null,
        @SerializedName("message")
        var message: String?= null,
        @SerializedName("chat_connection_id")
        var chatConnectionId: String?= null,
        @SerializedName("chat_user_id")
        var chatUserId: String?= null,
        @SerializedName("msgcreatedbyid")
        var msgcreatedbyid: String?= null,
        @SerializedName("is_read")
        var isRead: String?= null,
        @SerializedName("is_first")
        var isFirst: String?= null,
        @SerializedName("created_at")
        var createdAt: String?= null,
        @SerializedName("msgcreatedby")
        var msgcreatedby: String?= null
)
