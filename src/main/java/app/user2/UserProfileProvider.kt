/*
 * Hands callers the local user DAO's observed user stream, wrapped in a profile flow.
 */
package app.user2

import app.coroutines3.UserRepository

class UserProfileProvider internal constructor(private val repository: UserRepository) {

    fun getUserProfile(): UserProfileFlow {
        val cache = repository.api.userDao()
        return UserProfileFlow(cache.observeUser())
    }
}
