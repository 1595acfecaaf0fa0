package app.review

import android.content.Context
import app.nps2.NpsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * A lambda that consumes the flow of ReviewInfo.
 */
class ReviewFlowLauncherLambda(
    private val flow: Flow<i7.b_2>,
    private val useBuffer: Boolean,
    private val context: Context,
    private val reviewManager: i7.c_2,
    private val viewModel: NpsViewModel,
) {

    /**
     * Collection runs in the calling coroutine and returns only when the flow completes.
     * ReviewFlowCollector handles each emitted value before the next one arrives.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        (if (useBuffer) {
            Rj.v_2.w(flow)
        } else {
            flow
        }).collect(
            ReviewFlowCollector(
                context,
                reviewManager,
                viewModel,
            ),
        )
    }
}
