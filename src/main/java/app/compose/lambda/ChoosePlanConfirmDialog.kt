/*
 * Defines the navigation route for the plan confirmation dialog, whose argument is typed by a
 * PlanScreenSource serializer; when the route's back stack entry is displayed, the decoded
 * argument is passed to ConfirmContent.
 */
package app.compose.lambda

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.analytics.plan.PlanScreenSource
import app.navigation.compose.NavRoute
import app.navigation.compose.TypedArgType
import app.ui.connectivity.ComposableRouteContent
import kotlinx.serialization.serializer

object ChoosePlanConfirmDialog : NavRoute.SerializableRoute<PlanScreenSource>(
    path = "choose_plan_confirm_dialog",
    argType = TypedArgType(serializer<PlanScreenSource>())
), ComposableRouteContent {

    @Composable
    override fun NavBackStackEntry.Content() {
        ConfirmContent(decodeArgs())
    }
}
