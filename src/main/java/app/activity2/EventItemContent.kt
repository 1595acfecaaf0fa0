/*
 * Shows the paged completed workout at a given index as a WorkoutSummaryCard. The highlight flag
 * is true only when highlightToday is set, the index is 0, and the workout's completion date
 * equals today's local date.
 */
package app.activity2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import workout.CompletedWorkout
import java.time.LocalDate

/**
 * Lazy list item showing one completed workout; the first entry is highlighted
 * when it was completed today and highlighting is enabled.
 */
class EventItemContent(
    private val entries: LazyPagingItems<CompletedWorkout>,
    private val highlightToday: Boolean
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(item: LazyItemScope, index: Int) {
        // Indexing LazyPagingItems gives null for a placeholder that has not loaded yet, and
        // nothing is drawn for it.
        val completedWorkout = entries[index]
        if (completedWorkout != null) {
            // The keys leave out index and the current date, so the cached flag is kept while
            // highlightToday and the workout stay equal, even across midnight.
            val finalHighlight = remember(highlightToday, completedWorkout) {
                highlightToday && completedWorkout.completedTime.toLocalDate() == LocalDate.now() && index == 0
            }
            WorkoutSummaryCard(
                shouldUseRunningStats = finalHighlight,
                workout = completedWorkout,
                modifier = Modifier
            )
        }
    }
}
