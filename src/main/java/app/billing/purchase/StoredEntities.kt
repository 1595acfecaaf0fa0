package app.billing.purchase

import app.data.store.StoredEntity
import app.purchase.toDomainItem
import purchases.Purchase2
import purchases.PurchaseData
import purchases.SubscriptionPurchase

/**
 * A bought purchase (PurchaseSuccess.purchase: BillingRepository.buildPurchaseResult makes a
 * SubscriptionPurchase or a PurchaseData) as the unlock analytics report it.
 */
internal fun Any.toStoredEntity(): StoredEntity = when (this) {
    is SubscriptionPurchase -> StoredEntity(subscription.toDomainItem(), purchaseToken, orderId)
    is PurchaseData -> StoredEntity(inAppProduct.toDomainItem(), purchaseToken, orderId)
    else -> throw IllegalArgumentException("Not a purchase: $this")
}

/** A restored Play purchase (its first product) as the unlock analytics report it. */
internal fun Purchase2.toStoredEntity(): StoredEntity =
    StoredEntity(product.toDomainItem(), purchaseToken, purchase.orderId)
