/*
 * Wraps a Play Billing purchase with its products. The token, package and acknowledgement are read
 * straight from the wrapped purchase. The two subclasses differ only in isSubscription.
 */
package purchases

import billing2.Product
import com.android.billingclient.api.Purchase

/** A Play purchase with the products it holds (BillingManager2.queryAllPurchases). */
sealed class Purchase2(
    val purchase: Purchase,
    val products: List<Product>,
) {
    abstract val isSubscription: Boolean

    val purchaseToken: String get() = purchase.purchaseToken
    val packageName: String get() = purchase.packageName
    val acknowledged: Boolean get() = purchase.isAcknowledged
    /**
     * first() throws NoSuchElementException on an empty list, so product may only be read when
     * products holds at least one entry.
     */
    val product: Product get() = products.first()

    class Subscription(purchase: Purchase, products: List<Product>) : Purchase2(purchase, products) {
        override val isSubscription: Boolean get() = true
    }

    class InApp(purchase: Purchase, products: List<Product>) : Purchase2(purchase, products) {
        override val isSubscription: Boolean get() = false
    }
}
