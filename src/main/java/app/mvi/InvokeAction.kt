/*
 * Callable that passes one stored event to the view model's handleEvent when invoked from a
 * coroutine.
 */
package app.mvi

import kotlinx.coroutines.CoroutineScope

internal class InvokeAction(
    private val viewModel: StateViewModel<*, Event, *>,
    private val event: Event,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.handleEvent(event)
    }
}
