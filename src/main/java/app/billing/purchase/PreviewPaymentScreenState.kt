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
    override fun getViewState(): VideoSource = paymentVideoInfo
    /**
     * isBusy is fixed at construction, so the loading flag never changes in the preview.
     */
    override fun isLoading(): Boolean = isBusy

    override fun getPurchaseOption(): NavBarInfo = navBarInfo

    override fun refresh() {}
    override fun updateButtons(visibility: Boolean, isRestore: Boolean) {}

    private val selectedProductState = mutableStateOf<PurchaseItem?>(selectedProduct)

    /**
     * This uses the same blank-title fallback as PaymentScreenState.
     */
    val titleText: String by derivedStateOf {
        navBarInfo.title.takeIf { it.isNotBlank() } ?: context.getString(
            2131886914,
        )
    }

    /**
     * Both lists are plain values rather than snapshot state, so they do not change after
     * construction.
     */
    override fun getTitle(): String = titleText

    override fun getHistory(): List<InAppProductItem> = inAppProductItems

    override fun getItems(): List<SubscriptionItem> = subscriptionItems
}
