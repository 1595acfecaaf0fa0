/*
 * Collects the flow inside a coroutine and passes every emission to a ResumeContinuation built
 * around the state scope; when `enabled` is true, the flow first goes through Rj.v_2.w.
 */
package app.ui5

import app.mvi.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class UiCollectCoroutine(val flow: Flow<Any?>, val enabled: Boolean, val handler: BaseViewModel.StateScope) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val source = if (enabled) {
            Rj.v_2.w(flow)
        } else flow
        source.collect(ResumeContinuation(handler))
    }
}
