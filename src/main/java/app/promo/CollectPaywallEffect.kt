/*
 * Collects a flow of nullable Booleans into one PaywallCollector tied to the given navigation
 * controller and view model. It suspends until the flow completes or the calling coroutine is
 * cancelled.
 */
package promo

import kotlinx.coroutines.flow.conflate
import app.navigation.compose.NavController2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

internal class CollectPaywallEffect(
    private val flow: Flow<Boolean?>,
    private val enabled: Boolean,
    private val navController: NavController2,
    private val viewModel: PromoViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // When enabled, the flow passes through conflate() before collection; otherwise it is collected
        // unchanged.
        val f = if (enabled) flow.conflate() else flow

        // One collector instance handles every emission of this call. A true value pops the back
        // stack, and anything else starts the promo task.
        f.collect(
            collector = PaywallCollector(
                navController = navController,
                viewModel = viewModel
            )
        )
    }
}
