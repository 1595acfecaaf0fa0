package app.user.usecase

import app.coroutines3.UserRepository
import kotlinx.coroutines.flow.first

/**
 * UseCase для работы с потоком пользователя.
 */
class UserFlowUseCase(
    private val userRepository: UserRepository
) {
    /**
     * Waits for the first emitted user and then stops collecting; throws if the flow completes
     * without emitting.
     */
    suspend fun getCurrentUser() = userRepository.userFlow.first()
}
