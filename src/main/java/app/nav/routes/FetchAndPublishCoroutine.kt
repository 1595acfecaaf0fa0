package app.nav.routes

import app.mvi.StateViewModel
import app.settings.items.OpenFaqAction
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first

class FetchAndPublishCoroutine(
    val viewModel: SettingsViewModel,
) : suspend (StateViewModel.Transaction, Oj.E_2) -> Unit {
    override suspend fun invoke(transaction: StateViewModel.Transaction, scope: Oj.E_2) {
        // Reads paymentPlatform once through first(), so later state changes do not alter an
        // effect already sent.
        val paymentPlatform = viewModel.state.asStateFlow().first().paymentPlatform
        StateViewModel.sendEffect(viewModel, transaction, OpenFaqAction(paymentPlatform))
    }
}
