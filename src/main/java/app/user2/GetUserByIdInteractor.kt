/*
 * Loads the user record for the given id from the repository and converts it to the app's User
 * model with toUser.
 */
package app.user2

import app.coroutines3.UserRepository
import app.onboarding11.User
import app.profile.toUser

class GetUserByIdInteractor(private val repository: UserRepository) {

    suspend fun getUser(userId: String): User {
        val userDto = repository.getUser(userId)
        return toUser(userDto)
    }
}
