package app.login.domain

import api.UserApi
import auth.request.SendEmailRequest

/** Asks the server to send a temporary password to [email] (POST /auth/send-temporary-password). */
class SendEmailInteractor(private val userApi: UserApi) {
    suspend fun send(email: String) {
        userApi.sendTemporaryPassword(SendEmailRequest(email))
    }
}
