/*
 * Jumps the pager, without animation, to the home state's selected day; it must be called from a
 * coroutine.
 */
package app.mapping3

import androidx.compose.foundation.pager.PagerState
import app.home2.HomeState

class ScrollToPageAction(
  private val pagerState: PagerState,
  private val workoutState: HomeState.SolteBex,
) {
  suspend fun scrollToSelectedDay() {
    pagerState.scrollToPage(workoutState.selectedDayIndex)
  }
}
