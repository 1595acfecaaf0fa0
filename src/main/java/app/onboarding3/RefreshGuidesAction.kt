/*
 * Emits one Unit on the view model's refreshDataStateFlow through emitEvent; the scope it receives
 * goes unused.
 */
package app.onboarding3

import app.util2.emitEvent
import kotlinx.coroutines.CoroutineScope

class RefreshGuidesAction(
    private val viewModel: GuidesViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.refreshDataStateFlow.emitEvent(Unit)
    }
}
