package app.workout.player

/**
 * Where the player shows the workout: on this device, or on a cast (big) screen. [analyticsKey]
 * is the player events' "mode".
 */
enum class WorkoutRoute(val analyticsKey: String) {
    Local("local"),
    Remote("remote"),
}
