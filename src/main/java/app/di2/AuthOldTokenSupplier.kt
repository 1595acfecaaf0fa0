package app.di2

import app.auth2.AuthClient
import app.datastore2.loadValue
import app.user.usecase.UserSessionUseCase
import dagger.Lazy
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking

/**
 * Supplies the old auth token (index 0) or the [AuthClient] (any other index) taken from [source].
 */
class AuthOldTokenSupplier(
    val source: Lazy<*>,
    val index: Int,
) : () -> Any {

    /**
     * Index 0 yields the stored old token as a String; every other index, including 2, yields the
     * AuthClient.
     */
    override fun invoke(): Any = when (index) {
        0 -> {
            val useCase = source.get() as UserSessionUseCase
            val preferences = useCase.repository.preferences
            val accessor = preferences.accessor
            // runBlocking blocks the calling thread until the read finishes; with no token stored
            // the holder's default ("") is read.
            runBlocking(EmptyCoroutineContext) {
                accessor.loadValue() ?: preferences.defaultValue
            } as String
        }

        else -> source.get() as AuthClient
    }
}
