package app.guides.payment

import Rj.v_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class FlowCollectLambda(private val flow: Flow<Any?>, private val cancellable: Boolean, private val viewModel: PaymentViewModel) {
    suspend fun invoke(scope: CoroutineScope) {
        // Only when cancellable is the flow passed through v_2.w before collection.
        val source = if (cancellable) v_2.w(flow) else flow
        // Suspends until the flow completes; every value goes to one PaymentCollector.
        source.collect(PaymentCollector(viewModel))
    }
}
