/*
 * Exposes a UserRepository as a public property and defines no methods.
 */
package app.user.usecase

import app.coroutines3.UserRepository

class UserSettingsUseCase(
    val repository: UserRepository
)
