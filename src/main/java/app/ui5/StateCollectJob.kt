/*
 * Collects the flow into a PositionUpdateCollector bound to the view model and transaction,
 * wrapping it with Rj.v_2.w first when delayed is true.
 */
package app.ui5

import kotlinx.coroutines.flow.Flow
import app.mvi.StateViewModel

class StateCollectJob(
    private val flow: Flow<Any?>,
    private val delayed: Boolean,
    private val viewModel: VideoViewModel,
    private val transaction: StateViewModel.Transaction,
) {
    suspend fun run() {
        (if (delayed) Rj.v_2.w(flow) else flow).collect(
            PositionUpdateCollector(viewModel, transaction)
        )
    }
}
