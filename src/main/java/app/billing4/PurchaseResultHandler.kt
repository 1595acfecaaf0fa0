/*
 * Collects purchase results only to check for cancellation; the results are not used in any other
 * way and the view model is never read.
 */
package app.billing4

import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import purchases.PurchaseResult
import kotlin.coroutines.coroutineContext

class PurchaseResultHandler(
    private val viewModel: ScopedViewModel
) : FlowCollector<PurchaseResult> {
    override suspend fun emit(result: PurchaseResult) {
        coroutineContext.ensureActive()
        // The result is not acted on
    }
}
