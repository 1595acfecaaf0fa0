/*
 * Defines a navigation route named plan_complete_screen whose argument is a PlanStatsInfoModel,
 * serialized with its kotlinx serializer. When the route is shown, Content decodes that argument
 * from the back stack entry and renders PlanStatsScreen with it.
 */
package app.plan3

import androidx.navigation.NavBackStackEntry as j_2
import androidx.compose.runtime.Composable
import app.navigation.compose.NavRoute
import app.navigation.compose.TypedArgType
import app.ui.connectivity.ComposableRouteContent
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.serializer
import screens2.PlanStatsScreens.PlanStatsScreen
import ui.complete.PlanStatsInfoModel

@OptIn(InternalSerializationApi::class)
object PlanDurationSettings :
    NavRoute.SerializableRoute<PlanStatsInfoModel>(
        "plan_complete_screen",
        TypedArgType(PlanStatsInfoModel::class.serializer())
    ),
    ComposableRouteContent {
    @Composable
    override fun j_2.Content() {
        val decoded = decodeArgs(this)
        PlanStatsScreen(decoded)
    }
}
