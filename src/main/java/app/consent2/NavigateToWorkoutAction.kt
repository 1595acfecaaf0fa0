/*
 * Destination that opens the plan dialog home screen for a workout started from a home event.
 */
package app.consent2

import app.home2.HomeEvent
import app.navigation.compose.Destination
import app.navigation.host.NavController2
import app.plan4.SolteBexItem
import app.plandialog.PlanDialogModel
import plan.DialogPlanHomeScreen

class NavigateToWorkoutAction(
    private val type: Int,
    private val event: HomeEvent.SolteBexEvent.OnStartClick,
    private val position: Int,
    private val item: SolteBexItem,
) : Destination {

    override fun navigate(navController: NavController2) {
        // The dialog model takes its day from the click event and the workout id from the item,
        // and it uses the stored position as the current day.
        DialogPlanHomeScreen.HOME_DESTINATION.navigate(
            navController,
            PlanDialogModel.create(
                day = event.day.day,
                workoutId = item.id,
                currentDay = position
            )
        )
    }
}
