/*
 * Carries out rationale effects. A Navigate effect runs its destination against the navigation
 * controller. OpenSettings starts the system notification settings page for this app.
 */
package app.course

import android.content.Context
import android.content.Intent
import android.provider.Settings
import app.navigation.compose.NavController2
import app.navigation4.Navigate
import app.navigation4.NotificationsRationaleEffect
import app.navigation4.OpenSettings

class NotificationSettingsEffect(
    private val navigator: NavController2,
    private val context: Context
) {
    operator fun invoke(event: NotificationsRationaleEffect) {
        when (event) {
            is Navigate -> event.destination.navigate(navigator)
            OpenSettings -> {
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the context is not an
                // Activity. EXTRA_APP_PACKAGE picks this package's own notification page.
                context.startActivity(
                    Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).addFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    ).putExtra(
                        Settings.EXTRA_APP_PACKAGE,
                        context.packageName
                    )
                )
            }
        }
    }
}
