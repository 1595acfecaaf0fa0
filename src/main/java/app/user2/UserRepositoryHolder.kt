package app.user2

import app.coroutines3.UserRepository

/**
 * Wraps a single UserRepository; the reference stays private to this holder.
 */
class UserRepositoryHolder(
    private val repository: UserRepository
)
