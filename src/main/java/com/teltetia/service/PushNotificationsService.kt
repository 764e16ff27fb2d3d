package com.teltetia.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.teltetia.R
import com.teltetia.global.Global
import com.teltetia.ui.activity.MainActivity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The app's push service: registers the device's push token with the server, turns each push
 * payload (the models beside this file) into a notification whose tap opens the main screen on
 * what the payload names, and shows the local notifications other screens ask for.
 */
class PushNotificationsService : FirebaseMessagingService() {

    override fun onNewToken(token: String) {
        uploadRegistrationIdToServer(token, this, resources.configuration.locale.language)
    }

    /**
     * The payload comes as the message's data, one key a field (arrays and objects as JSON text).
     * The tap opens MainActivity with the extras it reads into its static fields and tab.
     */
    override fun onMessageReceived(message: RemoteMessage) {
        val payload = JsonObject()
        // Every data value arrives as text. Text that begins with "[" or "{" is parsed as JSON so
        // array and object fields can be read; anything else stays a string, e.g. "12".
        message.data.forEach { (key, value) -> payload.add(key, jsonValue(value)) }
        val gson = Gson()
        val push = gson.fromJson(payload, PushNotification::class.java)
        // A payload without a type is dropped and shows no notification.
        val type = push.type ?: return
        val intent = Intent(this, MainActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        push.switchToSchoolId?.let { intent.putExtra(EXTRA_SWITCH_SCHOOL, it) }
        push.switchToChildId?.let { intent.putExtra(EXTRA_SWITCH_CHILD, it) }
        // These defaults come from the message's notification part and apply wherever a type sets
        // nothing else.
        var title = message.notification?.title ?: getString(R.string.app_name)
        var text = message.notification?.body ?: ""
        val section = when (type) {
            NotificationType.News -> {
                val news = gson.fromJson(payload, NewsNotification::class.java)
                title = news.title
                text = news.preview ?: text
                MainActivity.MenuSection.NEWS
            }
            NotificationType.NewsPendingModeration -> {
                val news = gson.fromJson(payload, NewsPendingModerationNotification::class.java)
                title = news.title
                text = news.preview ?: news.owner
                intent.putExtra(EXTRA_NEWS_PENDING_MODERATION, news.resourceId)
                MainActivity.MenuSection.NEWS
            }
            NotificationType.NewsReactionLevel -> {
                val news = gson.fromJson(payload, NewsReactionLevelNotification::class.java)
                title = news.title
                text = news.count.toString()
                MainActivity.MenuSection.NEWS
            }
            NotificationType.GuardianRegistrationLevel -> {
                val level = gson.fromJson(payload, GuardianRegistrationLevelNotification::class.java)
                // This is an array of one, the form MainActivity reads with getIntArrayExtra. It
                // replaces any switchToSchoolId put above.
                intent.putExtra(EXTRA_SWITCH_SCHOOL, intArrayOf(level.schoolId))
                // For example, 3 children linked out of 5 shows "3/5".
                text = "${level.childrenWithRelationships}/${level.childrenCount}"
                MainActivity.MenuSection.NEWS
            }
            NotificationType.DailyTransmissionForChild, NotificationType.AutomaticDailyTransmissionPublished ->
                MainActivity.MenuSection.NEWS
            NotificationType.NewEvent, NotificationType.EventReminder -> {
                // A resourceId sent as text, e.g. "42", is still read as 42; without one, the
                // events tab opens with no event.
                if (payload.has("resourceId")) intent.putExtra(EXTRA_EVENT, payload.get("resourceId").asInt)
                MainActivity.MenuSection.EVENTS
            }
            NotificationType.ExtraDaysStateAccepted, NotificationType.ExtraDaysStateRefused -> {
                val request = gson.fromJson(payload, RequestNotification::class.java)
                text = request.requestTime
                MainActivity.MenuSection.EVENTS
            }
            NotificationType.NewPostalCard -> MainActivity.MenuSection.RELATIVE
            NotificationType.ChatMessage -> MainActivity.MenuSection.MESSAGES
            else -> {
                // visitation and conviviality reservations: the relatives tab's requests
                intent.putExtra(EXTRA_DEMANDS, true)
                MainActivity.MenuSection.RELATIVE
            }
        }
        intent.putExtra(MainActivity.EXTRA_SECTION, section)
        // The time-based request code gives each notification its own PendingIntent, so a later
        // push does not rewrite an earlier tap's extras. Recent Android versions require a
        // mutability flag, hence FLAG_IMMUTABLE.
        val tap = PendingIntent.getActivity(
            this, System.currentTimeMillis().toInt(), intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        notify(this, title, text, tap)
    }

    private fun jsonValue(value: String): JsonElement {
        val t = value.trim()
        // The trim is only for the check; plain text keeps its spaces. Text that starts with a
        // bracket but is not valid JSON makes parseString throw.
        return if (t.startsWith("[") || t.startsWith("{")) JsonParser.parseString(t) else JsonPrimitive(value)
    }

    /** Shows a notification built on the device. */
    fun offlineNotification(context: Context, title: String, message: String) {
        notify(context, title, message, null)
    }

    private fun notify(context: Context, title: String, message: String, tap: PendingIntent?) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Notification channels exist only from Android 8. Creating the same id again is allowed
        // on every call.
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
            .setContentIntent(tap)
            .build()
        // The time-based id makes each notification a new one instead of replacing the previous
        // one.
        manager.notify(System.currentTimeMillis().toInt(), notification)
    }

    /** Registers the device's push token with the server, for the user's language. */
    fun uploadRegistrationIdToServer(token: String?, context: Context, language: String) {
        val json = JsonObject()
        json.addProperty("token", token)
        json.addProperty("platform", "android")
        json.addProperty("language", language)
        // Both outcomes are ignored, so a failed registration is not retried here.
        Global.getInstance().apiClient.uploadRegistrationID(json).enqueue(object : Callback<Void> {
            override fun onResponse(call: Call<Void>, response: Response<Void>) {}
            override fun onFailure(call: Call<Void>, t: Throwable) {}
        })
    }

    companion object {
        /**
         * This id is also the channel's name shown in the system settings.
         */
        const val CHANNEL_ID = "teltetia"

        /** The extras MainActivity reads from a notification's tap. */
        const val EXTRA_NEWS_PENDING_MODERATION = "NewsPendingModerationId"
        /**
         * MainActivity reads these keys through the same constants, so a change applies to both
         * sides.
         */
        const val EXTRA_EVENT = "eventId"
        const val EXTRA_DEMANDS = "redirectToDemands"
        const val EXTRA_SWITCH_SCHOOL = "switchToSchoolId"
        const val EXTRA_SWITCH_CHILD = "switchToChildId"
    }
}
