/*
 * When refresh is false, starts a product load unless one is already flagged as running, and
 * launches a child coroutine that feeds purchase events into the onboarding view model. In every
 * case it then suspends until the paywall state's items form a non-empty list and hands the
 * cheapest item to setProducts.
 */
package app.onboarding.paywall

import androidx.compose.runtime.snapshotFlow
import app.billing4.PaymentViewModel
import app.billing.purchase.PaywallState
import onboarding6.OnboardingViewModel
import app.viewmodel.launchSafely
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlin.coroutines.EmptyCoroutineContext

class ProductsSuspendLambda(
    private val refresh: Boolean,
    private val scope: OnboardingViewModel,
    private val viewModel: PaymentViewModel,
    private val products: PaywallState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        if (refresh.not()) {
            // The `!= true` test avoids a second loadProducts while a load is flagged as running.
            if (scope.loadingState.isLoadingFlow.value != true) {
                scope.launchSafely {
                    scope.loadProducts()
                }
            }
            val events = viewModel.purchaseEvents
            // launch returns at once, so the wait below runs alongside this child; the child runs
            // in the caller's scope and, with refresh false, forwards every event without
            // de-duplication.
            coroutineScope.launch(
                EmptyCoroutineContext,
                block = ReloadSuspendLambda(events.asSharedFlow(), false, scope)
            )
        }
        // Waits for the first non-empty product list and selects its cheapest entry.
        val bestProduct = LowestPriceFlow(NonEmptyListFlow(snapshotFlow { products.items })).first()
        // Runs once per invocation, because first() stops collecting after the first value.
        products.setProducts(bestProduct)
    }
}
