/*
 * A suspending block that adds the feedback shortcut through the view model's shortcutsManager and
 * ignores its scope.
 */
package app.main.nav

import kotlinx.coroutines.CoroutineScope

class ObserveCoroutine(
    private val viewModel: MainViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(
        scope: CoroutineScope
    ) {
        viewModel.shortcutsManager.addFeedbackShortcut()
    }
}
