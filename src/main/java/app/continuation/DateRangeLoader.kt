package app.continuation

import app.workout.domain.WorkoutHistory
import history.HistoryRepository
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId

/**
 * The workouts completed between [from] and [to] (whole days, device time zone; null leaves the
 * range open), from the server's workout history, kept in the repository's summary cache per range
 * until asked to refresh.
 */
class DateRangeLoader(private val repository: HistoryRepository) {

    suspend fun fetchEntriesInRange(refresh: Boolean, from: LocalDate?, to: LocalDate?): List<WorkoutHistory> {
        val zone = ZoneId.systemDefault()
        val completedFrom = from?.atStartOfDay(zone)?.toEpochSecond() ?: 0L
        val completedTo = to?.plusDays(1)?.atStartOfDay(zone)?.toEpochSecond()
        val key = "$completedFrom-$completedTo"
        val cached = if (refresh) null else repository.summaryCache[key]
        val result = cached ?: repository.historyApiService.getWorkoutHistory(completedFrom, completedTo)
            .also { repository.summaryCache[key] = it }
        return result.workouts.map {
            WorkoutHistory(
                workoutDuration = Duration.ofSeconds(it.workoutDuration.toLong()),
                exerciseCount = it.exercisesCount,
                workoutCalories = it.workoutCalories,
                completedTime = LocalDateTime.ofInstant(Instant.ofEpochMilli((it.completedTime * 1000).toLong()), zone),
            )
        }
    }
}
