/*
 * Renders one pager page for a plan day, choosing its layout from the day and the status of its
 * first workout. The current day, once finished, gets a completion card. An inactive unfinished
 * day gets a chip with fixed flags. Every other day gets a chip whose duration, calories and flags
 * follow the status.
 */
package app.mapping3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import app.home2.HomeState
import app.plan4.NotFinished
import app.plan4.SolteBexModel
import app.plan4.SolteBexDayModel
import app.plan4.SolteBexItem
import app.plan4.PlanStatus.Finished

@Composable
internal fun PagerScope.WorkoutPagerItem(
  workouts: SolteBexModel,
  page: Int,
  workoutState: HomeState.SolteBex,
  onStartClick: () -> Unit,
  onClick: (SolteBexDayModel, SolteBexItem) -> Unit,
  ) {
  // The page index comes from the pager, whose page count is days.size, so it stays in range.
  val item = workouts.days[page]
  val first = item.firstItem
  // A finished day that is not the current day fails both this test and the next, so it lands in
  // the last branch.
  if (item.day == workouts.currentDay && first.status is Finished) {
    val completionInfo = workouts.completionInfo
    CompletedDayCard(
      totalDays = completionInfo?.totalDays,
      currentDay = completionInfo?.currentDay,
      kcal = completionInfo?.kcal,
      completed =  workoutState.completionInfo != null,
      onStartClick = onStartClick,
    )
  } else if (!item.isActive && first.status !is Finished) {
    val tags = first.tags.map { it.asString() }
    // Keyed on the callback, day and workout, so the same handler is reused across recompositions
    // while these stay equal.
    val onItemClick = remember(onClick, item, first) { WorkoutClickHandler(item, first, onClick) }
    PlanChip(
      first.titleText,
      first.duration,
      first.difficulty,
      null,
      tags,
      first.preview,
      false,
      false,
      onItemClick,
      0.3f,
      false,
      Modifier.fillMaxWidth(),
      true,
    )
  } else {
    val title = first.titleText
    val status = first.status
    val isFinished = status is Finished
    // A finished workout shows its own duration when it has one.
    val duration = when (status) {
      is Finished -> status.duration
      NotFinished -> null
    } ?: first.duration
    // Only a finished status carries calories, and NotFinished yields null. Duration above
    // differs: when the status gives none, it falls back to the workout's own duration.
    val calories = when (status) {
      is Finished -> status.calories
      NotFinished -> null
    }
    val tags = first.tags.map { it.asString() }
    val onItemClick = remember(onClick, item, first) { WorkoutClickHandler(item, first, onClick) }
    val modifier = Modifier.fillMaxWidth()
    val completed = workoutState.completionInfo != null
    PlanChip(
      title,
      duration,
      first.difficulty,
      calories,
      tags,
      first.preview,
      isFinished,
      !isFinished,
      onItemClick,
      if (isFinished) 0.5f else 0.3f,
      completed,
      modifier,
    )
  }
}
