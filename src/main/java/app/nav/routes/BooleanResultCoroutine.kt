/*
 * A suspend handler that reads canClose from the settings state and emits an OpenDestination
 * effect wrapping a BooleanFlagNavCallback built with that flag.
 */
package app.nav.routes

import app.mvi.StateViewModel
import app.settings.items.OpenDestination
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first

class BooleanResultCoroutine(
    val viewModel: SettingsViewModel,
) : suspend (StateViewModel.Transaction, Oj.E_2) -> Unit {
    override suspend fun invoke(transaction: StateViewModel.Transaction, scope: Oj.E_2) {
        // A single snapshot is taken here, so later changes to canClose don't reach the callback
        // already sent.
        val canClose = viewModel.state.asStateFlow().first().canClose
        StateViewModel.sendEffect(viewModel, transaction, OpenDestination(BooleanFlagNavCallback(viewModel, canClose)))
    }
}
