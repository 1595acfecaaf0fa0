package app.billing.purchase

import android.content.Context
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import app.purchase.PurchaseItem
import app.purchase.PurchaseItem.InAppProductItem
import app.purchase.PurchaseItem.SubscriptionItem

/**
 * PreviewPaymentScreenState: Lightweight screen state for Compose previews
 * 
 * This allows us to preview payment screen UI without needing actual billing infrastructure.
 * All methods are no-ops since this is just for UI review.
 */
class PreviewPaymentScreenState(
    private val context: Context,
    private val navBarInfo: NavBarInfo,
    private val paymentVideoInfo: VideoSource,
    private val inAppProductItems: List<InAppProductItem>,
    private val subscriptionItems: List<SubscriptionItem>,
    selectedProduct: PurchaseItem?,
    private val isBusy: Boolean
) : PaywallView {

    override fun dismiss() {}
    override fun showLoading() {}
    override val viewState: VideoSource get() = paymentVideoInfo
    /**
     * isBusy is fixed at construction, so the loading flag never changes in the preview.
     */
    override val isOptionsLoading: Boolean get() = isBusy

    override val purchaseOption: NavBarInfo get() = navBarInfo

    override fun refresh() {}
    override fun updateButtons(visibility: Boolean, isRestore: Boolean) {}

    private val selectedProductState = mutableStateOf<PurchaseItem?>(selectedProduct)

    /**
     * This uses the same blank-title fallback as PaymentScreenState.
     */
    override val titleText: String by derivedStateOf {
        navBarInfo.title.takeIf { it.isNotBlank() } ?: context.getString(
            2131886914,
        )
    }

    /**
     * Both lists are plain values rather than snapshot state, so they do not change after
     * construction.
     */
    override val options: List<InAppProductItem>
        get() = inAppProductItems

    override val history: List<SubscriptionItem>
        get() = subscriptionItems
}
