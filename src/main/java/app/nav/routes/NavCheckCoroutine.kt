package app.nav.routes

import app.mvi.StateViewModel
import app.settings.items.OpenSubscriptionUrl

class NavCheckCoroutine(
    val viewModel: SettingsViewModel,
) : suspend (StateViewModel.Transaction, Oj.E_2) -> Unit {
    override suspend fun invoke(transaction: StateViewModel.Transaction, scope: Oj.E_2) {
        // sync(true) may return null. Only a non-null URL produces an OpenSubscriptionUrl effect,
        // so that effect never carries null.
        val url: String? = viewModel.webUnsubscribeUrlInteractor.sync(true)
        if (url != null) {
            StateViewModel.sendEffect(viewModel, transaction, OpenSubscriptionUrl(url))
        } else {
            // No unsubscribe link available: fall back to reloading the settings.
            viewModel.loadSettings(transaction)
        }
    }
}
