/*
 * A flow collector that navigates to BrideLixPromotionScreen on every emitted Unit, always passing
 * the WALL_PILATES plan key as its arguments.
 */
package app.main.nav

import androidx.navigation.NavController
import app.bridelix.BrideLixPromotionArguments
import app.bridelix.BrideLixPromotionScreen
import app.navigation.PlanType
import app.navigation.compose.NavRoute
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.coroutineContext

class PlanNavigationCollector(val navController: NavController) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        // Cancellation is checked first, so an emission that arrives after the collector's
        // coroutine is cancelled throws instead of navigating.
        coroutineContext.ensureActive()
        val planTypeKey = PlanType.WALL_PILATES.key
        NavRoute.SerializableRoute.navigate(
            BrideLixPromotionScreen,
            navController,
            BrideLixPromotionArguments(planTypeKey)
        )
    }
}
