/*
 * Collects a flow of arbitrary values into a RouteCollector built from the navigation controller
 * and the paywall start destination. It suspends for as long as the flow runs.
 */
package promo

import kotlinx.coroutines.flow.conflate
import app.navigation.compose.NavController2
import app.paywall.model.StartDestinationPaywall
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

internal class NavigatePaywallEffect(
    private val flow: Flow<Any?>,
    private val enabled: Boolean,
    private val navController: NavController2,
    private val destination: StartDestinationPaywall
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // With enabled set, conflate lets a busy collector skip straight to the newest value
        // instead of buffering every emission.
        val f = if (enabled) flow.conflate() else flow

        f.collect(
            RouteCollector(
                navController,
                destination
            )
        )
    }
}
