/*
 * A team-member reply: a status, a message and a member list that starts empty.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.Chat.model

data class ChatTeamMember(var status: String? = null, var message: String? = null, var data: ArrayList<ChatTeamMemberData> = arrayListOf())
