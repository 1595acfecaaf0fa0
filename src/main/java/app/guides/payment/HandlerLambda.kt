package app.guides.payment

import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class HandlerLambda(private val flow: Flow<Any?>, private val cancellable: Boolean, private val viewModel: PaymentViewModel) {
    suspend fun invoke(scope: CoroutineScope) {
        // Only when cancellable is the flow passed through conflate() before collection.
        val source = if (cancellable) flow.conflate() else flow
        source.collect(HandlerCollector(viewModel))
    }
}
