/*
 * Navigation destination that casts the view model's environment to SolteBexController and lets it
 * perform navigateToPlan with the given nav controller.
 */
package app.program.ui

import androidx.navigation.NavController
import app.function.SolteBexController
import app.navigation.compose.Destination

internal class BranchNavCallback(
    private val viewModel: ProgramDescriptionViewModel,
) : Destination {

    override fun navigate(
        navController: NavController,
    ): Unit {

        // Throws ClassCastException unless the view model's environment is a
        // SolteBexController.
        val environment = viewModel.environment as SolteBexController

        // The result of navigateToPlan is returned as this method's Unit result.
        return environment
        .navigateToPlan(navController)

    }

}
