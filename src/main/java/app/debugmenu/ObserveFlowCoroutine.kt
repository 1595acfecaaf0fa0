package app.debugmenu

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate

suspend fun observeFlow(flow: Flow<*>, applyConflation: Boolean, host: DebugMenuActivity) {
    // conflate() wraps the flow only when applyConflation is true.
    val source = if (applyConflation) flow.conflate() else flow
    source.collect(BottomSheetCollector(host))
}
