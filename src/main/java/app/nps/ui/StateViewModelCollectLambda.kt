package app.nps.ui

import Rj.v_2
import analytics.AnalyticsManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import nps.feedback.FeedbackViewModel

/**
 * The collector needs both analyticsManager and viewModel. This suspends until the flow completes
 * or the calling coroutine is cancelled.
 */
internal suspend fun CoroutineScope.stateViewModelCollect(
    flow: Flow<*>, lifecycleAware: Boolean, analyticsManager: AnalyticsManager,
    viewModel: FeedbackViewModel
) {
    (if (lifecycleAware) v_2.w(flow) else flow).collect(
        ListUpdateCollector(analyticsManager = analyticsManager, viewModel = viewModel)
    )
}
