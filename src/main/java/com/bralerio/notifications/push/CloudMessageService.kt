/*
 * Turns incoming cloud messages into tracked, displayed notifications and passes refreshed push
 * tokens on for registration. onMessageReceived builds a PushNotificationData from the message
 * data map and reports delivery through the injected handler's client and analytics tracker. It
 * then posts a notification whose tap opens SplashActivity, with that data attached as JSON. The
 * injected fields are set in onCreate before any message is handled, and token registration runs
 * in a main-thread scope that lives until onDestroy.
 */
package com.bralerio.notifications.push

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.bralerio.ui.splash.SplashActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import app.loader.PushDependencies
import app.loader.PushNotificationData
import app.loader.RegisterPushTokenLauncher
import app.event.EventKey
import app.event.PushKey
import app.event.NotificationEventData
import app.function.UserSetupCoordinator
import app.di.AppComponent
import dagger.hilt.internal.GeneratedComponentManager

@AndroidEntryPoint
class CloudMessageService : FirebaseMessagingService() {

    /**
     * SupervisorJob keeps one failed launch from cancelling the whole scope, so later token
     * registrations can still start; all of this work runs on the main thread.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    @Inject
    lateinit var retenoPushHandler: PushDependencies

    @Inject
    internal lateinit var appSettings: UserSetupCoordinator

    override fun onCreate() {
        // Hilt's service injection: the fields come from the application's component before use.
        ((application as GeneratedComponentManager<*>).generatedComponent() as AppComponent).injectCloudMessageService(this)
        super.onCreate()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the scope here stops any token registration that is still running when the
        // service is torn down.
        coroutineScope.cancel()
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        val handler = retenoPushHandler

        // Messages without an interaction id are not handled here.
        val interactionId = message.data["es_interaction_id"] ?: return

        val screenName = message.data["screen"]
        val version = message.data["version"]?.toIntOrNull()
        // Screen data needs both a name and a numeric version; a version of "abc" gives null from
        // toIntOrNull, so screen stays null.
        val screen = if (screenName != null && version != null) {
            PushNotificationData.ScreenData(screenName, version)
        } else {
            null
        }

        val deepLinkValue = message.data["deep_link_value"]
        val deepLinkSub1 = message.data["deep_link_sub1"]
        val deepLinkSub2 = message.data["deep_link_sub2"]
        val deepLinkSub3 = message.data["deep_link_sub3"]
        val deepLink = if (deepLinkValue != null) {
            PushNotificationData.DeeplinkData(deepLinkValue, deepLinkSub1, deepLinkSub2, deepLinkSub3)
        } else {
            null
        }

        val link = message.data["link"]
        val title = message.notification?.title ?: message.data["es_title"].toString()
        val content = message.notification?.body ?: message.data["es_content"].toString()

        // Service keys prefixed with "es_" are not passed on as payload data.
        val data = message.data.filterKeys { !it.startsWith("es_") }

        val notificationData = PushNotificationData(
            interactionId,
            title,
            content,
            "marketing",
            screen,
            deepLink,
            data,
            link,
        )
        // The millisecond time modulo 1000 gives an id from 0 to 999; for example, a time ending
        // in 123456 gives 456. The id serves as both the notification id and the PendingIntent
        // request code.
        val notificationId = (System.currentTimeMillis() % 1000).toInt()

        val eventData = NotificationEventData(notificationData.pushText, notificationData.pushCategory, notificationData.analyticsParams)
        // This blocks the calling thread until the user id has been fetched, because the event key
        // depends on it.
        val keyValue = runBlocking { handler.environment.fetchUserId() }
        // A known user id becomes a custom key built from its string form; when there is no id,
        // the shared PushKey is used.
        val keyValueType: EventKey = if (keyValue != null) {
            EventKey.Custom(keyValue.toString())
        } else {
            PushKey
        }
        // Delivery is reported to both trackers before the notification is built, so it is counted
        // even when posting is skipped further down.
        handler.retenoClient.trackPushEvent(eventData, notificationData.interactionId, keyValueType)
        handler.analyticsTracker.trackEvent("push_delivered", notificationData.analyticsParams)

        val context = handler.context
        val channelName = context.getString(2131887091)
        val channelDescription = context.getString(2131886204)
        // Creating a channel whose id already exists does not add a second channel, so this step
        // can repeat on every message.
        val channel = NotificationChannel("promotion_channel", channelName, NotificationManager.IMPORTANCE_DEFAULT)
        channel.description = channelDescription
        NotificationManagerCompat.from(context).createNotificationChannel(channel)

        val builder = NotificationCompat.Builder(context, "promotion_channel")
        val intent = Intent(context, SplashActivity::class.java)
        intent.putExtra(
            "arg_notification_data",
            Json.encodeToString(PushNotificationData.serializer(), notificationData)
        )
        // Using the notificationId as the request code keeps the PendingIntents of different
        // notifications apart; FLAG_IMMUTABLE stops the sender from filling in the intent.
        val pendingIntent = PendingIntent.getActivity(context, notificationId, intent, PendingIntent.FLAG_IMMUTABLE)

        val notification = builder
            .setSmallIcon(2131231213)
            .setContentTitle(notificationData.pushTitle)
            .setContentText(notificationData.pushText)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .build()

        val notificationManager = NotificationManagerCompat.from(context)
        // Before API 33, posting needs no runtime permission; from API 33 on, if
        // POST_NOTIFICATIONS is not granted, the notification is tracked but not shown.
        if (Build.VERSION.SDK_INT < 33 ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            notificationManager.notify(notificationId, notification)
        }
    }

    override fun onNewToken(token: String) {
        // Registration runs as a coroutine so that onNewToken returns at once; the launcher
        // receives the service as its context.
        coroutineScope.launch {
            RegisterPushTokenLauncher(this@CloudMessageService, token).run()
        }
    }

}
