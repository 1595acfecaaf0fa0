package app.nps.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate
import nps.feedback.FeedbackViewModel

/**
 * The flow goes through conflate only when lifecycleAware is true; otherwise ListFlowCollector gets
 * it directly.
 */
internal suspend fun CoroutineScope.viewModelCollect(
    flow: Flow<*>, lifecycleAware: Boolean, viewModel: FeedbackViewModel
) {
    (if (lifecycleAware) flow.conflate() else flow).collect(ListFlowCollector(viewModel))
}
