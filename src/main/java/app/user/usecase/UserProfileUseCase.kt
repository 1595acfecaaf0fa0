package app.user.usecase

import app.coroutines3.UserRepository
import kotlinx.coroutines.flow.Flow

/**
 * Holds only the repository; tells whether a user is signed in.
 */
class UserProfileUseCase(
    private val userRepository: UserRepository
) {
    /** True while a signed-in user is stored (UserSetupCoordinator waits for it). */
    fun isAuthorized(): Flow<Boolean> = userRepository.observeUserLoggedIn()
}
