package app.workout.player

/**
 * Which loading view the player shows, from OblaNiaState.resolveLoadingState: none, the circular
 * spinner over the player, or the initial loading screen.
 */
enum class WorkoutPhase {
    None,
    Circular,
    Initial,
}
