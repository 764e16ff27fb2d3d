package com.teltetia.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.gson.JsonObject
import com.teltetia.R
import com.teltetia.global.Global
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The app's push service. Written with only the members the news feed and the polls call: a local
 * notification (no server push) and the registration of the device's push token.
 */
class PushNotificationsService : FirebaseMessagingService() {

    /** Shows a notification built on the device. */
    fun offlineNotification(context: Context, title: String, message: String) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.logo)
            .setContentTitle(title)
            .setContentText(message)
            .setAutoCancel(true)
            .build()
        manager.notify(System.currentTimeMillis().toInt(), notification)
    }

    /** Registers the device's push token with the server, for the user's language. */
    fun uploadRegistrationIdToServer(token: String?, context: Context, language: String) {
        val json = JsonObject()
        json.addProperty("token", token)
        json.addProperty("platform", "android")
        json.addProperty("language", language)
        Global.getInstance().apiClient.uploadRegistrationID(json).enqueue(object : Callback<Void> {
            override fun onResponse(call: Call<Void>, response: Response<Void>) {}
            override fun onFailure(call: Call<Void>, t: Throwable) {}
        })
    }

    companion object {
        const val CHANNEL_ID = "teltetia"
    }
}
