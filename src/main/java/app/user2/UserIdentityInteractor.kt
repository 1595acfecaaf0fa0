/*
 * Registers the current messaging token and the email from the first emitted profile as
 * retenoClient subscription channels.
 */
package app.user2

import app.environment.UserEnvironment
import app.event.Channel
import app.reteno.RetenoClient
import kotlinx.coroutines.flow.first

class UserIdentityInteractor(
    private val retenoClient: RetenoClient,
    private val userEnvironment: UserEnvironment,
    private val getUserInteractor: UserProfileProvider
) {

    suspend fun sendUserIdentity() {
        val token = userEnvironment.fetchFirebaseToken()
        val email = getUserInteractor.getUserProfile().first()?.email

        val channels = buildSet<Channel> {
            if (token != null) add(Channel.Push(token))
            if (email != null) add(Channel.Email(email))
        }
        // If neither a token nor an email is available, no update is sent.
        if (channels.isEmpty()) return

        retenoClient.updateSubscriptions(channels)
    }
}
