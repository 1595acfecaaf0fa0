package app.user2

import api.request.DownloadPersonalDataRequest
import app.coroutines3.UserRepository

/**
 * Wraps a single UserRepository; the reference stays private to this holder.
 */
class UserRepositoryHolder(
    private val repository: UserRepository
) {
    /** Asks the server to send the user's personal data to [email] (POST user/export). */
    suspend fun download(email: String) {
        repository.userApi.exportUser(DownloadPersonalDataRequest(email))
    }
}
