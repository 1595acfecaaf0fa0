package app.nps.ui

import Rj.v_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import nps.feedback.FeedbackViewModel

/**
 * The flow goes through v_2.w only when lifecycleAware is true; otherwise ListFlowCollector gets
 * it directly.
 */
internal suspend fun CoroutineScope.viewModelCollect(
    flow: Flow<*>, lifecycleAware: Boolean, viewModel: FeedbackViewModel
) {
    (if (lifecycleAware) v_2.w(flow) else flow).collect(ListFlowCollector(viewModel = viewModel))
}
