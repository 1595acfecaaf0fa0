/*
 * Defines the navigation route for editing a practice duration: the duration travels in as a
 * string argument holding its key and is resolved to a PracticeDuration before ScreenContentInner
 * is shown. Results travel back the same way, with encodeResult writing the key and loadResult
 * mapping it back, so the two must stay inverse.
 */
package app.settings.plan

import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavController
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavType
import app.consent.state.SolteBexSettings.PracticeDuration
import app.navigation.compose.NavRoute
import app.navigation.compose.ResultObserver
import app.ui.connectivity.ComposableRouteContent
import app.ui.components.navArgument

class PracticeDurationArgument : NavRoute.ArgumentRoute(route = "plan_settings_practice_duration"), ResultObserver, ComposableRouteContent {
    override fun navArguments(): List<NamedNavArgument> {
        return listOf(
            navArgument("arg_practice_duration") { type = NavType.StringType },
        )
    }

    @Composable
    override fun NavBackStackEntry.Content() {
        // Throws when the argument is absent or matches no entry's key, so callers must pass a
        // known key.
        arguments?.getString("arg_practice_duration")
            ?.let { extra ->
                PracticeDuration.entries.firstOrNull { it.key == extra }
            }
            ?.let { duration ->
                ScreenContentInner(
                    duration,
                )
            }
            ?: throw IllegalStateException("arg_practice_duration should be provided")
    }

    override fun loadResult(result: String): Any {
        return PracticeDuration.entries.firstOrNull { it.key == result }
            ?: throw IllegalStateException("unknown practice duration $result")
    }

    override fun encodeResult(result: Any?): String {
        // Throws if the result is null or is not a PracticeDuration.
        return (result as PracticeDuration).key
    }

    companion object {
        val PLAN_PRACTICE_DURATION = PracticeDurationArgument()
    }
}
