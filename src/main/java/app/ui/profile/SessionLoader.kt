package app.ui.profile

import app.mvi.StateViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf

/**
 * Fetches the user, saves it as the view model's originalUser, and replaces the whole state with
 * the UI state built from that user.
 */
internal suspend fun StateViewModel<ProfileState, ProfileEvent, ProfileEffect>.Transaction.loadOriginalUser(viewModel: ProfileViewModel) {
    val user = viewModel.userInteractor.getUser()
    val flow = flowOf(user)
    val originalUser = flow.first()
    viewModel.originalUser = originalUser
    modify { viewModel.toUiState(originalUser) }
}
