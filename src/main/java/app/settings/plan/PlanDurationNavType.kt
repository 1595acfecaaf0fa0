/*
 * Route for the plan duration picker, which also converts that picker's result to and from a
 * string. encodeResult writes the chosen PlanDuration's id as text. loadResult parses that text
 * and looks up the enum value with the same id. The route's Int argument arg_plan_duration chooses
 * which duration DurationPicker shows at first.
 */
package app.settings.plan

import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavController
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavType
import androidx.navigation.navArgument
import app.consent.state.SolteBexSettings
import app.navigation.compose.ResultObserver
import app.ui.connectivity.ComposableRouteContent
import app.navigation.compose.NavRoute

internal object PlanDurationNavType :
    NavRoute.ArgumentRoute("plan_settings_plan_duration"),
    ComposableRouteContent,
    ResultObserver {

    override fun loadResult(result: String): SolteBexSettings.PlanDuration {
        // toInt throws NumberFormatException on text that is not a number. A parsed id that
        // matches no value fails with error below.
        val id = result.toInt()
        return SolteBexSettings.PlanDuration.values().firstOrNull { it.id == id }
            ?: error("unknown plan duration $result")
    }

    override fun encodeResult(result: Any?): String {
        // The cast throws for null or for any type other than PlanDuration.
        return (result as SolteBexSettings.PlanDuration).id.toString()
    }

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("arg_plan_duration") { type = NavType.IntType }
        )

    @Composable
    override fun NavBackStackEntry.Content() {
        // With no arguments bundle the id defaults to 0, so the error below fires only when no
        // PlanDuration has the id in hand.
        val planDurationId = arguments?.getInt("arg_plan_duration") ?: 0
        val duration = SolteBexSettings.PlanDuration.values()
            .firstOrNull { it.id == planDurationId }
            ?: error("arg_plan_duration should be provided")

        DurationPicker(duration)
    }
}
