/*
 * Handles one-shot reminder actions in a suspend function. Navigation actions go to the navigator,
 * success messages go to the snackbar controller, and notification-settings requests become a
 * system settings intent started from the given context. Any ReminderAction outside these three
 * cases matches no branch and has no effect.
 */
package app.reminders

import android.content.Context
import android.content.Intent
import android.provider.Settings
import app.ui.snackbar.SnackbarController
import app.navigation.compose.NavController2
import reminder.state.ReminderAction
import reminder.state.NavigateToDestination
import reminder.state.OpenNotificationSettings
import reminder.state.ShowSuccessToast
import kotlin.Unit

internal class OpenNotificationSettingsContinuation(
    private val navigator: NavController2,
    private val resultSink: SnackbarController,
    private val context: Context,
) : suspend (ReminderAction) -> Unit {
    override suspend fun invoke(event: ReminderAction) {
        when (event) {
            is NavigateToDestination -> event.destination.navigate(navigator)
            is OpenNotificationSettings -> {
                val channelId = event.channelId
                // The per-channel screen is used only when there is a channel id and notifications
                // are enabled. A null id or disabled notifications opens the app-level screen.
                val openChannel = channelId != null && event.areNotificationsEnabled

                val action = if (openChannel) {
                    Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS
                } else {
                    Settings.ACTION_APP_NOTIFICATION_SETTINGS
                }

                // NEW_TASK lets the activity start from a Context that may not be an Activity.
                val intent = Intent(action)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, "net.beginners.weight.loss.workout.women.yoga.go")

                if (openChannel) {
                    intent.putExtra(Settings.EXTRA_CHANNEL_ID, channelId)
                }

                context.startActivity(intent)
            }

            is ShowSuccessToast -> resultSink.showSuccess(event.message)
        }
    }
}
