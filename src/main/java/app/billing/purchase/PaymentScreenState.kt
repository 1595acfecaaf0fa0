package app.billing.purchase

import android.content.Context
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.analytics.unlock.UnlockAnalytics
import app.billing4.PaymentViewModel
import app.color.PurchaseCallback
import app.color.RestorePurchasesCallback
import app.color.ScreenDataSource
import app.purchase.PurchaseItem
import app.purchase.PurchaseItem.InAppProductItem
import app.purchase.PurchaseItem.SubscriptionItem
import app.ui6.productState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asStateFlow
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
    private val paymentScreenData: ScreenDataSource,
    val isCompact: Boolean,
    private val purchaseCallback: PurchaseCallback,
    private val restorePurchasesCallback: RestorePurchasesCallback,
    private val context: Context,
    private val onCloseClickListener: () -> Unit,
    private val paymentVideoInfo: VideoSource,
    private val navBarInfo: NavBarInfo,
    val screenId: String? = null,
    val ctaInfo: CtaInfo? = null,
) : PaywallView {

    /**
     * Both flags are snapshot state, so isOptionsLoading, which reads them, triggers recomposition
     * when either one changes.
     */
    var isPurchaseInProgress by mutableStateOf(false)
    var isRestoreInProgress by mutableStateOf(false)

    private val inAppProductsState = mutableStateOf<List<InAppProductItem>>(emptyList())
    private val subscriptionsState = mutableStateOf<List<SubscriptionItem>>(emptyList())
    private val selectedProductState = mutableStateOf<PurchaseItem?>(null)
    /**
     * Stays null until productState emits a product or setSelectedProduct is called. dismiss()
     * does nothing while it is null.
     */
    val selectedProduct: PurchaseItem? get() = selectedProductState.value
    
    fun setSelectedProduct(purchaseItem: PurchaseItem) {
        selectedProductState.value = purchaseItem
    }

    /**
     * A blank or empty nav bar title falls back to the string resource.
     */
    override val titleText: String by derivedStateOf {
        navBarInfo.title.takeIf { it.isNotBlank() }
            ?: context.getString(2131886914)
    }

    /**
     * Connects billing, hands the screen's products to the view model and
     * starts collecting the view model's flows in [scope].
     */
    fun launchBillingUpdates(scope: CoroutineScope) {
        // This collector is launched before connect() and setProducts() run. Null emissions are
        // ignored, so the previous selection is kept.
        scope.launch {
            viewModel.productState.collect { product -> product?.let(::setSelectedProduct) }
        }
        viewModel.connect()
        // This cast throws ClassCastException if the source is not a ScreenData. Null products are
        // sent as an empty list.
        viewModel.setProducts((paymentScreenData as ScreenData).products ?: emptyList())
        scope.launch {
            // Each emission replaces both lists. Items that are neither SubscriptionItem nor
            // InAppProductItem are dropped.
            viewModel.productListState.asStateFlow().collect { products ->
                subscriptionsState.value = products.filterIsInstance<SubscriptionItem>()
                inAppProductsState.value = products.filterIsInstance<InAppProductItem>()
            }
        }
        scope.launch {
            viewModel.connectionEvents.collect { result -> purchaseCallback.onPurchaseResult(result) }
        }
        scope.launch {
            viewModel.purchaseEvents.collect { result -> restorePurchasesCallback.onRestoreResult(result) }
        }
    }

    /**
     * With no selection this returns before logging or refreshing anything.
     */
    override fun dismiss() {
        val selected = selectedProduct ?: return
        val purchaseSku = selected.product.productId
        analyticsTracker.logContinueClick(purchaseSku, emptyMap())
        viewModel.refreshProduct(purchaseSku)
    }

    override fun showLoading() {
        val additionalParams = emptyMap<String, Any>()
        // With map "+", the right-hand entries win on a key clash, so screenParams can override
        // "screen".
        val params = mapOf("screen" to analyticsTracker.screenName) +
            analyticsTracker.screenParams + additionalParams
        analyticsTracker.analyticsManager.logEvent("unlock_any__restore__click", params)
        viewModel.queryPurchases()
    }

    override val viewState: VideoSource
        get() = paymentVideoInfo

    override val isOptionsLoading: Boolean
        get() = isPurchaseInProgress || isRestoreInProgress

    override val options: List<InAppProductItem> by inAppProductsState
    override val history: List<SubscriptionItem> by subscriptionsState

    override val purchaseOption: NavBarInfo
        get() = navBarInfo

    override fun refresh() {
        analyticsTracker.logSkipClick()
        onCloseClickListener()
    }

    /**
     * A true value logs the config and clears the restore flag. A false value only marks a restore
     * as in progress, with no logging.
     */
    override fun updateButtons(visibility: Boolean, isRestore: Boolean) {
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
        isRestoreInProgress = !visibility
    }
}
