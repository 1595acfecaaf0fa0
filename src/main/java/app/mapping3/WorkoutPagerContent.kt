package app.mapping3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.home2.HomeState
import app.plan4.SolteBexDayModel
import app.plan4.SolteBexItem
import app.plan4.SolteBexModel
import app.plan4.PlanStatus

/**
 * Content for the workout pager.
 *
 * Displays a pager with the personal plan items.
 * If workouts is null, displays a placeholder header.
 *
 * @param workouts The SolteBexModel to display.
 * @param workoutState The current workout state.
 * @param showPager Passed on to the plan header.
 * @param openOptions Callback to open options.
 * @param onStartClick Callback for when the start button is clicked.
 * @param onClick Callback for when a workout item is clicked.
 */
@Composable
fun WorkoutPagerContent(
  workouts: SolteBexModel?,
  workoutState: HomeState.SolteBex,
  showPager: Boolean,
  openOptions: () -> Unit,
  onStartClick: () -> Unit,
  onClick: (SolteBexDayModel, SolteBexItem) -> Unit,
) {
  var modifier: Modifier = Modifier.fillMaxWidth()
  if (workouts != null && workoutState.isHighlighted()) {
    modifier = modifier.themeColor()
  }
  Column(
    modifier = modifier
  ) {
    // Without a plan there is no pager or highlight, only the placeholder header.
    if (workouts == null) {
      PlanHeaderPlaceholder(null)
    } else {
      // selectedDayIndex must be a valid index into days. It is read even when the header is
      // hidden, so an invalid index throws either way.
      val selectedDay = workouts.days[workoutState.selectedDayIndex]
      // The header is shown only while some day is not finished yet.
      if (workouts.days.any { it.firstItem.status !is PlanStatus.Finished }) {
        PlanHeader(selectedDay, workoutState.isHighlighted(), showPager, openOptions, null)
      }
      // With no initial page, the pager starts at the first day. pageCount reads days on each
      // call, so it follows the current plan.
      val pagerState = rememberPagerState(
        initialPage = workoutState.initialPage() ?: 0,
        pageCount = { workouts.days.size },
      )
      val scrollToPageAction = ScrollToPageAction(pagerState, workoutState)
      // Restarts when the selected day or the plan changes. A restart cancels any scroll still
      // running and moves to the selected page.
      LaunchedEffect(workoutState.selectedDayIndex, workouts) {
        scrollToPageAction.scrollToSelectedDay()
      }
      // Swiping is off, so pages change only through selectedDayIndex.
      HorizontalPager(
        state = pagerState,
        modifier = Modifier.fillMaxWidth(),
        contentPadding = PaddingValues(horizontal = 16.dp),
        pageSpacing = 16.dp,
        userScrollEnabled = false,
      ) { page ->
        WorkoutPagerItem(workouts, page, workoutState, onStartClick, onClick)
      }
    }
  }
}
