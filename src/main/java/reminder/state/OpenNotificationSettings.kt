/*
 * Action to open notification settings, carrying the current enabled status and an optional
 * channel id.
 */
package reminder.state

data class OpenNotificationSettings(
    val areNotificationsEnabled: Boolean,
    val channelId: String?,
) : ReminderAction
