package app.user2

import app.coroutines3.UserRepository

/**
 * Only exposes the user repository and declares no operations here.
 */
class UserDataInteractor(
    val repository: UserRepository
)
