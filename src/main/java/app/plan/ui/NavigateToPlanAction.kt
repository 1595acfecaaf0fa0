/*
 * Function-typed action that opens the plan-choice destination with the given arguments, usable
 * wherever a (NavController, args) -> Unit is expected.
 */
package app.plan.ui

import androidx.navigation.NavController as n_2
import app.settings.plan.ChoosePlanArgs
import app.settings.plan.ChoosePlanDestination

internal class NavigateToPlanAction : Function2<n_2, ChoosePlanArgs, Unit> {
    override fun invoke(navController: n_2, args: ChoosePlanArgs) {
        ChoosePlanDestination.navigateWithArgs(navController, args)
    }
}
