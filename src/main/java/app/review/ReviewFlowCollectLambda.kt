/*
 * Collects a Unit flow into a FeedbackRequestCollector built on the NPS view model. With useBuffer
 * set, conflate lets a slow collector skip to the latest signal.
 */
package app.review

import app.nps2.NpsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate

class ReviewFlowCollectLambda(
    private val flow: Flow<Unit>,
    private val useBuffer: Boolean,
    private val viewModel: NpsViewModel,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        (if (useBuffer) {
            flow.conflate()
        } else {
            flow
        }).collect(FeedbackRequestCollector(viewModel))
    }
}
