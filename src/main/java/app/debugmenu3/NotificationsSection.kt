package app.debugmenu3

import android.content.Context
import app.coroutines.FileUriFlow
import app.coroutines.toFlow
import app.notification.DebugPrefs
import app.notification.PrefsSelector
import app.notification.ScheduleFlowCollector
import app.util2.DateFormats
import debugmenu.DebugMenuScope
import debugmenu.Screen
import kotlinx.coroutines.flow.first
import java.time.Instant
import java.time.ZoneId

class NotificationsSection(
    private val prefsManager: DebugPrefs
) : Screen(id = ID, title = "Notifications") {
    override suspend fun populate(menu: DebugMenuScope, context: Context) {
        val selector = PrefsSelector(prefsManager, 2)
        val schedule = ScheduleFlowCollector(
            prefsManager.prefs,
            selector,
            "notifications_schedule_info",
            null
        )
        // first() takes a single snapshot, so the list does not refresh while shown; an empty flow
        // throws NoSuchElementException.
        val scheduleInfo = FileUriFlow(schedule).toFlow().first()
        // Trigger times are epoch milliseconds, formatted in the device's current default time
        // zone.
        scheduleInfo.exact.forEach { exactInfo ->
            val due = Instant.ofEpochMilli(exactInfo.triggerAt)
                .atZone(ZoneId.systemDefault())
                .toLocalDateTime()
                .format(DateFormats.dateTimeFormatter)
            val idloww = exactInfo.id
            // The value starts with a newline so each field sits on its own line under the id.
            menu.textItem(
                key = idloww,
                value = "\nAt: ${due}\nIgnore Doze mode: ${exactInfo.allowWhileIdle}"
            )
        }
        // Range entries show both window bounds, each converted the same way as exact times.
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
