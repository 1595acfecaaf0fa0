package purchases

import billing2.Product

/**
 * A store purchase of a one-time product.
 */
data class PurchaseData(
    val purchaseToken: String,
    val orderId: String,
    val acknowledged: Boolean,
    val packageName: String,
    val purchaseTime: Long,
    val itemCount: Int,
    val isAutoRenewing: Boolean,
    val inAppProduct: Product.InAppProduct,
)
