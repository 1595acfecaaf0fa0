package app.debugmenu

import kotlinx.coroutines.flow.Flow

suspend fun observeFlow(flow: Flow<*>, applyConflation: Boolean, host: DebugMenuActivity) {
    // Rj.v_2.w wraps the flow only when applyConflation is true.
    val source = if (applyConflation) Rj.v_2.w(flow) else flow
    source.collect(BottomSheetCollector(host))
}
