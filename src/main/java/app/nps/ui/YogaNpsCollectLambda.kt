/*
 * Passes each flow emission to a VisibilityFlowCollector for the NPS view model, conflating first
 * when lifecycleAware is true.
 */
package app.nps.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate

internal suspend fun CoroutineScope.yogaNpsCollect(
    flow: Flow<*>, lifecycleAware: Boolean, npsViewModel: app.nps2.NpsViewModel
) {
    (if (lifecycleAware) flow.conflate() else flow).collect(VisibilityFlowCollector(
        npsViewModel
    ))
}
