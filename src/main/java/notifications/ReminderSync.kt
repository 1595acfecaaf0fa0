/*
 * Pushes the morning and evening training reminder settings to the RetenoClient as profile fields.
 * It loads each channel's stored or default TimeInfo and combines each enabled flag with the
 * notification permission. The times are formatted as HH:mm, and all five fields go out in one
 * updateItems call. The client is cast to RetenoClientImpl, so any other implementation makes the
 * cast throw.
 */
package notifications

import android.content.Context
import android.os.Build
import app.event.Field2
import app.gender.ProfileAttribute
import app.push.RetenoClientImpl
import app.training.channel.TrainingEveningChannel
import app.training.channel.TrainingMorningChannel
import app.ui6.hasNotificationPermission
import client.RetenoClient
import model.items.ItemList
import java.time.format.DateTimeFormatter
import preferences.StrategyInfo

class ReminderSync(
    private val retenoClient: RetenoClient,
    private val notificationList: ItemList,
    private val context: Context) {

    suspend fun syncReminderSettings() {
        // first() needs a TrainingMorningChannel in the list, and the cast needs its loaded info
        // to be a TimeInfo.
        val morningStrategyInfo = notificationList.list.filterIsInstance<TrainingMorningChannel>().first()
            .loadOrDefault() as StrategyInfo.TimeInfo

        val eveningStrategyInfo = notificationList.list.filterIsInstance<TrainingEveningChannel>().first()
            .loadOrDefault() as StrategyInfo.TimeInfo

        // Gives two-digit 24-hour time, so 7:05 pm becomes "19:05".
        val formatter = DateTimeFormatter.ofPattern("HH:mm")

        // Before Android 13 there is no runtime notification permission, so it counts as granted.
        val notificationPermissionsEnabled = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.hasNotificationPermission()
        } else true

        // Sent as "true" or "false". A reminder reads as off whenever the permission is missing,
        // even if it is enabled.
        val morningReminder = (morningStrategyInfo.enabled && notificationPermissionsEnabled).toString()
        val eveningReminder = (eveningStrategyInfo.enabled && notificationPermissionsEnabled).toString()

        val fields = listOf(
            Field2(ProfileAttribute.PUSH_SENDER, "crm"),
            Field2(ProfileAttribute.MORNING_REMINDER, morningReminder),
            Field2(ProfileAttribute.MORNING_REMINDER_TIME, morningStrategyInfo.time.format(formatter)),
            Field2(ProfileAttribute.EVENING_REMINDER, eveningReminder),
            Field2(ProfileAttribute.EVENING_REMINDER_TIME, eveningStrategyInfo.time.format(formatter))
        )

        (retenoClient as RetenoClientImpl).updateItems(fields)
    }

    companion object
}
