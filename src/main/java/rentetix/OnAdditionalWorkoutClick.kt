/*
 * Click event carrying the WorkoutDuration chosen for an additional workout.
 */
package rentetix

data class OnAdditionalWorkoutClick(
    val params: RenteTixState.WorkoutDuration
) : ClickEvent
