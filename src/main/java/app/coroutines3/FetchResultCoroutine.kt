/*
 * Runs the web-unsubscribe call and returns the response's value, or null on ApiException; the
 * class exposes this as a parameterless suspend block.
 */
package app.coroutines3

import app.network.ApiException

private suspend fun UserRepository.fetchResultCoroutine(): Boolean? {
    return try {
        val result = userApi.webUnsubscribe()

        // A response without data also yields null.
        result.data()?.value()
    } catch (_: ApiException) {
        null
    }
}

/** The web-unsubscribe call of [repository] as a block for [UserRepository.webUserExecutor]. */
class FetchResultCoroutine(
    private val repository: UserRepository,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend () -> Any? {

    override suspend fun invoke(): Any? = repository.fetchResultCoroutine()
}
