package app.guides3

import app.mvi.StateViewModel
import guides.state.GuidesBEvent
import guides.state.GuidesBState
import guides.state.PlaybackViewModel
import kotlinx.coroutines.CoroutineScope

/** Waits until the A/B test analytics are available, then sends the effect. */
internal fun PaywallViewModel.guidesStoreLambda(): suspend StateViewModel<GuidesBState, GuidesBEvent, PlaybackViewModel>.Transaction.(CoroutineScope) -> Unit = {
    val analytics = analyticsDeferred.await()
    analytics.config()
    sendEffect(GuidesBEffect {})
}
