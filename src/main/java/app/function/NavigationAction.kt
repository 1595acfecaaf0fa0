/*
 * Sends the user to the OblaNia player destination for one plan point, picking typed or plain
 * navigation arguments from the integer kind passed in.
 */
package app.function

import app.navigation.WorkoutPoint
import app.navigation.compose.Destination
import app.navigation.compose.NavController2
import app.ui5.OblaNiaDestination

// kind 0 opens the player with typed arguments, any other kind with plain arguments.
public class NavigationAction(val data: WorkoutPoint.PlanPoint, val kind: Int) :
    Destination {
    override fun navigate(
        navController: NavController2,
    ) {
        if (kind == 0) {
            // The press callback given here is empty, so pressing does nothing extra beyond what
            // the destination itself does.
            OblaNiaDestination
                .navigateWithTypedArgs(navController, data, onPressCallback = { })
        } else {
            OblaNiaDestination
                .navigateWithArgs(
                    navController, data
                )
        }
    }
}
