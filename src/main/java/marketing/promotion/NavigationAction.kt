/*
 * A Destination whose integer code picks a navigation step on the NavController; coroutines send
 * it inside NavigateToDestination effects, and ReminderContent calls navigate on it.
 */
package marketing.promotion

import app.course.NotificationsRationaleScreen
import app.instructor.MeetInstructorRoute
import androidx.navigation.NavController
import app.navigation.compose.Destination
import app.schedule.ScheduleRoute

class NavigationAction(val type: Int) : Destination {

    // Types 1, 6 and 9 open a screen; every other type pops the back stack.
    override fun navigate(navController: NavController) {
        when (type) {
            1 -> {
                NotificationsRationaleScreen.navigate(navController)
            }

            6 -> {
                MeetInstructorRoute.navigate(navController)
            }

            9 -> {
                ScheduleRoute.navigate(navController)
            }

            else -> {
                // Codes 2 (close request) and 3 (no promotion info), both sent in this package,
                // end up here.
                navController.popBackStack()
            }
        }
    }
}
