/*
 * Hands one token to the settings interactor for syncing and ignores any exception it throws, so
 * the caller never sees a failure.
 */
package app.loader

import com.bralerio.notifications.push.CloudMessageService

class RegisterPushTokenWork(
    private val service: CloudMessageService,
    private val token: String,
) {

    suspend fun run() {
        // Any failure of the sync is swallowed
        runCatching {
            service.appSettings.sendFirebaseMessagingTokenInteractor.get().syncToken(token)
        }
    }
}
