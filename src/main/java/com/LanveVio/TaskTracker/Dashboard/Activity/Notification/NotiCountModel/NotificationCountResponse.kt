/*
 * Wraps one count Data object together with non-null message and status strings.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.Notification.NotiCountModel

data class NotificationCountResponse(
    val data: Data,
    val message: String,
    val status: String
)
