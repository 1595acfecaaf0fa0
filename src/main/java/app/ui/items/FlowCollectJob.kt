package app.ui.items

import app.consent2.MainScreenViewModel
import kotlinx.coroutines.flow.Flow

// Runs the flow through an extra operator only when requested, then hands every value to the view model's collector.
suspend fun <T> Flow<T>.collectLatestAction(includeDebug: Boolean, viewModel: MainScreenViewModel) {
	val flow = if (includeDebug) Rj.v_2.w(this) else this
	// Suspends until the flow completes or the calling coroutine is cancelled.
	flow.collect(MainScreenCollector(viewModel))
}
