/*
 * Registers the notification settings route with one Long argument, arg_reminder_date. It renders
 * BrideLixNotificationSettingsRoot with that value, which DateTimeMapper converts into a
 * LocalDateTime.
 */
package app.reminder3

import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavType
import androidx.navigation.navArgument
import app.datastore2.DateTimeMapper
import app.navigation.compose.NavRoute
import app.ui.connectivity.ComposableRouteContent

object BrideLixNotificationSettingsScreen :
    NavRoute.ArgumentRoute(
        "first_workout_notification_settings_screen"
    ), ComposableRouteContent {

    /**
     * error is reached only when the entry has no argument bundle. Bundle.getLong returns 0 for an
     * absent key, and the cast throws if the mapper returns any other type.
     */
    @Composable
    override fun NavBackStackEntry.Content(): Unit = BrideLixNotificationSettingsRoot(
        arguments?.getLong("arg_reminder_date")
            ?.let { DateTimeMapper().read(it) as java.time.LocalDateTime }
            ?: error("arg_reminder_date should be provided"),
    )

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("arg_reminder_date") { type = NavType.LongType },
        )
}
