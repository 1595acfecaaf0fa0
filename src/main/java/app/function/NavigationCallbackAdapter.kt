package app.function

import app.navigation.AppNavController
import app.navigation.compose.Destination
import app.ui6.ComposeUiUtils

internal class NavigationCallbackAdapter(
    private val delegate: Destination,
    private val callbackKind: Int,
) : Destination {

    override fun onNavigate(navController: AppNavController) {
        when (callbackKind) {
            KIND_NAVIGATE_AND_FINISH -> {
                delegate.onNavigate(navController)
                // Finishes only after the delegate has navigated, using the activity found from
                // the controller's context.
                ComposeUiUtils.findActivity(navController.context).finish()
            }
            // This and every other kind, including unknown values, only delegate without
            // finishing.
            KIND_NAVIGATE_ONLY -> delegate.onNavigate(navController)
            KIND_NAVIGATE -> delegate.onNavigate(navController)
            else -> delegate.onNavigate(navController)
        }
    }

    companion object {
        /** Navigates with the delegate, then finishes the hosting activity. */
        const val KIND_NAVIGATE_AND_FINISH = 0
        /**
         * Both remaining kinds behave identically.
         */
        const val KIND_NAVIGATE_ONLY = 1
        const val KIND_NAVIGATE = 2
    }
}
