/*
 * Event reporting that reminders are set, carrying a message resource and a time.
 */
package app.marketing.reminder

import androidx.annotation.StringRes
import java.time.LocalTime

data class NotificationsAreSetup(
    @StringRes val messageRes: Int,
    val time: LocalTime,
) : NotificationPermissionEvent
