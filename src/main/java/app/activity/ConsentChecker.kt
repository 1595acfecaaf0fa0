package app.activity

import androidx.core.app.NotificationManagerCompat

/** Consent to a push contact is granted while notifications are enabled for the app. */
object ConsentChecker {
    fun isGranted(source: NotificationManagerCompat): Boolean = source.areNotificationsEnabled()
}
