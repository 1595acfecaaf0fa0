/*
 * A suspend handler that asks webUnsubscribeUrlInteractor for a link, then either sends an
 * OpenManageSubscriptionUrl effect with it or reloads the settings through loadSettings.
 */
package app.nav.routes

import app.mvi.Event
import app.mvi.StateViewModel
import app.settings.items.SettingsEffect
import app.settings.items.SettingsState
import kotlinx.coroutines.CoroutineScope
import app.settings.items.OpenManageSubscriptionUrl

class NavCheckCoroutine(
    val viewModel: SettingsViewModel,
) : suspend (StateViewModel<SettingsState, Event, SettingsEffect>.Transaction, CoroutineScope) -> Unit {
    override suspend fun invoke(transaction: StateViewModel<SettingsState, Event, SettingsEffect>.Transaction, scope: CoroutineScope) {
        // A null result, or any value that isn't a String, becomes null through the safe cast, and
        // that takes the reload branch below.
        val url: String? = viewModel.webUnsubscribeUrlInteractor.sync(true) as? String
        if (url != null) {
            transaction.sendEffect(OpenManageSubscriptionUrl(url))
        } else {
            // No unsubscribe link available: fall back to reloading the settings.
            viewModel.loadSettings(transaction)
        }
    }
}
