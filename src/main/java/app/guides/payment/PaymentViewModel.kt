/*
 * Holds state for the guides payment screen. It turns billing product details into an in-app
 * product list and checks whether tips and products are both present. It merges that check with
 * two loading states into one flag. Its tracking calls suspend until analyticsDeferred is
 * completed, which ScreenEventLambda does once screen data is known.
 */
package app.guides.payment

import analytics.AnalyticsManager
import androidx.lifecycle.Lifecycle
import app.analytics.unlock.UnlockAnalytics
import app.billing4.BaseViewModel
import app.billing4.LifecycleProvider
import app.billing4.PaymentViewModel as BillingPaymentViewModel
import app.onboarding3.GuidesViewModel
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import onboarding4.ScreenData

class PaymentViewModel(
    val analyticsManager: AnalyticsManager,
    val billingViewModel: BillingPaymentViewModel,
    val guidesPaymentViewModel: GuidesViewModel,
    private val lifecycle: Lifecycle
) : BaseViewModel(), LifecycleProvider {
    /**
     * Null product details are skipped, so the value starts as an empty list and then keeps the
     * last list received. The list is collected eagerly in the guides view model's scope.
     */
    val products = billingViewModel.productDetailsState
        .filterNotNull()
        .map { it.inAppProducts }
        .stateIn(guidesPaymentViewModel.state.scope, SharingStarted.Eagerly, emptyList())
    val guidesState = MutableStateFlow<Any?>(null)
    val paymentState = MutableStateFlow<Any?>(null)
    /**
     * This is true only when both lists are non-empty. For example, before billing details arrive
     * the product list is empty, so this is false.
     */
    val combined = combine(guidesPaymentViewModel.tipState, products) { tipState, inAppProducts ->
        tipState.isNotEmpty() && inAppProducts.isNotEmpty()
    }
    /**
     * This is true if billing is loading, or guides are loading, or tips or products are still
     * missing.
     */
    val isLifetimeOwned = combine(
        billingViewModel.state.isLoading(),
        guidesPaymentViewModel.state.isLoading(),
        combined.map { !it }
    ) { values -> values.any { it } }
    /**
     * Both tracking methods wait on this, so they log nothing until it is completed.
     */
    val analyticsDeferred = CompletableDeferred<UnlockAnalytics>()

    override fun getLifecycle(): Lifecycle {
        return lifecycle
    }

    suspend fun trackScreenConfig(paying: Boolean, screenData: ScreenData?, tipState: List<Any?>) {
        // Each key gets a prefix; for example, key "title" becomes "screen_config.title". A null
        // screenData gives an empty map.
        val screenConfigParams = screenData?.getScreenData()
            ?.map { (key, value) -> "screen_config.$key" to value }
            ?.toMap()
            ?: emptyMap()
        analyticsDeferred.await().logScreenConfig(screenConfigParams, paying, tipState)
    }

    suspend fun trackScreenView() {
        analyticsDeferred.await().logScreenLoad(isLoaded = true)
    }
}
