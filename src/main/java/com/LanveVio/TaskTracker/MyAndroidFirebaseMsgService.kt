/*
 * Receives Firebase Cloud Messaging messages and turns each into a high-priority notification that
 * opens DashboardActivity when tapped. onMessageReceived takes the title and body from the data
 * map if it has any entries, and otherwise from the notification payload. It passes them to
 * showNotification, which builds the PendingIntent and the notification, creates the channel on
 * API 26 and above, and then posts it.
 */
package com.LanveVio.TaskTracker

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import com.LanveVio.TaskTracker.Dashboard.DashboardActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import android.util.Log
import lanvevio.TaskTracker.R

class MyAndroidFirebaseMsgService : FirebaseMessagingService() {

    private val NOTIFICATION_CHANNEL_ID = "chanell"
    /**
     * A single fixed id, so each newly posted notification replaces the one shown before it rather
     * than stacking.
     */
    private val NOTIFICATION_ID = 101
    private fun getNotificationIcon(): Int {
        return R.drawable.logo_small
    }


    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        Log.d("TESTING", "onMessageReceived === " + remoteMessage.toString())
        // Missing "title" or "body" keys are passed on as null. When the data map is empty the
        // notification payload is read instead, and the !! throws if it is absent.
        if (remoteMessage.getData().size > 0) {
            showNotification(applicationContext,
                remoteMessage.data["title"],
                remoteMessage.data["body"])
        } else {
            val notification = remoteMessage.notification!!
            showNotification(applicationContext, notification.title, notification.body)
        }
    }

    override fun onNewToken(p0: String) {
        Log.d("TESTING","New Token === "+p0)
    }

    fun showNotification(context: Context, title: String?, body: String?){
        val intent = Intent(context , DashboardActivity::class.java)
        // A timestamp in both data and action makes each Intent differ under Intent.filterEquals,
        // so with the shared request code 0 the system creates a new PendingIntent instead of
        // reusing an earlier one.
        intent.data = Uri.parse("custom://" + System.currentTimeMillis())
        intent.action = "actionstring" + System.currentTimeMillis()
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
        // From Android 12 a mutability flag is required, so FLAG_MUTABLE is used there. Older
        // versions get FLAG_ONE_SHOT, so the intent can fire only once.
        val pendingIntent: PendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_MUTABLE)

        } else {
            PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT)

        }


        val notificationBuilder: NotificationCompat.Builder = NotificationCompat.Builder(
            context, NOTIFICATION_CHANNEL_ID)
        notificationBuilder.setOngoing(false)
        val icon = R.drawable.tick
        notificationBuilder.setSmallIcon(icon)
        notificationBuilder.setColor(resources.getColor((R.color.base_color)))
        notificationBuilder.setContentText(body)
        notificationBuilder.setAutoCancel(true)
        notificationBuilder.setContentIntent(pendingIntent)
        notificationBuilder.priority = Notification.PRIORITY_HIGH
        notificationBuilder.setCategory(NotificationCompat.CATEGORY_SERVICE)
        notificationBuilder.setWhen(System.currentTimeMillis())
        notificationBuilder.setSound(
            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))

        notificationBuilder.setContentTitle(title)

        val notification = notificationBuilder.build()
        val notificationManager: NotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create the NotificationChannel, but only on API 26+ because
            // the NotificationChannel class is new and not in the support library
            val importance = NotificationManager.IMPORTANCE_DEFAULT

            // The message title is the channel's user-visible name. Creating the same channel id
            // again on each message keeps the existing channel, and the system may update its name
            // to the current title.
            val channel = NotificationChannel(NOTIFICATION_CHANNEL_ID, title, importance)
            notificationManager.createNotificationChannel(channel)
        }
        notificationManager.notify(NOTIFICATION_ID, notification)
    }

}
