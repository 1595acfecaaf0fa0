package app.billing4

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class LoadProductsAndPurchases(
    private val paymentHelper: PaymentHelper,
    private val productIds: Set<String>
) {
    suspend operator fun invoke(scope: CoroutineScope): PaymentHelper.ProductsState {
        // Both queries start before either is awaited, so they run concurrently and the wait is
        // set by the slower one.
        val productDetailsDeferred = scope.async {
            paymentHelper.billingManager.queryInAppProducts(productIds)
        }

        val subscriptionDetailsDeferred = scope.async {
            paymentHelper.billingManager.querySubscriptionProducts(productIds)
        }

        val productsList = productDetailsDeferred.await()
        val subscriptionList = subscriptionDetailsDeferred.await()
        // Subscriptions go first and in-app products second.
        return PaymentHelper.ProductsState(subscriptionList, productsList)
    }
}
