/*
 * Holds the payment screen's Compose state and answers the PaywallView calls. launchBillingUpdates
 * must run before the lists or loading flags mean anything. It hands this object to collectors of
 * the view model's product, purchase state, purchase event and connection event flows. Until then
 * the lists are empty and nothing is selected. User actions go the other way: each one logs
 * analytics, then calls the view model or the close listener.
 */
package app.billing.purchase

import android.content.Context
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.analytics.unlock.UnlockAnalytics
import app.billing4.PaymentViewModel
import app.purchase.PurchaseItem
import app.purchase.PurchaseItem.InAppProductItem
import app.purchase.PurchaseItem.SubscriptionItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import onboarding.ui2.CtaInfo
import onboarding4.ScreenData

/**
 * PaymentScreenState: Holds the runtime state for the payment/purchase screen
 *
 * It manages mutable state (loading, selected product, product lists) and
 * handles screen interactions like purchase clicks and dismissals.
 * 
 * This is the screen's "bridge" between the view model and the composable UI.
 * All state that needs to persist across recompositions lives here.
 */
class PaymentScreenState(
    private val viewModel: PaymentViewModel,
    val analyticsTracker: UnlockAnalytics,
    private val paymentScreenData: ScreenData,
    val isCompact: Boolean,
    internal val purchaseCallback: PurchaseCallbackHolder,
    internal val restorePurchasesCallback: RestoreCallbackHolder,
    internal val context: Context,
    private val onCloseClickListener: () -> Unit,
    private val paymentVideoInfo: VideoSource,
    private val navBarInfo: NavBarInfo,
    val screenId: String? = null,
    val ctaInfo: CtaInfo? = null,
) : PaywallView {

    /**
     * Both flags are Compose state, so readers of isLoading recompose when either one changes.
     * isLoading is true while either flag is set.
     */
    var isPurchaseInProgress by mutableStateOf(false)
    var isRestoreInProgress by mutableStateOf(false)

    /**
     * Exposed as raw MutableState so module code can replace the lists. Both start empty.
     */
    internal val inAppProductsState = mutableStateOf<List<InAppProductItem>>(emptyList())
    internal val subscriptionsState = mutableStateOf<List<SubscriptionItem>>(emptyList())
    internal val selectedProductState = mutableStateOf<PurchaseItem?>(null)
    val selectedProduct: PurchaseItem? get() = selectedProductState.value
    
    fun setSelectedProduct(purchaseItem: PurchaseItem) {
        selectedProductState.value = purchaseItem
    }

    /**
     * Uses the nav bar title unless it is blank. For example, "  " falls back to the string
     * resource.
     */
    val titleText: String by derivedStateOf {
        navBarInfo.title.takeIf { it.isNotBlank() }
            ?: context.getString(2131886914)
    }

    /**
     * Connects billing, hands the screen's products to the view model and
     * starts collecting the view model's flows in [scope].
     */
    fun launchBillingUpdates(scope: CoroutineScope) {
        scope.launch {
            // Null product details are filtered out, so the collector only receives loaded values.
            viewModel.productDetails.filterNotNull().collect(ProductListCollector(this@PaymentScreenState))
        }
        viewModel.startConnection()
        // Screen data with no product list loads an empty list.
        viewModel.loadProducts((paymentScreenData as ScreenData).products ?: emptyList())
        scope.launch {
            viewModel.purchaseState.collect(LoadingStateCollector(this@PaymentScreenState))
        }
        scope.launch {
            viewModel.purchaseEvents.collect(PurchaseEventCollector(this@PaymentScreenState))
        }
        scope.launch {
            viewModel.connectionEvents.collect(RestoreResultCollector(this@PaymentScreenState))
        }
    }

    override fun dismiss() {
        // With no selected product, nothing is logged or refreshed.
        val selected = selectedProduct ?: return
        // The selected product's id is used both as the logged sku and as the id the view model
        // refreshes.
        val purchaseSku = selected.product.productId
        analyticsTracker.logContinueClick(purchaseSku, emptyMap())
        viewModel.refreshProduct(purchaseSku)
    }

    override fun showLoading() {
        val additionalParams = emptyMap<String, Any>()
        // On duplicate keys the later map wins. For example, a "screen" entry in defaultParams
        // overrides the tracker's screenName.
        val params = mapOf("screen" to analyticsTracker.screenName) +
            analyticsTracker.defaultParams + additionalParams
        analyticsTracker.analyticsManager.trackEvent("unlock_any__restore__click", params)
        // The restore click is logged before the view model queries existing purchases.
        viewModel.queryPurchases()
    }

    override fun getViewState(): VideoSource = paymentVideoInfo

    override fun isLoading(): Boolean = isPurchaseInProgress || isRestoreInProgress

    override fun getTitle(): String = titleText

    override fun getHistory(): List<InAppProductItem> = inAppProductsState.value
    override fun getItems(): List<SubscriptionItem> = subscriptionsState.value

    override fun getPurchaseOption(): NavBarInfo = navBarInfo

    override fun refresh() {
        analyticsTracker.logSkipClick()
        onCloseClickListener()
    }

    override fun updateButtons(visibility: Boolean, isRestore: Boolean) {
        // Only a change to visible is logged. Each config key is prefixed, so "video" becomes
        // "screen_config.video". Missing screen data sends empty params and no products.
        if (visibility) {
            // Build analytics params from screen data
            val screenData = paymentScreenData as ScreenData?
            val params = screenData
                ?.toVideoParams()
                ?.let { map ->
                    map.mapKeys { "screen_config.${it.key}" }
                } ?: emptyMap()
            
            val products = screenData?.products.orEmpty()
            analyticsTracker.logConfigScreen(params, isRestore, products)
        }
        // Hiding the buttons marks a restore as in progress and showing them clears it, so
        // isLoading follows visibility inversely.
        isRestoreInProgress = !visibility
    }
}
