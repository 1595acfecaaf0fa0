/*
 * Reads the notification schedule once and lists every scheduled alarm as a text row. Exact alarms
 * show one due time, range alarms show a from–to window, and both show their allow-while-idle
 * flag. A cold flow wraps collectSchedules over the preference flow. first() takes the first
 * schedule it emits and stops collecting, so the rows do not update afterwards.
 */
package app.debugmenu3

import android.content.Context
import app.notification.DebugPrefs
import app.notification.PrefsSelector
import app.notification.NotificationScheduleInfo
import app.notification.collectSchedules
import app.ui7.PrefFlow
import app.util2.DateFormats
import debugmenu.DebugMenuScope
import debugmenu.Screen
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import java.time.Instant
import java.time.ZoneId

class NotificationsSection(
    private val prefsManager: DebugPrefs
) : Screen(id = ID, title = "Notifications") {
    override suspend fun populate(menu: DebugMenuScope, context: Context) {
        val selector = PrefsSelector(prefsManager, 2)
        val schedule = flow<NotificationScheduleInfo> {
            // The selector's result is cast to NotificationScheduleInfo inside the lambda, so any
            // other type throws while the flow is read.
            collectSchedules(
                PrefFlow(prefsManager.prefs),
                { selector(it) as NotificationScheduleInfo },
                "notifications_schedule_info"
            )
        }
        val scheduleInfo = schedule.first()
        // Epoch-millisecond trigger times are converted in the device's default zone before
        // formatting; for example, 0 in a UTC zone becomes 1970-01-01T00:00.
        scheduleInfo.exact.forEach { exactInfo ->
            val due = Instant.ofEpochMilli(exactInfo.triggerAt)
                .atZone(ZoneId.systemDefault())
                .toLocalDateTime()
                .format(DateFormats.dateTimeFormatter)
            val idloww = exactInfo.id
            menu.textItem(
                key = idloww,
                value = "\nAt: ${due}\nIgnore Doze mode: ${exactInfo.allowWhileIdle}"
            )
        }
        // Range rows convert both ends the same way as exact times.
        scheduleInfo.range.forEach { rangeInfo ->
            val fromTime = Instant.ofEpochMilli(rangeInfo.triggerFrom)
                .atZone(ZoneId.systemDefault())
                .toLocalDateTime()
                .format(DateFormats.dateTimeFormatter)
            val toTime = Instant.ofEpochMilli(rangeInfo.triggerTo)
                .atZone(ZoneId.systemDefault())
                .toLocalDateTime()
                .format(DateFormats.dateTimeFormatter)
            menu.textItem(
                key = rangeInfo.id,
                value = "\nFrom: $fromTime\nTo:      $toTime\nIgnore Doze mode: ${rangeInfo.allowWhileIdle}"
            )
        }
    }
    private companion object {
        const val ID = "notifications"
    }
}
