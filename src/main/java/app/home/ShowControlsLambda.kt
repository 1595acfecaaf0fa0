package app.home

import Rj.v_2
import kotlinx.coroutines.flow.Flow

/**
 * enabled wraps the flow with v_2.w; a false flag collects it directly.
 */
suspend fun <T : Any?> Flow<T?>.throttledOnNetwork(enabled: Boolean, playerState: PlayerViewModel) {
	val flowToCollect = if (enabled) {
		v_2.w(this)
	} else {
		this
	}
	flowToCollect.collect(ConfigUpdateCollector(playerState))
}
