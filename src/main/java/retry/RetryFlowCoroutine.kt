/*
 * Runs the purchase-update flow as a suspend lambda that takes a CoroutineScope, first passing the
 * flow through w when shouldRetry is set. Every emitted state goes to a RetryStateCollector that
 * shares the retry counter, the controller and the error flags.
 */
package retry

import Rj.w
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import payment.PaymentController
import purchase.PurchaseUpdateState

internal class RetryFlowCoroutine(
    private val flow: Flow<PurchaseUpdateState>,
    private val shouldRetry: Boolean,
    private val retryState: Ref.IntRef,
    private val controller: PaymentController,
    private val withConnectionError: MutableState<Boolean>,
    private val withServerError: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Suspends until the flow completes or the calling coroutine is cancelled; the scope argument
     * is not used.
     */
    override suspend fun invoke(scope: CoroutineScope) {

        flow
            .run {
                // shouldRetry is fixed at construction, so each invocation chooses once between
                // the transformed flow and the plain one.
                if (shouldRetry)
                    w()
                else
                    this
            }
            .collect(
                RetryStateCollector(retryState, controller, withConnectionError, withServerError)
            )
    }
}
