package app.home

import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.Flow
import z2.V_2

/**
 * With params true, errors pass through conflate() before reaching VideoErrorHandler.
 */
suspend fun Flow<V_2>.throttledTransform(
    params: Boolean,
    state: PlayerViewModel
) {
    val processedFlow: Flow<V_2> = if (params) {
        this.conflate()
    } else {
        this
    }
    processedFlow.collect(VideoErrorHandler(state))
}
