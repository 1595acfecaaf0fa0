package app.workout.player

import app.environment.Environment
import app.navigation.WorkoutPoint
import app.navigation.WorkoutStyle
import app.navigation.compose.Destination
import app.workout.domain.Workout

/**
 * What a workout preview takes from the player module (app.function.OblaNiaBridge stands for it):
 * plan workouts and the player's destination for a workout.
 */
interface OblaNiaEnvironment : Environment {
    val oblaNiaInterface: OblaNiaInterface
    val destinationFactory: DestinationFactory

    /** The player's destination for [request]; [onComplete] is told when the workout ends. */
    fun interface DestinationFactory {
        fun create(request: WorkoutPoint, onComplete: (Any?) -> Any?): Destination
    }
}

/** The player module's plan workouts: the workout [workoutId] of the plan's day [planDay] (GET user/plan/workout). */
interface OblaNiaInterface {
    suspend fun fetchPlan(planDay: Int, workoutId: Long, yogaType: WorkoutStyle, forceReload: Boolean): Workout
}
