package app.effects

import androidx.compose.runtime.MutableState
import app.mvi.StateViewModel
import app.ui.compose2.FlowCollectorAdapter

// Collects the effect flow, handing every effect to the handler currently held in [state].
suspend fun StateViewModel.collectFlowJob(state: MutableState<out Function2<*, *, *>>) {
    // state.value is read for each effect, so a handler stored during collection is used for
    // the effects that follow.
    this@collectFlowJob.effectFlow
        .collect { effect -> FlowCollectorAdapter(
        state.value
    ).emit(effect) }
}
