package app.series

import app.config2.WorkoutCategory
import app.errors.CompleteWorkoutInteractorParams
import app.navigation.compose.Destination
import app.selnoto.SelnoToDestination
import app.workout.domain.Workout
import java.time.Duration

/**
 * A finished workout of a series, as the player ends it: sent as the series' workout (POST
 * user/series/workout/complete, WorkoutSeriesCacher), the series' last one with the series
 * complete; then the series-done screen (series_complete) for the last one, else null.
 */
class SeriesWorkoutCompleter(
    private val getSeriesInteractor: SeriesDependencies,
    private val completeWorkoutInteractor: WorkoutSeriesCacher,
) {
    suspend fun complete(seriesId: Int, workout: Workout, duration: Duration): Destination? {
        val series = getSeriesInteractor(seriesId)
        val userSeriesId = series.userSeriesId ?: error("can't complete not started series")
        // Only the series' last workout completes it.
        val completeSeries = series.workoutIds.last() == workout.id
        completeWorkoutInteractor.cacheWorkoutSeries(CompleteWorkoutInteractorParams(userSeriesId, completeSeries, workout, duration))
        if (!completeSeries) return null
        return Destination {
            SelnoToDestination.navigate(
                it,
                SelnoToDestination.ARG_SERIES_ID to seriesId,
                SelnoToDestination.ARG_SERIES_USER_ID to userSeriesId,
                SelnoToDestination.ARG_IS_MEDITATION to (series.type == WorkoutCategory.MEDITATION),
            )
        }
    }
}
