/*
 * Suspends until the view model's delete-user interactor has deleted the user.
 */
package app.ui.profile

internal suspend fun FetchDetails(viewModel: PersonalDetailsViewModel) {
    viewModel.deleteUserInteractor.deleteUser()
}
