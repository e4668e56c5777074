/*
 * A recent-chats reply whose `data` list holds `ChatListData` entries and starts empty.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.Chat.model

data class RecentChatModel(var status: String? = null, var message: String? = null, var data: ArrayList<ChatListData> = arrayListOf())
