package app.deeplink

import Rj.o0_2
import Rj.v_2

suspend fun DeepLinkHandler.collect(resetWhenResultCatched: Boolean): DeepLinkData2 {
    @Suppress("NAME_SHADOWING")
    val resultState = resultState
    // The cast throws when the value is null or not a DeepLinkData2.
    return v_2.o(o0_2(resultState)).also {
        // reset or not
        if (resetWhenResultCatched) {
            resultState.m(null)
        }
    } as DeepLinkData2
}
