/*
 * Same shape as FlowCollectJob, but the collector is a FifthScreen, and the flow goes through
 * Rj.v_2.w only when delayed is true.
 */
package app.ui5

import kotlinx.coroutines.flow.Flow
import app.mvi.StateViewModel

class FlowCollectJobWithDelay(
    private val flow: Flow<Any?>,
    private val delayed: Boolean,
    private val viewModel: VideoViewModel,
    private val transaction: StateViewModel.Transaction,
) {
    suspend fun run() {
        (if (delayed) Rj.v_2.w(flow) else flow).collect(
            FifthScreen(viewModel, transaction)
        )
    }
}
