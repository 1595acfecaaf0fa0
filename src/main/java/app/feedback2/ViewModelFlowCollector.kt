package app.feedback2

import Oj.E_2
import Rj.j_2
import Rj.v_2
import nps.feedback.FeedbackViewModel

/** Collects [flow] into the view model, first passing it through `v_2.w` when [transformFlow] is set. */
class ViewModelFlowCollector(
    val flow: j_2<*>,
    val transformFlow: Boolean,
    val viewModel: FeedbackViewModel,
) : suspend (E_2) -> Unit {
    override suspend fun invoke(scope: E_2) {
        // When transformFlow is false, the flow reaches the view model collector unchanged.
        val source = if (transformFlow) v_2.w(flow) else flow
        source.d(FeedbackEventCollector(viewModel))
    }
}
