/*
 * Changes only the email by passing a one-entry map to UpdateUserInteractor.updateUser and returns
 * the user the server sends back.
 */
package app.user2

import app.onboarding11.ProfileField
import app.onboarding11.User

class UpdateUserEmailInteractor(private val updateUserInteractor: UpdateUserInteractor) {

    suspend fun updateEmail(email: String): User {
        return checkNotNull(
            updateUserInteractor.updateUser(
                hashMapOf(
                    ProfileField.EMAIL.key to email
                )
            )
        )
    }

}
