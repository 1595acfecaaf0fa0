/*
 * Casts its argument to RouteEntry and invokes enter, exit or popEnter for branches 0 to 2, or
 * popExit for any other value, passing the stored scope each time.
 */
package app.ui3

import app.navigation.compose.RouteEntry

/** Transition Helper **/

class TransitionSelectorLambda(
    private val scope: androidx.compose.animation.d_2,
    private val branch: Int // Selects which transition of the route is returned
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (branch) {
        0 -> (p1 as RouteEntry).enter.invoke(scope)
        1 -> (p1 as RouteEntry).exit.invoke(scope)
        2 -> (p1 as RouteEntry).popEnter.invoke(scope)
        else -> (p1 as RouteEntry).popExit.invoke(scope)
    }
}
