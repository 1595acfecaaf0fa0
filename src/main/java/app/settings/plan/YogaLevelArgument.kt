/*
 * Defines the navigation route for picking a fitness level, carried as an ExperienceLevel key in a
 * string argument and resolved before FitnessLevelPicker is shown. The chosen level is returned
 * through encodeResult, which writes its key, and loadResult, which maps the key back, so the two
 * must stay inverse.
 */
package app.settings.plan

import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavController
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavType
import app.gender.ExperienceLevel
import app.navigation.compose.NavRoute
import app.navigation.compose.ResultObserver
import app.ui.connectivity.ComposableRouteContent
import app.ui.components.navArgument

class YogaLevelArgument : NavRoute.ArgumentRoute(route = "plan_settings_fitness_level"), ResultObserver, ComposableRouteContent {
    override fun navArguments(): List<NamedNavArgument> {
        return listOf(
            navArgument("arg_yoga_level") { type = NavType.StringType },
        )
    }

    @Composable
    override fun NavBackStackEntry.Content() {
        // Throws when the argument is missing or names no known level.
        arguments?.getString("arg_yoga_level")
            ?.let { extra ->
                ExperienceLevel.entries.firstOrNull { it.key == extra }
            }
            ?.let { level ->
                FitnessLevelPicker( // plan4: the level goes back to the settings page
                    level,
                )
            }
            ?: throw IllegalStateException("arg_yoga_level should be provided")
    }

    override fun loadResult(result: String): Any {
        // Unknown keys throw here instead of being dropped.
        return ExperienceLevel.entries.firstOrNull { it.key == result }
            ?: throw IllegalStateException("unknown fitness level $result")
    }

    override fun encodeResult(result: Any?): String {
        return (result as ExperienceLevel).key
    }

    companion object {
        val PLAN_YOGA_LEVEL = YogaLevelArgument()
    }
}
