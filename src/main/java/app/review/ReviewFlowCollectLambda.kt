package app.review

import app.nps2.NpsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class ReviewFlowCollectLambda(
    private val flow: Flow<i7.b_2>,
    private val useBuffer: Boolean,
    private val viewModel: NpsViewModel,
) {

    /**
     * This makes the same choice between the wrapped and the raw flow as ReviewFlowLauncherLambda,
     * but values go to NpsFlowCollector.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        (if (useBuffer) {
            Rj.v_2.w(flow)
        } else {
            flow
        }).collect(NpsFlowCollector(viewModel))
    }
}
