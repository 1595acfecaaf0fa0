/*
 * A Destination that, when navigated, calls FromSettings.navigateToObmeTia and passes along the
 * canClose flag captured at construction.
 */
package app.nav.routes

import app.function.QuizzesModuleBridge
import app.navigation.compose.Destination
import app.plan.ui.FromSettings

class BooleanFlagNavCallback(
    val viewModel: SettingsViewModel,
    val canClose: Boolean,
) : Destination {
    override fun navigate(navController: G3.n_2) {
        // The environment must be the quizzes bridge implementation.
        viewModel.environment as QuizzesModuleBridge
        // This is reached only when the cast above succeeds, because a failed cast throws
        // ClassCastException first.
        FromSettings.navigateToObmeTia(navController, canClose)
    }
}
