/*
 * Exposes the current user as a StateFlow that starts as null. It begins collecting on its first
 * subscriber and then stays active for the view model's scope.
 */
package app.ui2

import app.user2.GetUserFlow
import app.user2.UserProfileProvider
import viewmodel.CoroutineViewModel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn

class WelcomeViewModel(getUserInteractor: UserProfileProvider) : CoroutineViewModel() {
    val userState = GetUserFlow(getUserInteractor.getUserProfile()).stateIn(scope = scope.scope, started = SharingStarted.Lazily, initialValue = null)
}
