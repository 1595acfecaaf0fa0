package app.data.store

import app.purchase.domain.DomainProduct

/**
 * A store purchase as the unlock analytics report it (UnlockAnalytics.logPurchase): the product
 * bought, its purchase token (sent only as an MD5 hash) and the store's order id.
 */
data class StoredEntity(
    val product: DomainProduct,
    val purchaseToken: String,
    val orderId: String?,
)
