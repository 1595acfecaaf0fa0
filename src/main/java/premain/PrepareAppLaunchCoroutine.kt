package premain

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/**
 * The pre-main work: refreshes the user from the server, then reads the stored one. With a user
 * the main screen may open; without one the app starts again from the splash screen.
 */
class PrepareAppLaunchCoroutine(
    private val viewModel: PreMainViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.syncUserInteractor.refreshUser()
        val user = viewModel.getUserInteractor.getUserProfile().first()
        if (user != null) {
            viewModel.authorizedStateFlow.value = true
        } else {
            viewModel.redirectFlow.send(true)
        }
    }
}
