/*
 * Describes one notification entry; every field, even taskid and notifiid, is a String, so any
 * numeric use needs parsing first.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.Notification.NotificationListModel

data class Data(
    val chkread: String,
    val description: String,
    val notifi_createdon: String,
    val notifi_type: String,
    val notification_data: String,
    val notifiid: String,
    val status_read: String,
    val task_creater: String,
    val taskid: String
)
