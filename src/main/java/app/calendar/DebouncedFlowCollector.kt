/*
 * Coroutine body that turns a scroll-derived value of listState and threshold into a flow and
 * collects it into a collector holding isShowingShimmer.
 */
package app.calendar

import Rj.o0_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import app.coroutines.AwaitValueCollector
import app.effects.ScrollFractionLambda
import app.compose3.m_2
import kotlinx.coroutines.CoroutineScope

class DebouncedFlowCollector(
    private val listState: m_2,
    private val threshold: Float,
    private val isShowingShimmer: MutableState<Boolean>
) : suspend CoroutineScope.() -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // snapshotFlow re-runs its lambda whenever the Compose state it reads changes.
        o0_2(snapshotFlow(ScrollFractionLambda(listState, threshold, 2)))
            .collect(AwaitValueCollector(2, isShowingShimmer))
    }
}
