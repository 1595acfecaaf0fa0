/*
 * Delegates the user refresh to the repository unchanged.
 */
package app.user2

import app.coroutines3.UserRepository

class RefreshUserInteractor(
    private val repository: UserRepository
) {
    suspend fun refreshUser() {
        repository.refresh()
    }
}
