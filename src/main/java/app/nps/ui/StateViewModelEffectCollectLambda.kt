/*
 * Passes every flow value to an NpsStepCloseCollector built from the analytics manager and the
 * feedback view model.
 */
package app.nps.ui

import analytics.AnalyticsManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate
import nps.feedback.FeedbackViewModel

/**
 * When lifecycleAware is true, conflate lets a busy collector skip straight to the latest value.
 */
internal suspend fun CoroutineScope.stateViewModelEffectCollect(
    flow: Flow<*>, lifecycleAware: Boolean, analyticsManager: AnalyticsManager,
    viewModel: FeedbackViewModel
) {
    (if (lifecycleAware) flow.conflate() else flow).collect(
        NpsStepCloseCollector(analyticsManager, viewModel)
    )
}
