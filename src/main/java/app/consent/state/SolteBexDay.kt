/*
 * One plan day; requireWorkout returns its first workout and throws IllegalStateException when the
 * list is empty.
 */
package app.consent.state

data class SolteBexDay(
    val number: Int,
    val isCurrentDay: Boolean,
    val workouts: List<SolteBexWorkout>,
) {
    fun requireWorkout(): SolteBexWorkout = workouts.firstOrNull() ?: error("Day $number has no any workout")
}
