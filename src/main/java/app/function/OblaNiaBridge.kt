package app.function

import app.plan2.WorkoutLoader
import app.workout.player.OblaNiaEnvironment
import app.workout.player.OblaNiaInterface

/**
 * OblaNiaEnvironment implementation built from the workout loader and player interface.
 */
internal class OblaNiaBridge(
    private val planWorkoutInteractor: WorkoutLoader,
    private val oblaNiaInterface: OblaNiaInterface,
) : OblaNiaEnvironment
