/*
 * Fetches in-app and subscription product details for the same IDs through the repository's
 * billing manager and combines them into one Products value. Both queries start as async children
 * of the caller's scope before either is awaited, so they run concurrently.
 */
package app.billing4

import app.billing3.BillingManager2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import billing2.Product

class LoadProductsAndPurchases(
    private val paymentHelper: BillingRepository,
    private val productIds: Set<String>
) {
    suspend operator fun invoke(scope: CoroutineScope): BillingRepository.Products {
        val productDetailsDeferred = scope.async {
            (paymentHelper.billingManager as BillingManager2).queryInAppProducts(productIds)
        }

        val subscriptionDetailsDeferred = scope.async {
            (paymentHelper.billingManager as BillingManager2).querySubscriptionProducts(productIds)
        }

        // Waiting on the in-app list first does not hold up the subscription query, which is
        // already running.
        val productsList = productDetailsDeferred.await()
        val subscriptionList = subscriptionDetailsDeferred.await()
        @Suppress("UNCHECKED_CAST")
        return BillingRepository.Products(subscriptionList as List<Product.Subscription>, productsList as List<Product.InAppProduct>)
    }
}
