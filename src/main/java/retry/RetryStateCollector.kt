/*
 * Reacts to each purchase update. Connection failures raise withConnectionError. Server failures
 * trigger up to three delayed resyncs through the controller before raising withServerError, other
 * failures raise it at once, and success does nothing. The retry count lives in the shared IntRef,
 * so it persists across emissions and across collectors.
 */
package retry

import androidx.compose.runtime.MutableState
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import payment.PaymentController
import purchase.PurchaseUpdateState
import purchase.PurchaseUpdateSuccess
import purchase.PurchaseUpdateType

internal class RetryStateCollector(
    private val retryState: Ref.IntRef,
    private val controller: PaymentController,
    private val withConnectionError: MutableState<Boolean>,
    private val withServerError: MutableState<Boolean>,
) : FlowCollector<PurchaseUpdateState> {

    override suspend fun emit(
        value: PurchaseUpdateState,
    ) {
        // Checks for cancellation before any state change, so a cancelled collection sets no flag
        // and schedules no resync.
        coroutineContext.ensureActive()
        when (value) {
            is PurchaseUpdateState.Failure -> when (value.errorType) {

                // Sets the flag only; the counter stays unchanged and no resync is requested.
                PurchaseUpdateType.ERROR_CONNECTION -> {
                    withConnectionError.value = true
                }

                PurchaseUpdateType.ERROR_SERVER -> {
                    // Example: with element at 0, 1 and 2 the collector waits 5 seconds and calls
                    // syncPurchases, leaving the count at 3. The fourth server failure then sets
                    // withServerError. Nothing here resets the count.
                    if (retryState.element < 3) {
                        retryState.element++
                        delay(5000)
                        controller.syncPurchases()
                    } else
                        withServerError.value = true
                }

                PurchaseUpdateType.ERROR_OTHER ->
                    withServerError.value = true
            }

            // Success changes neither the flags nor the retry counter.
            PurchaseUpdateSuccess -> {
            }
        }
    }
}
