package app.home

import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.Flow

/**
 * When params is true the flow passes through conflate() before collection.
 */
suspend fun <T : Any?> Flow<T?>.throttledOnPlaybackState(params: Boolean, playerState: PlayerViewModel) {
	val throttledFlow: Flow<T?> = if (params) {
		this.conflate()
	} else this
	throttledFlow.collect(ErrorStateCollector(playerState))
}
