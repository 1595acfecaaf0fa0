/*
 * Sends the messaging token to the backend profile and to the retenoClient push channel for users
 * who pass the getCurrentUser check. The backend update and the local save run only when the token
 * differs from the stored one. The push subscription is refreshed on every call that gets past the
 * checks.
 */
package app.user2

import app.datastore2.loadValue
import app.datastore2.writeValue
import app.environment.UserEnvironment
import app.event.Channel
import app.onboarding11.ProfileField
import app.reteno.RetenoClient
import app.user.usecase.UserFlowUseCase
import app.userpreferences.UserPreferences

/**
 * When fcm messaging token was changed we send it to backend
 */
class FirebaseTokenSyncInteractor(
    val prefsManager: UserPreferences,
    val userEnvironment: UserEnvironment,
    val updateUserInteractor: UpdateUserInteractor,
    val retenoClient: RetenoClient,
    val isUserAuthorizedInteractor: UserFlowUseCase,

    ) {
    suspend fun syncToken(token: String?) {
        if (!isUserAuthorizedInteractor.getCurrentUser()) return
        // A null argument falls back to the environment's token. If that is null too, the call
        // ends without any effect.
        val token = token ?: userEnvironment.fetchFirebaseToken() ?: return
        val prev = prefsManager.firebaseTokenPreference.loadValue()
        if (prev != token) {
            val userParams = mapOf(ProfileField.FIREBASE_TOKEN.key to token)
            updateUserInteractor.updateUser(userParams)
            // The token is saved only after updateUser returns, so a throwing update keeps the old
            // value and the next call retries.
            prefsManager.firebaseTokenPreference.writeValue(token)
        }
        retenoClient.updateSubscriptions(setOf(Channel.Push(token)))
    }
}
