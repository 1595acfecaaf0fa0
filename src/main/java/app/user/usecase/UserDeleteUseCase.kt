package app.user.usecase

import app.coroutines3.UserRepository
import auth.request.SendEmailRequest

/**
 * UseCase для удаления пользователя.
 */
class UserDeleteUseCase(
    private val userRepository: UserRepository
) {
    /**
     * Sends an email request built from userId through authApi and does nothing else.
     */
    suspend fun deleteUser(userId: String) {
        userRepository.userApi.sendTemporaryPassword(SendEmailRequest(userId))
    }

    /** [deleteUser] under the call form callers use: sends the temporary password to [email]. */
    suspend operator fun invoke(email: String) = deleteUser(email)
}
