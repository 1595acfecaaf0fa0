/*
 * Defines the navigation route for choosing problem zones, passing a list of BodyArea values as
 * one comma-joined string of their keys. The route parses that string for ReminderDaysRow, and
 * encodeResult and loadResult use the same comma format to return the edited list.
 */
package app.settings.plan

import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavController
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavType
import app.gender.BodyArea
import app.navigation.compose.NavRoute
import app.navigation.compose.ResultObserver
import app.ui.connectivity.ComposableRouteContent
import app.ui.components.navArgument

class ProblemZonesArgument : NavRoute.ArgumentRoute(route = "plan_settings_problem_zones"), ResultObserver, ComposableRouteContent {
    override fun navArguments(): List<NamedNavArgument> {
        return listOf(
            navArgument("arg_problem_zones") { type = NavType.StringType },
        )
    }

    @Composable
    override fun NavBackStackEntry.Content() {
        // Keys that match no BodyArea are dropped rather than rejected; only a missing argument
        // throws.
        arguments?.getString("arg_problem_zones")
            ?.let { extra ->
                ReminderDaysRow(
                    extra.split(",")
                        .mapNotNull { zone -> BodyArea.entries.firstOrNull { it.key == zone } },
                )
            }
            ?: throw IllegalStateException("arg_problem_zones should be provided")
    }

    override fun loadResult(result: String): Any {
        // Tolerant of unknown keys, unlike the single-value routes: a two-key string whose second
        // key is unknown yields a one-element list.
        return result.split(",")
            .mapNotNull { zone -> BodyArea.entries.firstOrNull { it.key == zone } }
    }

    override fun encodeResult(result: Any?): String {
        return (result as List<BodyArea>).joinToString(",") { it.key }
    }

    companion object {
        val PROBLEM_ZONES = ProblemZonesArgument()
    }
}
