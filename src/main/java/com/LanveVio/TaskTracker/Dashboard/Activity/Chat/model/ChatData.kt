/*
 * Gson maps a chat response object onto this holder. Every parameter has a default, so keys
 * missing from the JSON leave the profile and chat lists empty rather than null.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.Chat.model

import com.google.gson.annotations.SerializedName

data class ChatData (
    @SerializedName("profilepath")
    var profilepath: String?= null,
    @SerializedName("userprofile_data")
    var userprofileData: ArrayList<UserprofileData> = arrayListOf(),
    @SerializedName("chat_list")
    var chatList: ArrayList<ChatList> = arrayListOf()

)
