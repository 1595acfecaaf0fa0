package app.home

import Rj.v_2
import kotlinx.coroutines.flow.Flow

/**
 * repeatEnabled routes the flow through v_2.w; otherwise it is collected unchanged.
 */
internal suspend fun <T> Flow<T?>.pauseOnErrorLambda(
	repeatEnabled: Boolean,
	playerState: PlayerViewModel
) {
	val baseFlow: Flow<T?> = if (repeatEnabled) {
		v_2.w(this)
	} else {
		this
	}
	baseFlow.collect(SelectionStateCollector(playerState))
}
