package app.home

import Rj.v_2
import kotlinx.coroutines.flow.Flow

/**
 * enabled decides whether v_2.w wraps the flow before UserCollector collects it.
 */
suspend fun <T : Any?> Flow<T?>.throttledMapEnabled(enabled: Boolean, state: PlayerViewModel) {
	val processedFlow: Flow<T?> = if (enabled) {
		v_2.w(this)
	} else {
		this
	}
	processedFlow.collect(UserCollector(state))
}
