package app.home

import Rj.v_2
import kotlinx.coroutines.flow.Flow

/**
 * Wraps with v_2.w only when enabled, then collects into LoadingFlagCollector.
 */
internal suspend fun <T> Flow<T?>.throttledTransformUnit(
	enabled: Boolean,
	stateManager: PlayerViewModel
) {
	val flowToTransform: Flow<T?> = if (enabled) {
		v_2.w(this)
	} else {
		this
	}
	flowToTransform.collect(LoadingFlagCollector(stateManager))
}
