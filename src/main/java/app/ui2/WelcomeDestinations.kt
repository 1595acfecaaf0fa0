package app.ui2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.material.navigation.bottomSheet
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.course.NotificationsRationaleScreen
import app.main.nav.ComposableRouteA
import app.navigation.compose.LocalNavBackStackEntry
import app.navigation.compose.NavRoute
import app.ui.connectivity.ComposableRouteContent
import dialog.bottomsheet.TimePickerDialogDestination
import marketing.promotion.SetReminderScreen

/**
 * The summer-body welcome and the screens it leads to: the reminder set-up, the notifications
 * rationale and the time picker sheet.
 */
fun NavGraphBuilder.welcomeDestinations() {
    screen(SummerBodyWelcomeScreen)
    screen(SetReminderScreen)
    screen(NotificationsRationaleScreen)
    bottomSheet(TimePickerDialogDestination.route(), TimePickerDialogDestination.arguments, TimePickerDialogDestination.deepLinks) { entry ->
        CompositionLocalProvider(LocalNavBackStackEntry provides entry) {
            with(TimePickerDialogDestination) { entry.Content() }
        }
    }
}

/** Registers [route], drawn by its own Content, as a screen of the graph. */
@Suppress("UNCHECKED_CAST")
private fun <R> NavGraphBuilder.screen(route: R) where R : NavRoute, R : ComposableRouteContent =
    composable(route.route(), route.arguments, route.deepLinks,
        content = ComposableRouteA(route) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit)
