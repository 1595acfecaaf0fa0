/*
 * Collects a flow into a FeedbackFlowCollector for the view model; when conflated, a slow
 * collector skips to the newest value.
 */
package nps.feedback

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate

class FeedbackFlowCollectLambda(
    private val flow: Flow<Any?>,
    private val conflated: Boolean,
    private val viewModel: FeedbackViewModel,
) {
    suspend operator fun invoke() {
        (if (conflated) flow.conflate() else flow).collect(FeedbackFlowCollector(viewModel))
    }
}
