package app.coroutines3

import app.network.ApiException

private suspend fun UserRepository.fetchResultCoroutine(): Boolean? {
    // An ApiException yields null, so null means the call failed; other exceptions still
    // propagate.
    return try {
        val result = userApi.webUnsubscribe()

        result.data()?.value()
    } catch (_: ApiException) {
        null
    }
}
