/*
 * Describes one group chat read by Gson: its id, name, creator, primary-user id, members, creation
 * time and member names. Each is a nullable string.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.Chat.model

import com.google.gson.annotations.SerializedName

/**
 * The groupchat_member and groupmembersname keys also appear in Chatinfo, so both classes read
 * member details the same way.
 */
data class GroupData(
    @SerializedName("groupchatid")
    var groupchatid: String? = null,
    @SerializedName("user_type")
    var userType: String? = null,
    @SerializedName("group_name")
    var groupName: String? = null,
    @SerializedName("groupchat_createdby")
    var groupchatCreatedby: String? = null,
    @SerializedName("primaryuser_masterid")
    var primaryuserMasterid: String? = null,
    @SerializedName("groupchat_member")
    var groupchatMember: String? = null,
    @SerializedName("groupchat_createdon")
    var groupchatCreatedon: String? = null,
    @SerializedName("groupmembersname")
    var groupmembersname: String? = null
)
