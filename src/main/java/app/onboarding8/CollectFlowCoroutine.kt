package app.onboarding8

import Rj.w
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

internal suspend fun CoroutineScope.collectFlow(
    flow: Flow<Boolean>,
    waitForAnimation: Boolean,
    callback: (Boolean) -> Unit,
) {
    var localFlow = flow

    // The flow goes through w only when waitForAnimation is true.
    if (waitForAnimation) {
        localFlow = localFlow.w()
    }

    // Suspends until the flow completes.
    localFlow.collect(BooleanCallback(callback))
}
