package promo

import Rj.v_2
import app.navigation.compose.NavController2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

internal class CollectPaywallEffect(
    private val flow: Flow<Boolean?>,
    private val enabled: Boolean,
    private val navController: NavController2,
    private val viewModel: PromoViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // When enabled, the flow passes through v_2.w before collection; otherwise it is collected
        // unchanged.
        val f = if (enabled) v_2.w(flow) else flow

        // Suspends until the flow completes. The scope parameter is not used.
        f.collect(
            collector = PaywallCollector(
                navController = navController,
                viewModel = viewModel
            )
        )
    }
}
