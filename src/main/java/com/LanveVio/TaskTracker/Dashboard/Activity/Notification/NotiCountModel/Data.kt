/*
 * Holds the single integer notification count carried inside NotificationCountResponse.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.Notification.NotiCountModel

data class Data(
    val notificationcount: Int
)
