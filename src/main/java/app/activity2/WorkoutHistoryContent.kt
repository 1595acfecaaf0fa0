package app.activity2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.compose.LazyPagingItems
import app.history.events.HistoryEvent
import app.history.events.HistoryState
import app.history.events.ScreenEvent
import app.navigation.compose.LocalNavController
import kotlinx.coroutines.CoroutineScope
import workout.CompletedWorkout

/**
 * The History tab's content: the view model's state with its pages of completed workouts. On entry
 * it reads (once) whether the newest workout was just completed, then loads (OnInit); OpenMainScreen
 * effects call [openMainScreen].
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun WorkoutHistoryContent(openMainScreen: () -> Unit, modifier: Modifier = Modifier) {
    val viewModel: ActivityStatisticsViewModel = hiltViewModel()
    val navController = LocalNavController.current
    val animateItem = remember { mutableStateOf(false) }
    LaunchedEffect(Unit, block = LoadAnimateStateLambda(navController, viewModel, animateItem, null) as suspend CoroutineScope.() -> Unit)
    LaunchedEffect(viewModel) {
        viewModel.effects.collect(ActionSuspendLambda(openMainScreen, null) as suspend (ScreenEvent) -> Unit)
    }
    val state = viewModel.state.collectAsState()
    val session = remember(state.value) { state.value.copy(completedWorkouts = viewModel.pages) }
    ExerciseListSection(session, animateItem.value, viewModel::handleEvent, modifier)
}

/**
 * The history list: title, statistics, the history header with its count, then the completed
 * workouts (the newest highlighted when [isComplete]), or a message when there are none.
 * [onEvent] is the calendar's (month steps, explore).
 */
fun LazyListScope.historyItems(
    session: HistoryState,
    workouts: LazyPagingItems<CompletedWorkout>,
    onEvent: (HistoryEvent) -> Unit,
    isComplete: Boolean
) {
    // The order of app.feedback.WorkoutLazyColumnContent (index 1): header, duration item 0, the
    // month calendar, duration item 1, then the events, or the empty item while loading or with none.
    // The item classes are called, not passed: a class can't stand as a composable lambda at run time.
    item { LabelItemContent.primary.invoke(this) }
    item { DurationItemContent(session, 0).invoke(this) }
    item { MonthCalendarItem(session, onEvent).invoke(this) }
    item { DurationItemContent(session, 1).invoke(this) }
    if (!session.isLoading && workouts.itemCount != 0) {
        items(workouts.itemCount) { EventItemContent(workouts, isComplete).invoke(this, it) }
    } else {
        item { LabelItemContent.secondary.invoke(this) }
    }
}
