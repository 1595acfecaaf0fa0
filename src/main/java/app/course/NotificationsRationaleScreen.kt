/*
 * Registers the rationale screen route, renders CourseScreen.Screen as its content, and turns its
 * Boolean result into a string and back.
 */
package app.course

import androidx.navigation.NavBackStackEntry
import androidx.compose.runtime.Composable
import app.navigation.compose.NavRoute
import app.navigation.compose.ResultObserver
import app.ui.connectivity.ComposableRouteContent

object NotificationsRationaleScreen : NavRoute.PathRoute("notifications_rationale_screen"), ResultObserver, ComposableRouteContent {

    @Composable
    override fun NavBackStackEntry.Content() {
        CourseScreen.Screen()
    }

    override fun loadResult(result: String): Boolean {
        // toBooleanStrict accepts only exactly "true" or "false" and throws on any other string.
        return result.toBooleanStrict()
    }

    override fun encodeResult(value: Any?): String {
        // The value must be a non-null Boolean, or the cast throws.
        return (value as Boolean).toString()
    }
}
