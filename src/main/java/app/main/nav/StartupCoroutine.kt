/*
 * A suspending block that refreshes the user through the view model's syncUserInteractor and
 * ignores its scope.
 */
package app.main.nav

import kotlinx.coroutines.CoroutineScope

class StartupCoroutine(
    private val viewModel: MainViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(
        scope: CoroutineScope
    ) {
        viewModel.syncUserInteractor.refreshUser()
    }
}
