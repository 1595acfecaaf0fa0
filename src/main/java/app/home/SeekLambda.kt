package app.home

import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.Flow

/**
 * Applies conflate() only when enabled; MessageCollector receives every item either way.
 */
suspend fun <T> Flow<T?>.throttledStream(enabled: Boolean, playerState: PlayerViewModel) {
	val processedFlow: Flow<T?> = if (enabled) {
		this.conflate()
	} else {
		this
	}
	processedFlow.collect(MessageCollector(playerState))
}
