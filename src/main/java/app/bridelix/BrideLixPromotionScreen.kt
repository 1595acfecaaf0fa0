/*
 * Registers the promotion destination under "first_workout_promotion_screen" with
 * BrideLixPromotionArguments as its typed argument. It renders the destination by mapping the
 * decoded key to a PlanType.
 */
package app.bridelix

import app.ui.connectivity.ComposableRouteContent
import app.navigation.compose.SerializableRoute
import app.navigation.compose.TypedArgType
import app.ui6.PlanScreen
import app.navigation.PlanType
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import kotlinx.serialization.serializer

object BrideLixPromotionScreen :
    SerializableRoute<BrideLixPromotionArguments>(
        "first_workout_promotion_screen",
        argType = TypedArgType(serializer<BrideLixPromotionArguments>()),
    ),
    ComposableRouteContent {
    @Composable
    override fun NavBackStackEntry.Content() {
        val arguments = decodeArgs()
        PlanScreen(
            PlanType.values().find { it.key == arguments.planTypeKey }
                ?: error("planTypeKey should be provided"),
        )
    }
}
