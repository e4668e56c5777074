/*
 * Wraps a list of notification Data entries with message and status strings.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.Notification.NotificationListModel

data class NotificationListResponse(
    val data: List<Data>,
    val message: String,
    val status: String
)
