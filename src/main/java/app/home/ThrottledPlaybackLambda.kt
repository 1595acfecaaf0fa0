package app.home

import Rj.v_2
import kotlinx.coroutines.flow.Flow

/**
 * When params is true the flow passes through v_2.w before collection.
 */
suspend fun <T : Any?> Flow<T?>.throttledOnPlaybackState(params: Boolean, playerState: PlayerViewModel) {
	val throttledFlow: Flow<T?> = if (params) {
		v_2.w(this)
	} else this
	throttledFlow.collect(ErrorStateCollector(playerState))
}
