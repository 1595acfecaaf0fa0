/*
 * Maps the fixed kind to one NavDestinationAction argument and hands it to the navigateTo callback
 * on every invocation.
 */
package app.booking.ui

import app.consent2.NavDestinationAction

class NavigateActionHandler(
    private val navigateTo: (NavDestinationAction) -> Unit,
    private val kind: Int
) : () -> Unit {
    /**
     * Any kind other than 0, 1 or 2, negatives included, takes the else branch.
     */
    override fun invoke() = when (kind) {
        0 -> navigateTo(NavDestinationAction(11))
        1 -> navigateTo(NavDestinationAction(10))
        2 -> navigateTo(NavDestinationAction(7))
        else -> navigateTo(NavDestinationAction(8))
    }
}
