/*
 * Only exposes a UserRepository to callers and adds no behaviour.
 */
package app.user2

import app.coroutines3.UserRepository

class ProfileInteractor(
    val repository: UserRepository
)
