/*
 * Holds one entry of a chat list: its id, its chat info, its messages and an unread count kept as
 * a string.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.Chat.model

data class ChatListData(
    var id: String? = null,
    var chatinfo: ArrayList<Chatinfo> = arrayListOf(),
    var msginfo: ArrayList<ChatList> = arrayListOf(),
    var unreadmsgcount: String? = null
)
