/*
 * Fetches a workout through the repository's API service with the nullable user id, "general" and
 * planType.
 */
package app.plan

class FetchPlanCoroutine(
    private val repository: WorkoutPlanSync,
    private val userId: Long?,
    private val planType: Int,
) {
    suspend operator fun invoke() = repository.apiService.getWorkout(userId, "general", planType)
}
