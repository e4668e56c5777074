/*
 * Profile fields for a chat partner, which may be a user or a group. Every field is a nullable
 * string.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.Chat.model

data class UserprofileData(
    var viewname: String? = null,
    var isGroup: String? = null,
    var photo: String? = null,
    var userorgroupid: String? = null
)
