/*
 * Builds the take-screenshots debug screen. On the first build it registers two recording
 * notification channels and clears the firstTimeRecord flag in DebugPrefs. It then shows a
 * tick-time field and one button for each entry of screenshotActions. Each button runs a type-0
 * DebugMenuAction with that entry's key, so the key must also name a recorder in the controller
 * that actions is cast to.
 */
package app.debugmenu3

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import app.debugmenu.recorder.LocaleStepController
import app.debugmenu.recorder.RecorderSelection
import app.debugmenu.recorder.ScreenshotStepController
import app.notification.DebugPrefs
import debugmenu.DebugMenuScope
import debugmenu.Screen

public class TakeScreenshotsItem(
    val prefsManager: DebugPrefs,
    val actions: TakeScreenshotsActions,
    val screenshotActions: Map<String, RecorderSelection>,
) : Screen(
    id = "take_screenshots",
    title = "Take Screenshots"
) {

    override suspend fun buildContent(scope: DebugMenuScope, context: Context) = with(prefsManager) {
        // The channels are created at most once per stored flag. The flag is cleared only after
        // createNotificationChannels returns, so a throw there leaves it set for the next build.
        if (firstTimeRecord) {
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE)
                    as NotificationManager
            notificationManager.createNotificationChannels(
                listOf(
                    NotificationChannel(
                        "channel_recording",
                        "While recording",
                        NotificationManager.IMPORTANCE_LOW
                    ).apply {
                        enableLights(true)
                        setShowBadge(false)
                        enableVibration(false)
                        lockscreenVisibility = android.app.Notification.VISIBILITY_PUBLIC
                    },
                    NotificationChannel(
                        "channel_finished",
                        "Recording finished",
                        NotificationManager.IMPORTANCE_DEFAULT
                    ).apply {
                        setShowBadge(true)
                        enableVibration(false)
                        lockscreenVisibility = android.app.Notification.VISIBILITY_PUBLIC
                    }
                )
            )

            firstTimeRecord = false
        }

        // maxLength 4 caps the tick at 9999 ms; text that is no number (empty, or with other
        // characters) sets the default 500 ms.
        scope.textField(
            title = "Tick Time in ms",
            value = screenshotTickTime.toString(),
            maxLength = 4,
            onChanged = { prefsManager.screenshotTickTime = it.toLongOrNull() ?: 500L }
        )

        screenshotActions.forEach {
            // The when has no else branch, so it depends on RecorderSelection having only these
            // two subtypes; only the button label differs between them.
            val actionName = when (val value = it.value) {
                is LocaleStepController -> "Take Screenshots"
                is ScreenshotStepController<*> -> "Take Ob Screenshots"
            }
            // Passing this item as receiver lets DebugMenuAction reach actions and cast it to
            // DebugMenuController.
            scope.button(actionName, null) { DebugMenuAction(this@TakeScreenshotsItem, 0, it.key)() }
        }
    }
}
