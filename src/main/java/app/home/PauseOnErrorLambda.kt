package app.home

import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.Flow

/**
 * repeatEnabled routes the flow through conflate(); otherwise it is collected unchanged.
 */
internal suspend fun <T> Flow<T?>.pauseOnErrorLambda(
	repeatEnabled: Boolean,
	playerState: PlayerViewModel
) {
	val baseFlow: Flow<T?> = if (repeatEnabled) {
		this.conflate()
	} else {
		this
	}
	baseFlow.collect(SelectionStateCollector(playerState))
}
