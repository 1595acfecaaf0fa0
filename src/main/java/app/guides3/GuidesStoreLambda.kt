package app.guides3

import app.mvi.StateViewModel
import kotlinx.coroutines.CoroutineScope

/** Waits until the A/B test analytics are available, then sends the effect. */
fun PaywallViewModel.guidesStoreLambda(): suspend StateViewModel.Transaction<GuidesBState>.(CoroutineScope) -> Unit = {
    val analytics = analyticsDeferred.await()
    analytics.config()
    sendEffect(GuidesBEffect {})
}
