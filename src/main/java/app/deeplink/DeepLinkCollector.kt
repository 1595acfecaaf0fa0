package app.deeplink

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

suspend fun DeepLinkHandler.collect(resetWhenResultCatched: Boolean): DeepLinkData {
    @Suppress("NAME_SHADOWING")
    val resultState = resultState
    // The cast throws when the value is null or not a DeepLinkData.
    return resultState.filterNotNull().first().also {
        // reset or not
        if (resetWhenResultCatched) {
            resultState.value = null
        }
    } as DeepLinkData
}
