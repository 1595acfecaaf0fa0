package app.nps2

import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import nps.feedback.EnqueueFeedbackLauncher
import nps.feedback.FeedbackViewModel
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

// Starts the feedback job once the back stack leaves the NPS route after the screen has moved on from its initial one.
class ScreenStateCollector(private val screen: ScreenState, private val navModel: NpsViewModel, private val viewModel: FeedbackViewModel, private val screenState: State<ScreenState>) : FlowCollector<NavBackStackEntry> {

  /**
   * Cancellation is checked before any state is read, so a cancelled collector never starts a
   * feedback job.
   */
  override suspend fun emit(value: NavBackStackEntry) {
    coroutineContext.ensureActive()
    val current = screenState.value
    // True only while the shown screen differs from the initial one and hasLoaded is still false.
    val leftInitialScreen = screen != current && !navModel.hasLoaded
    // Nothing here deduplicates, so each qualifying emission off the NPS route launches another
    // job.
    if (value.destination.route != NpsDialogDestination.route() && leftInitialScreen) {
      val sessionId = viewModel.params.sessionId
      viewModel.launch { EnqueueFeedbackLauncher(sessionId, viewModel)() }
    }
  }
}
