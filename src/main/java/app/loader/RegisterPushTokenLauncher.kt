/*
 * Runs the token registration on the IO dispatcher and suspends the caller until it ends. Each run
 * builds a new RegisterPushTokenWork.
 */
package app.loader

import com.bralerio.notifications.push.CloudMessageService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RegisterPushTokenLauncher(
    private val service: CloudMessageService,
    private val token: String,
) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            RegisterPushTokenWork(service, token).run()
        }
    }
}
