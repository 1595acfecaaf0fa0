package app.nps.ui

import Rj.v_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Each emission goes to a VisibilityFlowCollector; this suspends until the flow completes or the
 * coroutine is cancelled.
 */
internal suspend fun CoroutineScope.yogaNpsCollect(
    flow: Flow<*>, lifecycleAware: Boolean, npsViewModel: app.nps2.NpsViewModel
) {
    (if (lifecycleAware) v_2.w(flow) else flow).collect(VisibilityFlowCollector(
        npsViewModel = npsViewModel
    ))
}
