/*
 * Wraps a billing product in a list item whose kind, in-app or subscription, fixes the product's
 * type.
 */
package app.purchase

import billing2.Product

sealed class PurchaseItem {
    abstract val product: Product

    data class InAppProductItem(override val product: Product.InAppProduct) : PurchaseItem()

    data class SubscriptionItem(override val product: Product.Subscription) : PurchaseItem()
}
