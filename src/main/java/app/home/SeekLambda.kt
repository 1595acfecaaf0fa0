package app.home

import Rj.v_2
import kotlinx.coroutines.flow.Flow

/**
 * Applies v_2.w only when enabled; MessageCollector receives every item either way.
 */
suspend fun <T> Flow<T?>.throttledStream(enabled: Boolean, playerState: PlayerViewModel) {
	val processedFlow: Flow<T?> = if (enabled) {
		v_2.w(this)
	} else {
		this
	}
	processedFlow.collect(MessageCollector(playerState))
}
