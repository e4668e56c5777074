/*
 * Holds one chat entry that Gson reads from JSON. Every field is a nullable string that defaults
 * to null, so a missing key stays null.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.Chat.model

import com.google.gson.annotations.SerializedName

/**
 * Annotations map snake_case keys such as user_type and groupchat_member onto camelCase
 * properties.
 */
data class Chatinfo(
    @SerializedName("chatid")
    var chatid: String? = null,
    @SerializedName("chatname")
    var chatname: String? = null,
    @SerializedName("profileimg")
    var profileimg: String? = null,
    @SerializedName("user_type")
    var userType: String? = null,
    @SerializedName("userid") var userid: String? = null,
    @SerializedName("groupmembersname")
    var groupmembersname: String? = null,
    @SerializedName("groupchat_member")
    var groupchatMember: String? = null
)
