package app.consent2

import app.home2.HomeEvent
import app.navigation.compose.Destination
import app.navigation.host.NavController2
import app.plan4.SolteBexItem
import app.plandialog.PlanDialogModel
import plan.DialogPlanHomeScreen

class NavigateToWorkoutAction(
    private val type: Int,
    private val event: HomeEvent.PlanEvent.SolteBexEvent,
    private val position: Int,
    private val item: SolteBexItem,
) : Destination {

    /**
     * Opens the plan dialog for one workout, identified by plan id, workout id and list position.
     */
    override fun navigate(navController: NavController2) {
        DialogPlanHomeScreen.open(
            navController,
            PlanDialogModel.create(
                entry = event.plan.id,
                workoutId = item.id,
                position = position
            )
        )
    }
}
