/*
 * Wraps a Destination and always delegates navigation to it, then finishes the activity found from
 * the NavController's context when the kind is KIND_NAVIGATE_AND_FINISH. Kinds 1, 2 and any
 * unknown value all behave the same.
 */
package app.function

import androidx.navigation.NavController
import app.navigation.compose.Destination
import app.ui6.findActivity

internal class NavigationCallbackAdapter(
    private val delegate: Destination,
    private val callbackKind: Int,
) : Destination {

    override fun navigate(navController: NavController) {
        when (callbackKind) {
            KIND_NAVIGATE_AND_FINISH -> {
                delegate.navigate(navController)
                // Finishing runs after the delegate navigates, so the host activity closes only
                // once the new destination has been requested.
                navController.context.findActivity().finish()
            }
            KIND_NAVIGATE_ONLY -> delegate.navigate(navController)
            KIND_NAVIGATE -> delegate.navigate(navController)
            else -> delegate.navigate(navController)
        }
    }

    companion object {
        /** Navigates with the delegate, then finishes the hosting activity. */
        const val KIND_NAVIGATE_AND_FINISH = 0
        const val KIND_NAVIGATE_ONLY = 1
        const val KIND_NAVIGATE = 2
    }
}
