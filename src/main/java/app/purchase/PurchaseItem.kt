package app.purchase

import billing2.Product

/**
 * Each case pairs with its matching Product subtype, so product narrows per case.
 */
internal sealed class PurchaseItem {
    abstract val product: Product

    data class InAppProduct(override val product: Product.InAppProduct) : PurchaseItem()

    data class Subscription(override val product: Product.Subscription) : PurchaseItem()
}
