/*
 * Fetches a user's workout statistics from the remote service and packs the workout count, total
 * duration and calories into a SolteBexStatistics, turning the raw seconds into a
 * java.time.Duration.
 */
package app.plan2

import app.consent.state.SolteBexStatistics
import app.difficulty.DurationMapper
import app.plan.WorkoutPlanSync
import java.time.Duration

class PlanDurationLoader(
    private val repository: WorkoutPlanSync,
    private val mapper: DurationMapper
) {

    suspend fun loadDuration(userId: Long): SolteBexStatistics {
        val response = repository.apiService.fetchStatistics(userId)
        val statistics = SolteBexStatistics(
            response.data.workoutsCount,
            Duration.ofSeconds(response.data.durationSeconds.toLong()),
            response.data.caloriesCount,
        )

        return statistics
    }
}
