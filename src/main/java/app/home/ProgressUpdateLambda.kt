package app.home

import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.Flow

/**
 * Wraps with conflate() only when enabled, then collects into LoadingFlagCollector.
 */
internal suspend fun <T> Flow<T?>.throttledTransformUnit(
	enabled: Boolean,
	stateManager: PlayerViewModel
) {
	val flowToTransform: Flow<T?> = if (enabled) {
		this.conflate()
	} else {
		this
	}
	flowToTransform.collect(LoadingFlagCollector(stateManager))
}
