/*
 * Reacts to purchase events. An error clears pending guide work and, unless its code is null or 1,
 * shows a failure message and logs the failed unlock. A success that matches the current download
 * request syncs and acknowledges the purchase, reloads the guides, logs the purchase and passes
 * the bought guide to the state holder's callback.
 */
package app.guides6

import app.R
import app.guides4.ClearContinuation
import app.guides4.LoadGuidesContinuation2
import app.purchase.toDomainItem
import app.ui.strings.UiText
import app.ui6.currentValue
import app.ui6.toStored
import com.google.android.gms.internal.measurement.D3_2
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import purchases.ErrorResult
import purchases.PurchaseEvent
import purchases.PurchaseSuccess

/** Handles failed and successful purchases. */
class PurchaseResultCollector(
    private val host: GuidesHost,
    private val actions: FlowDependencies,
) : FlowCollector<PurchaseEvent> {
    override suspend fun emit(value: PurchaseEvent) {
        currentCoroutineContext().ensureActive()
        val billing = host.billingViewModel
        val vm = host.guidesViewModel
        when (value) {
            is ErrorResult -> {
                vm.launchTask(block = ClearContinuation(vm, null))
                val response = value.code
                // Codes null and 1 end here after the clear, with no message or log; code 7, for
                // example, goes on to both.
                if (response == null || response == 1) return
                actions.repository.showMessage(D3_2.e(UiText.Companion, R.string.billing_failed))
                val requestVm = actions.guidesViewModel
                val product = currentValue(requestVm.getDownloadRequestFlow())?.productId
                    ?.let { actions.analytics.findProduct(it) }
                    ?.toDomainItem()
                val analytics = actions.dispatcher.value
                analytics.logUnlockFail(
                    code = response,
                    product = product,
                    isNetwork = true,
                    context = mapOf("guide_id" to currentValue(requestVm.getDownloadRequestFlow())?.internalName),
                )
            }
            is PurchaseSuccess -> {
                val purchase = value.purchase
                // A success for any product other than the one the current download request names
                // is ignored entirely.
                if (purchase.product.productId != currentValue(vm.getDownloadRequestFlow())?.productId) return
                billing.syncPurchases()
                billing.acknowledgePurchase(purchase.token)
                vm.launchTask(showLoading = true, block = LoadGuidesContinuation2(vm, null))
                // first throws NoSuchElementException if no listed guide has the bought product
                // id.
                val item = actions.guidesViewModel.getGuideListFlow().value
                    .first { it.guide.productId == purchase.product.productId }
                val analytics = actions.dispatcher.value
                val product = purchase.toStored()
                analytics.logPurchase(
                    product = product,
                    isNetwork = true,
                    context = mapOf("guide_id" to item.guide.internalName),
                )
                // The callback runs only if the state holder currently holds one.
                actions.stateHolder.value?.invoke(item.guide)
            }
        }
    }
}
