/*
 * Renders a course plan list state as either a status icon while loading or a titled horizontal
 * row of plan cards once loaded. Card width is worked out from the screen width and from whether
 * only one plan is shown. A click on a card passes that plan on to the caller's listener.
 */
package planui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import app.course.card.CourseListState
import app.course.card.CourseListState.Loaded
import app.course.card.CourseListState.Loading
import app.course.card.CoursePlan
import app.course.loading.statusIcon
import app.coursecard.CoursePlanCard
import app.ui.TitleRow
import textres.TextResource
import textres.stringResource

@Composable
fun content(
  state: CourseListState,
  onClick: (CoursePlan) -> Unit,
  modifier: Modifier = Modifier,
) {
  // This is an expression with no else branch, so these two cases must cover every
  // CourseListState.
  return when (state) {
    Loading -> statusIcon(modifier)
    is Loaded -> PlanSummary(state.coursePlans, onClick, modifier)
  }
}

@Composable
fun PlanSummary(
  coursePlans: List<CoursePlan>,
  listener: (CoursePlan) -> Unit,
  modifier: Modifier = Modifier,
) {
  // Keyed on the list, so the flag is recomputed only when a different coursePlans list arrives.
  val singleElement = remember(coursePlans) { coursePlans.size == 1 }
  // On a 360dp screen, one plan gives a 328dp card and several give 288dp each; on a 600dp screen
  // several would be 480dp, capped to 408dp.
  val screenWidthDp = LocalConfiguration.current.screenWidthDp
  // A single card spans the screen minus the horizontal padding, several cards take 80% of it (at most 408dp)
  val cardWidth =
    if (singleElement) (screenWidthDp - 32).dp else (screenWidthDp * .8f).coerceAtMost(408f).dp

  Column(modifier = modifier) {
    TitleRow(
      TextResource.stringResource(R.string.choose_plan_title),
      modifier = Modifier.padding(horizontal = 16.dp),
    )
    // The 16dp content padding matches the title's horizontal padding, so the first card lines up
    // with the title.
    LazyRow(
      state = rememberLazyListState(),
      contentPadding = PaddingValues(horizontal = 16.dp),
      horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
      // Every card shares the width computed above and the same listener.
      items(coursePlans) { coursePlan ->
        CoursePlanCard(
          coursePlan,
          enabled = true,
          width = cardWidth,
          onClick = listener,
        )
      }
    }
  }
}
