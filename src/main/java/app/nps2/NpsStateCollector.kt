package app.nps2

import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.flow.FlowCollector

/**
 * Pushes each screen NpsViewModel navigates to onto the sheet's back stack (NpsScreen's screen
 * events collector); repeats are pushed too.
 */
class NpsStateCollector(val stateHolder: SnapshotStateList<ScreenState>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        stateHolder.add(value as ScreenState)
    }
}
