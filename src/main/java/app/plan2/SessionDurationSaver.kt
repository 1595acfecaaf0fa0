/*
 * Saves a finished session through WorkoutPlanSync, rounding its duration up to whole minutes,
 * scaling calories for short sessions and taking the workout style from the current plan.
 */
package app.plan2

import app.navigation.WorkoutStyle
import app.plan.WorkoutPlanSync
import java.time.Duration
import kotlin.math.ceil

class SessionDurationSaver(private val repository: WorkoutPlanSync) {

    suspend fun saveSession(
        type: Int,
        duration: Duration,
        minimumSeconds: Float,
        kcal: Int,
        dayNumber: Int,
        sessionId: Long?,
    ) {
        // Rounds up to whole minutes, so 61 s is stored as 2 minutes and 0 s as 0.
        val rounded = Duration.ofMinutes(
            ceil(duration.seconds / 60f).toLong()
        )
        val elapsed = duration.seconds

        // Calories are scaled down when the session was shorter than the minimum
        val adjustedKcal =
            if (elapsed >= minimumSeconds) {
                kcal
            } else {
                // Proportional: 200 kcal after 300 s with a 600 s minimum gives ceil(200 * 300 /
                // 600) = 100.
                ceil(kcal * elapsed / minimumSeconds).toInt()
            }

        val plan = repository.loadCurrentPlan()

        // A plan without a yogaType is saved as CLASSIC.
        val yogaType = plan.yogaType ?: WorkoutStyle.CLASSIC.key

        repository.saveWorkout(
            type,
            sessionId,
            rounded,
            adjustedKcal,
            dayNumber,
            yogaType,
        )
    }
}
