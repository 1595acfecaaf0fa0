package app.function

import app.plan2.WorkoutLoader
import app.navigation.compose.Destination
import app.ui5.OblaNiaDestination
import app.workout.player.OblaNiaEnvironment
import app.workout.player.OblaNiaInterface

/**
 * OblaNiaEnvironment implementation built from the workout loader and player interface.
 */
internal class OblaNiaBridge(
    private val planWorkoutInteractor: WorkoutLoader,
    override val oblaNiaInterface: OblaNiaInterface,
) : OblaNiaEnvironment {

    /** The player's route (OblaNia_screen) for the workout of the request. */
    override val destinationFactory = OblaNiaEnvironment.DestinationFactory { request, _ ->
        Destination { navController -> OblaNiaDestination.navigateWithTypedArgs(navController, request) }
    }
}
