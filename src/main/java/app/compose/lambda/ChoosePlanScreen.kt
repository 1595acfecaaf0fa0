package app.compose.lambda

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.analytics.plan.PlanScreenSource
import app.navigation.compose.NavRoute
import app.navigation.compose.TypedArgType
import app.ui.connectivity.ComposableRouteContent
import kotlinx.serialization.serializer

/**
 * Uses the same PlanScreenSource argument type as the confirm dialog route and passes the decoded
 * value to ZenveTecScreen.
 */
object ChoosePlanScreen : NavRoute.SerializableRoute<PlanScreenSource>(
    path = "\u0441hoose_plan_screen",
    argType = TypedArgType(serializer<PlanScreenSource>())
), ComposableRouteContent {

    @Composable
    override fun NavBackStackEntry.Content() {
        ZenveTecScreen(decodeArgs())
    }
}
