package app.feedback2

import Oj.E_2
import Rj.j_2
import Rj.v_2
import analytics.AnalyticsManager

/** Collects [flow] into the analytics manager, first passing it through `v_2.w` when [transformFlow] is set. */
class FlowCollectCoroutine(
    val flow: j_2<*>,
    val transformFlow: Boolean,
    val analyticsManager: AnalyticsManager,
) : suspend (E_2) -> Unit {
    override suspend fun invoke(scope: E_2) {
        // When transformFlow is false, the flow reaches the analytics collector unchanged.
        val source = if (transformFlow) v_2.w(flow) else flow
        source.d(AnalyticsEventCollector(analyticsManager))
    }
}
