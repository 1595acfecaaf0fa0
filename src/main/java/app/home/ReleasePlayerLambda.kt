package app.home

import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.Flow

/**
 * enabled decides whether conflate() wraps the flow before UserCollector collects it.
 */
suspend fun <T : Any?> Flow<T?>.throttledMapEnabled(enabled: Boolean, state: PlayerViewModel) {
	val processedFlow: Flow<T?> = if (enabled) {
		this.conflate()
	} else {
		this
	}
	processedFlow.collect(UserCollector(state))
}
