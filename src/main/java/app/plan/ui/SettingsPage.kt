/*
 * Defines the navigation route for the plan settings screen, with one route string per
 * PlanScreenSource key. The route carries the source key and the active-plan flag as arguments.
 * navigate puts both into the arguments, and Content reads them back and renders ObmeTiaScreen.
 */
package app.plan.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavType
import androidx.navigation.navArgument
import app.navigation.compose.NavRoute
import app.plan5.PlanSource as PlanScreenSource
import app.ui.connectivity.ComposableRouteContent

abstract class SettingsPage(
    val source: PlanScreenSource,
) : NavRoute.ArgumentRoute(
    route = "personal_plan_settings_${source.key}",
), ComposableRouteContent {
    val sourceArgKey = "arg_source"
    val activePlanArgKey = "arg_is_active_plan"

    @Composable
    override fun NavBackStackEntry.Content() {
        // The local source shadows the property and comes only from the arguments. A missing or
        // unknown key fails checkNotNull with IllegalStateException and the message below.
        val source = checkNotNull(
            arguments?.getString(sourceArgKey)?.let { key -> PlanScreenSource.values().find { it.key == key } },
        ) { "$sourceArgKey should be provided" }

        ObmeTiaScreen(
            source = source,
            isActivePlan = requireNotNull(arguments?.getBoolean(activePlanArgKey)),
        )
    }

    override fun navArguments(): List<NamedNavArgument> = listOf(
        navArgument(name = sourceArgKey) { type = NavType.StringType },
        navArgument(name = activePlanArgKey) { type = NavType.BoolType },
    )

    fun navigate(navController: NavController, isActivePlan: Boolean) {
        navigateWithArgs(
            navController,
            arrayOf(
                sourceArgKey to source.key,
                activePlanArgKey to isActivePlan,
            ),
        )
    }
}
