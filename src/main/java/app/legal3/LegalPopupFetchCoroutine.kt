package app.legal3

import androidx.navigation.NavController
import app.offers.UnitCollector

private class LegalPopupFetchCoroutine(
    private val viewModel: LegalPopupViewModel,
    private val state: NavController,
) {
    // Collects the view model's events until the coroutine is cancelled.
    suspend operator fun invoke() {
        // Each emitted event goes to a LegalPopupEvent collector bound to state.
        viewModel.eventFlow.collect(
            UnitCollector(state),
        )
    }
}
