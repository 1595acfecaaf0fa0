/*
 * Collects the flow into a LoadingStateCollector for the screen state, wrapping it in timeout()
 * first when useTimeout is set.
 */
package app.billing.purchase

import app.coroutines.Flow2
import app.coroutines.timeout

class FlowCollectLambda(
    val flow: Flow2,
    val useTimeout: Boolean,
    val source: PaymentScreenState,
) {
    suspend operator fun invoke() {
        val resolved = if (useTimeout) flow.timeout() else flow
        resolved.collect(LoadingStateCollector(source))
    }
}
