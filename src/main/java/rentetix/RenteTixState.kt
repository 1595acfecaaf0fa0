/*
 * Describes a screen made of a ZenlaTo block, a series block and popular series cards, plus
 * progress, debug and secondary-button flags. Nested types model each block, and INITIAL gives a
 * placeholder where both blocks are loading and two EmptyCard entries fill the popular list.
 */
package rentetix

import app.mvi.StateSignal
import app.navigation2.ImageData
import app.ui.status2.EmptyCard
import app.ui.status2.SeriesCard
import app.ui.strings.UiText
import java.time.Duration

data class RenteTixState(
    val progress: Boolean,
    val zenlaToBlock: ZenlaToBlock?,
    val seriesBlock: SeriesBlock?,
    val popularSeries: List<SeriesCard>,
    val showDebugInfo: Boolean,
    val shouldShowSecondaryButton: Boolean
) : StateSignal {

    companion object {
        val INITIAL = RenteTixState(
            progress = false,
            zenlaToBlock = ZenlaToBlock.INITIAL,
            seriesBlock = SeriesBlock(
                loading = true,
                nextWorkout = null
            ),
            popularSeries = listOf(
                EmptyCard,
                EmptyCard
            ),
            showDebugInfo = false,
            shouldShowSecondaryButton = false
        )
    }

    /**
     * Each entry stores its length in minutes; OnAdditionalWorkoutClick sends one of these back.
     */
    enum class WorkoutDuration(val minutes: Int) {
        Duration5min(5),
        Duration10min(10),
        Duration15min(15),
        Duration20min(20)
    }

    data class ZenlaToBlock(
        val loading: Boolean,
        val title: UiText?,
        val subtitle: UiText?,
        val additionalWorkoutParams: List<WorkoutDuration>,
        val showDivider: Boolean
    ) {

        companion object {
            /**
             * Starts loading with no title or subtitle, and offers every WorkoutDuration in
             * declaration order: 5, 10, 15, 20 minutes.
             */
            val INITIAL = ZenlaToBlock(
                loading = true,
                title = null,
                subtitle = null,
                additionalWorkoutParams = WorkoutDuration.entries,
                showDivider = false
            )
        }
    }

    data class SeriesBlock(
        val loading: Boolean,
        val nextWorkout: NextSeriesWorkout?
    )

    /**
     * Data for the next workout in a series; OnNextSeriesWorkoutClick carries it back when
     * clicked.
     */
    data class NextSeriesWorkout(
        val workoutId: Long,
        val seriesId: Int,
        val duration: Duration,
        val estimatedDuration: Int,
        val preview: ImageData,
        val seriesName: String
    )
}
