package premain

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/**
 * The pre-main work: a user stored on this device opens the main screen at once (MainViewModel
 * refreshes it there); without one the user is loaded from the server first. With a user the main
 * screen may open; without one the app starts again from the splash screen. A failed load goes to
 * the view model's error handler (PreMainStartCoroutine).
 */
class PrepareAppLaunchCoroutine(
    private val viewModel: PreMainViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        var user = viewModel.getUserInteractor.getUserProfile().first()
        if (user == null) {
            viewModel.syncUserInteractor.refreshUser()
            user = viewModel.getUserInteractor.getUserProfile().first()
        }
        if (user != null) {
            viewModel.authorizedStateFlow.value = true
        } else {
            viewModel.redirectFlow.send(true)
        }
    }
}
