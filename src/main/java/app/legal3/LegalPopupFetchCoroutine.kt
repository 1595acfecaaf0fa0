package app.legal3

import G3.n_2
import events.LegalPopupEvent

private class LegalPopupFetchCoroutine(
    private val viewModel: LegalPopupViewModel,
    private val state: n_2,
) {
    // Collects the view model's events until the coroutine is cancelled.
    suspend operator fun invoke() {
        // Each emitted event goes to a LegalPopupEvent collector bound to state.
        viewModel.eventBus.eventFlow.collect(
            LegalPopupEvent(state, 10),
        )
    }
}
