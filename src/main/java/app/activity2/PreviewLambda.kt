package app.activity2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.history.events.HistoryState
import app.plan.ui2.OnboardingStateMapper
import kotlinx.coroutines.flow.flowOf
import java.time.LocalDate

/**
 * Preview content for the workout history screen. Variant 0 shows the stats row,
 * any other variant shows the exercise list section with sample state.
 */
class PreviewLambda(private val variant: Int) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Only 0 selects the stats row. Every other value shows the list section.
        if (variant == 0) {
            // Stats row with sample values: 120 minutes, 5 exercises, 300 calories.
            showStatsRow(false, 120L, 5, 300, null)
        } else {
            // remember keeps a single OnboardingStateMapper across recompositions, so the delete
            // callback passed below keeps the same identity.
            val mockDelete = remember { OnboardingStateMapper(4) }
            // Not loading, with no monthly history, no statistics and an empty workout flow. The
            // section renders with nothing to list.
            val mockState = HistoryState(
                isLoading = false,
                startCalendarDate = LocalDate.of(2024, 3, 3),
                workoutHistoryByMonth = emptyList(),
                activityStatistics = null,
                completedWorkouts = flowOf(),
                shouldShowEmptyState = false
            )

            ExerciseListSection(
                state = mockState,
                overrideDeleteForTest = true,
                onWorkoutDelete = mockDelete,
                modifier = null
            )
        }
    }

    companion object {
        /**
         * Preview of the stats row.
         */
        val basicPreview: @Composable () -> Unit = PreviewLambda(0)

        /**
         * Preview of the exercise list section.
         */
        val datePreview: @Composable () -> Unit = PreviewLambda(1)
    }
}
