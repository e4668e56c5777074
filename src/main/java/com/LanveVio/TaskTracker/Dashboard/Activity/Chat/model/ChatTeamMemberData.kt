/*
 * One chat team member. `isChecked` defaults to false and holds selection state alongside the
 * names.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.Chat.model

data class ChatTeamMemberData(
    var id: String? = null,
    var fname: String? = null,
    var lname: String? = null,
    var fullname: String? = null,
    var isChecked: Boolean = false
)
