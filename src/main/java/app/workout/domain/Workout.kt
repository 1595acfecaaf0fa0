/*
 * Holds one workout's totals, its status and its list of exercise blocks.
 */
package app.workout.domain

data class Workout(
    val id: Long,
    val calories: Double,
    val durationSeconds: Int,
    val exerciseCount: Int,
    val workoutStatus: WorkoutStatus,
    val blocks: List<WorkoutBlock>,
)
