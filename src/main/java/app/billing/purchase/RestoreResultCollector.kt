/*
 * Handles restore results. On success it may first report the first restored purchase through the
 * purchase success callback. It then logs a restore event and sets user properties for each
 * purchase, and finally notifies the restore success callback. On failure it passes the reason to
 * the restore error callback.
 */
package app.billing.purchase

import app.analytics.unlock.UnlockAnalytics
import app.user.restore.ProductRecord
import app.user.restore.PurchaseUpdateResult
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.coroutineContext

internal class RestoreResultCollector(
    private val viewModel: PaymentScreenState,
) : FlowCollector<ProductRecord> {

    override suspend fun emit(value: ProductRecord) {
        coroutineContext.ensureActive()
        when (val result = value.result) {
            is PurchaseUpdateResult.Success -> {
                val isMissing = result.accessToken == null
                val isMissing2 = result.refreshToken == null
                // anyMissing is true when either token is null; for example, accessToken present
                // with refreshToken null gives true.
                val anyMissing = isMissing || isMissing2
                val products = value.purchases
                if (anyMissing) {
                    // first() throws NoSuchElementException if purchases is empty while a token is
                    // missing.
                    val product = products.first()
                    val purchaseCallback = viewModel.purchaseCallback as PurchaseCallbackHolder
                    purchaseCallback.onSuccess.value?.invoke(purchaseCallback.owner, product)
                }
                // Runs for every purchase whatever the tokens are; an empty list logs nothing.
                products.forEach { product ->
                    val item = product.toStoredEntity()
                    val additionalParams = emptyMap<String, Any?>()
                    val tracker = viewModel.analyticsTracker
                    val pairs = arrayOf(
                        "screen"                  to tracker.screenName,
                        "ab_test_name"            to null,
                        "is_in_app"               to viewModel.isCompact,
                        "product"                 to item.product.productId,
                        "transaction_id"          to UnlockAnalytics.formatTransactionId(item.purchaseToken),
                        "order_id"                to item.orderId,
                    )
                    // All six keys are distinct, so no entry of the bundle is lost.
                    val bundleRestore = mapOf(*pairs)
                    val billingData = item.product
                    val purchaseParams = UnlockAnalytics.billingParams(billingData)
                    val extraParams = UnlockAnalytics.purchaseTypeParams(billingData)
                    val analytics = tracker.analyticsManager
                    analytics.setUserProperties(purchaseParams)
                    // Map plus keeps the right-hand value on a key clash. Later maps therefore
                    // override earlier ones: additionalParams over extraParams over purchaseParams
                    // over defaultParams over the restore bundle.
                    analytics.trackEvent(
                        "unlock__any_plan__restore",
                        bundleRestore + tracker.defaultParams + purchaseParams + extraParams + additionalParams,
                    )
                }
                val restoreCallback = viewModel.restorePurchasesCallback as RestoreCallbackHolder
                // Called only after all analytics, with the anyMissing flag and the full purchase
                // list.
                restoreCallback.onSuccess.value?.invoke(restoreCallback.owner, anyMissing, products)
            }

            is PurchaseUpdateResult.Failure -> {
                // The cast throws ClassCastException if restorePurchasesCallback is not a
                // RestoreCallbackHolder. A null onError value skips notification.
                val restoreCallback = viewModel.restorePurchasesCallback as RestoreCallbackHolder
                restoreCallback.onError.value?.invoke(restoreCallback.owner, result.reason)
            }
        }
    }

}
