/*
 * Builds state reducers and lazy-list item blocks for several screens. Each update function
 * captures loaded data and returns a lambda that copies a given state with that data applied, so
 * the caller chooses when to apply it to its current state. The lambdas keep no state of their
 * own, and calendarStateUpdate reads viewModel.updates and the current date only when its lambda
 * runs. The two LazyListScope extensions emit one composable row per list element.
 */
package app.effects

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import app.ui6.t5_2
import java.time.LocalDate
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Selects the session's day, or today when there is none, and marks the days that have entries. */
fun calendarStateUpdate(
    session: Session?,
    viewModel: CalendarViewModel,
    entries: List<HistoryEntry>,
    summary: HistorySummary
): (CalendarState) -> CalendarState = { state ->
    val date = session?.startedAt?.toLocalDate() ?: LocalDate.now()
    val updates = viewModel.updates
    val markedDates = entries.map { it.dateTime.toLocalDate() }
    state.copy(
        selectedDate = date,
        markedDates = markedDates,
        summary = summary,
        updates = updates,
        isEmpty = summary.count == 0
    )
}

/**
 * Fills the summary from the record and the details and clears any earlier error. durationSeconds
 * / 60 turns seconds into minutes, and the volume is converted with toInt(). Summary takes
 * positional arguments, so swapping two of the same type would silently mix up fields.
 */
fun workoutSummaryUpdate(
    record: WorkoutRecord,
    details: WorkoutDetails,
    exercises: List<ExerciseSummary>,
    sets: List<SetSummary>
): (WorkoutSummaryState) -> WorkoutSummaryState = { state ->
    state.copy(
        summary = WorkoutSummaryState.Summary(
            record.durationSeconds / 60,
            details.level,
            record.volume.toInt(),
            details.image,
            exercises,
            record.setCount,
            details.title
        ),
        sets = sets,
        error = null
    )
}

/**
 * Returns a receiver-style reducer, so inside it header and copy refer to the SeriesState it is
 * applied to. The header is copied, which keeps its other fields, and sessionCount is the size of
 * series.sessions.
 */
fun seriesStateUpdate(
    series: Series,
    plan: Plan,
    items: ArrayList<SeriesItem>,
    workouts: SeriesState.Workouts
): SeriesState.() -> SeriesState = {
    val newHeader = header.copy(
        id = series.id,
        title = Title(series.name),
        plan = plan,
        sessionCount = series.sessions.size,
        weekCount = series.weekCount,
        // A completed series shows no badge.
        badge = if (!series.isCompleted()) series.badge else null,
        level = series.level
    )
    copy(
        header = newHeader,
        description = t5_2.q(series.description),
        items = items,
        workouts = workouts,
        isFavorite = series.isFavorite
    )
}

/**
 * Emits one WorkoutRowItem per element of state.items, and each row also gets the whole state, the
 * scope, the handler and the scroll state.
 */
fun LazyListScope.workoutRowItems(
    state: WorkoutListState,
    scope: CoroutineScope,
    onEvent: WorkoutEventHandler,
    scrollState: LazyListState
) {
    items(state.items) { item ->
        WorkoutRowItem(item, state, scope, onEvent, scrollState)
    }
}

/**
 * Every answer row gets the same selectedAnswer, so the rows read and set one shared current
 * selection.
 */
fun LazyListScope.answerItems(
    answers: List<Answer>,
    selectedAnswer: MutableState<Answer?>,
    builder: OnBoardingBuilderScope,
    questionProvider: QuestionProvider
) {
    items(answers) { answer ->
        AnswerItem(answer, selectedAnswer, builder, questionProvider)
    }
}
