package app.effects

import androidx.compose.runtime.MutableState
import app.mvi.StateViewModel
import app.ui.compose2.FlowCollectorAdapter

// Collects the effect flow, handing every effect to the handler currently held in [state].
suspend fun StateViewModel.collectFlowJob(state: MutableState<out Function2<*, *, *>>) {
    // state.value is read once, when collection starts; the adapter keeps that handler until
    // collection ends.
    this@collectFlowJob.effectFlow
        .collect(collector = FlowCollectorAdapter(
        state.value
    ))
}
