/*
 * A suspend handler that reads paymentPlatform from the current settings state and sends an
 * OpenFaqAction effect carrying it.
 */
package app.nav.routes

import app.mvi.Event
import app.mvi.StateViewModel
import app.settings.items.SettingsEffect
import app.settings.items.SettingsState
import kotlinx.coroutines.CoroutineScope
import app.settings.items.OpenFaqAction
import kotlinx.coroutines.flow.first

class FetchAndPublishCoroutine(
    val viewModel: SettingsViewModel,
) : suspend (StateViewModel<SettingsState, Event, SettingsEffect>.Transaction, CoroutineScope) -> Unit {
    override suspend fun invoke(transaction: StateViewModel<SettingsState, Event, SettingsEffect>.Transaction, scope: CoroutineScope) {
        // Only the first emitted state is used, so the effect holds the platform as it is at the
        // moment of invocation.
        val paymentPlatform = viewModel.state.first().paymentPlatform
        transaction.sendEffect(OpenFaqAction(paymentPlatform))
    }
}
