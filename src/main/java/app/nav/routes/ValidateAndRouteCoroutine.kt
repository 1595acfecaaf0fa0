package app.nav.routes

import app.mvi.StateViewModel

class ValidateAndRouteCoroutine(
    val viewModel: SettingsViewModel,
) : suspend (StateViewModel.Transaction, Oj.E_2) -> Unit {
    override suspend fun invoke(transaction: StateViewModel.Transaction, scope: Oj.E_2) {
        // Only reloads settings within the given transaction and sends no effect.
        viewModel.loadSettings(transaction)
    }
}
