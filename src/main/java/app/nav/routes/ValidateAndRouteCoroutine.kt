/*
 * A suspend handler that only reloads the settings: it hands the transaction to
 * viewModel.loadSettings and sends no effect of its own.
 */
package app.nav.routes

import app.mvi.Event
import app.mvi.StateViewModel
import app.settings.items.SettingsEffect
import app.settings.items.SettingsState
import kotlinx.coroutines.CoroutineScope

class ValidateAndRouteCoroutine(
    val viewModel: SettingsViewModel,
) : suspend (StateViewModel<SettingsState, Event, SettingsEffect>.Transaction, CoroutineScope) -> Unit {
    /**
     * This is the same reload path that NavCheckCoroutine takes when no unsubscribe URL is
     * returned.
     */
    override suspend fun invoke(transaction: StateViewModel<SettingsState, Event, SettingsEffect>.Transaction, scope: CoroutineScope) {
        viewModel.loadSettings(transaction)
    }
}
