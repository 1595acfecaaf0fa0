/*
 * Click event carrying the NextSeriesWorkout from the series block.
 */
package rentetix

data class OnNextSeriesWorkoutClick(
    val nextSeriesWorkout: RenteTixState.NextSeriesWorkout
) : ClickEvent
