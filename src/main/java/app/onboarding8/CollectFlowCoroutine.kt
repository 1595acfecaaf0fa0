/*
 * Collects a Boolean flow into the given callback, first conflating it when waitForAnimation is
 * set, so a slow callback sees only the latest value.
 */
package app.onboarding8

import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

internal suspend fun CoroutineScope.collectFlow(
    flow: Flow<Boolean>,
    waitForAnimation: Boolean,
    callback: (Boolean) -> Unit,
) {
    var localFlow = flow

    // The flow is conflated only when waitForAnimation is true.
    if (waitForAnimation) {
        localFlow = localFlow.conflate()
    }

    localFlow.collect(BooleanCollector(callback))
}
