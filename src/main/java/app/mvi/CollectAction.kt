/*
 * Posts a side effect to a view model's effect flow, after logging it to the view model's listener
 * together with its transaction.
 */
package app.mvi

import app.util2.CommonUtils
import kotlinx.coroutines.CoroutineScope

internal class CollectAction(
    private val viewModel: StateViewModel,
    private val transaction: StateViewModel.Transaction,
    private val effect: SideEffect,
    private val isFlush: Boolean,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.listener?.log(viewModel, PostEffectMessage(effect, transaction))
        val flow = viewModel.effectFlow
        // When isFlush is set, the effect goes through CommonUtils.collectThenProcess instead of
        // being emitted straight onto the flow.
        if (isFlush) {
            CommonUtils.collectThenProcess(flow, effect)
        } else {
            flow.emit(effect)
        }
    }
}
