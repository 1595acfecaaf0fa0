package purchases

import billing2.Product

/**
 * A store purchase of a subscription.
 */
data class SubscriptionPurchase(
    val purchaseToken: String,
    val orderId: String,
    val acknowledged: Boolean,
    val packageName: String,
    val purchaseTime: Long,
    val itemCount: Int,
    val isAutoRenewing: Boolean,
    val subscription: Product.Subscription,
)
