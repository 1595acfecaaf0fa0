package app.billing.purchase

import app.analytics.unlock.UnlockAnalytics
import app.ui6.toStoredEntity
import app.user.restore.ProductRecord
import app.user.restore.PurchaseUpdateResult
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.coroutineContext

internal class RestoreResultCollector(
    private val viewModel: PaymentScreenState,
) : FlowCollector<ProductRecord> {

    override suspend fun emit(value: ProductRecord) {
        // Stops before any callback or analytics if the collector was cancelled.
        coroutineContext.ensureActive()
        when (val result = value.result) {
            is PurchaseUpdateResult.Success -> {
                val isMissing = result.productId == null
                val isMissing2 = result.id == null
                // A missing productId or id counts as incomplete.
                val anyMissing = isMissing || isMissing2
                val products = value.products
                if (anyMissing) {
                    // first() throws if products is empty.
                    val product = products.first()
                    val purchaseCallback = viewModel.purchaseCallback as PurchaseCallbackHolder
                    purchaseCallback.onSuccess.value?.invoke(purchaseCallback.owner, product)
                }
                // One restore event per product. In the sum below later maps win on key clashes,
                // so commonParams, purchaseParams and extraParams override the fixed pairs.
                products.forEach { product ->
                    val item = product.toStoredEntity()
                    val additionalParams = emptyMap<String, Any?>()
                    val tracker = viewModel.analyticsTracker
                    val pairs = arrayOf(
                        "screen"                  to tracker.screenName,
                        "ab_test_name"            to null,
                        "is_in_app"               to viewModel.isCompact,
                        "product"                 to item.products.first(),
                        "transaction_id"          to UnlockAnalytics.formatTransactionId(item.transactionId),
                        "order_id"                to item.orderId,
                    )
                    val bundleRestore = mapOf(*pairs)
                    val billingData = item.billingData
                    val purchaseParams = UnlockAnalytics.purchaseParams(billingData)
                    val extraParams = UnlockAnalytics.extraParams(billingData)
                    val analytics = tracker.analytics
                    // User properties are set before the event is tracked.
                    analytics.setProperties(purchaseParams)
                    analytics.track(
                        "unlock__any_plan__restore",
                        bundleRestore + tracker.commonParams + purchaseParams + extraParams + additionalParams,
                    )
                }
                val restoreCallback = viewModel.restorePurchasesCallback as RestoreCallbackHolder
                // Runs on every success, after all events, with the incomplete flag and the full
                // list.
                restoreCallback.onSuccess.value?.invoke(restoreCallback.owner, anyMissing, products)
            }

            is PurchaseUpdateResult.Failure -> {
                val restoreCallback = viewModel.restorePurchasesCallback as RestoreCallbackHolder
                restoreCallback.onError.value?.invoke(restoreCallback.owner, result.restoreError)
            }
        }
    }

}
