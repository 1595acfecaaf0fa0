/*
 * Navigation destination built from a fixed mode. One mode opens the workout session with the
 * owner view model's preview arguments, and the other opens the reminders screen for workouts.
 */
package app.workout.preview

import androidx.navigation.NavController
import app.navigation.compose.Destination
import app.reminders.RemindersDestination
import app.workout.session.WorkoutSessionRoute
import reminder.state.RemindersScreenType

// mode 0 opens the workout, any other mode opens the workout reminders
internal class WorkoutNavAction(private val owner: CyvoFenViewModel, private val mode: Int) : Destination {
    override fun navigate(navController: NavController) {
        when (mode) {
            // The owner's arguments are read when navigation happens, not when this object is
            // built.
            0 -> WorkoutSessionRoute.navigate(navController, owner.arguments)
            else -> RemindersDestination.navigate(navController, RemindersScreenType.WORKOUT)
        }
    }
}
