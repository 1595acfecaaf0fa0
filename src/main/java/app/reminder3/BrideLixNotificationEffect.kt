/*
 * Carries out the one-off UI events from the reminder view model. Navigation destinations run
 * against the NavController held as settingsLauncher. The notification-settings event starts the
 * system app-notification settings screen. Success and error toasts go to the SnackbarController
 * held as navigator.
 */
package app.reminder3

import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.navigation.NavController
import app.events2.NavigateToDestination
import app.events2.OpenNotificationSettings
import app.events2.ShowErrorToast
import app.events2.ShowSuccessToast
import app.events2.UiEvent
import app.ui.snackbar.SnackbarController

class BrideLixNotificationEffect(
    private val settingsLauncher: NavController,
    private val navigator: SnackbarController,
    private val context: Context
) {

    /**
     * Handles the UI events and perform the relevant action for it
     */
    suspend operator fun invoke(event: UiEvent) {
        when (event) {
            is NavigateToDestination -> {
                event.destination.navigate(settingsLauncher)
            }

            OpenNotificationSettings -> {
                // FLAG_ACTIVITY_NEW_TASK is needed because startActivity is called on a plain
                // Context, which may not be an Activity.
                context.startActivity(
                    Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                        .addFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                        ).putExtra(
                            Settings.EXTRA_APP_PACKAGE,
                            "net.beginners.weight.loss.workout.women.yoga.go",
                        )
                )
            }

            is ShowSuccessToast -> {
                navigator.showSuccess(event.message)
            }

            is ShowErrorToast -> {
                navigator.showError(event.message)
            }
        }
    }
}
