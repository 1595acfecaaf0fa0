package app.home

import Rj.v_2
import kotlinx.coroutines.flow.Flow
import z2.V_2

/**
 * With params true, errors pass through v_2.w before reaching VideoErrorHandler.
 */
suspend fun Flow<V_2>.throttledTransform(
    params: Boolean,
    state: PlayerViewModel
) {
    val processedFlow: Flow<V_2> = if (params) {
        v_2.w(this)
    } else {
        this
    }
    processedFlow.collect(VideoErrorHandler(state))
}
