package app.continuation

import history.HistoryRepository
import workout.ActivityStatistics
import java.time.Duration

/**
 * The user's activity statistics (minutes, sessions, calories) from the server, kept in the
 * repository's stats cache until [fetchSummary] is asked to refresh.
 */
class SummaryLoader(private val repository: HistoryRepository) {

    suspend fun fetchSummary(refresh: Boolean): ActivityStatistics {
        val cached = if (refresh) null else repository.statsCache[KEY]
        val stats = cached ?: repository.historyApiService.getActivityStatistics().also { repository.statsCache[KEY] = it }
        return ActivityStatistics(
            workoutDuration = Duration.ofSeconds((stats.minutes * 60).toLong()),
            exercisesCount = stats.totalSessions,
            workoutCalories = stats.caloriesBurned.toInt(),
        )
    }

    private companion object {
        const val KEY = "activity_statistics"
    }
}
