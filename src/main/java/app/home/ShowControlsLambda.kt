package app.home

import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.Flow

/**
 * enabled wraps the flow with conflate(); a false flag collects it directly.
 */
suspend fun <T : Any?> Flow<T?>.throttledOnNetwork(enabled: Boolean, playerState: PlayerViewModel) {
	val flowToCollect = if (enabled) {
		this.conflate()
	} else {
		this
	}
	flowToCollect.collect(ConfigUpdateCollector(playerState))
}
