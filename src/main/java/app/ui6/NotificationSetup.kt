package app.ui6

import android.content.Context
import androidx.core.app.NotificationManagerCompat

/**
 * Whether the app may show notifications: the user's switch in the system settings, which on
 * Android 13+ also reflects the POST_NOTIFICATIONS grant.
 */
fun checkNotificationSetup(context: Context): Boolean =
    NotificationManagerCompat.from(context).areNotificationsEnabled()
