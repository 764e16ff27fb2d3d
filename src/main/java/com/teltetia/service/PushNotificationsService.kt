package com.teltetia.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import com.teltetia.R

/**
 * The app's notifications. Here: the local notifications the app shows itself, such as
 * "publication sent" or "publication waiting for the connection".
 */
class PushNotificationsService {

    /** Shows a local notification with the given title and text on the app's upload channel. */
    fun offlineNotification(context: Context, title: String, body: String) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(UPLOAD_CHANNEL, context.getString(R.string.upload_channel), NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
        val notification = NotificationCompat.Builder(context, UPLOAD_CHANNEL)
            .setSmallIcon(R.drawable.logo)
            .setContentTitle(title)
            .setContentText(body)
            .setAutoCancel(true)
            .build()
        manager.notify(title.hashCode(), notification)
    }

    companion object {
        const val UPLOAD_CHANNEL = "upload"
    }
}
