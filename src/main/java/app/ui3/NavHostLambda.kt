/*
 * A function object whose branch number picks which of four route transitions is built for an
 * animation scope. Each branch casts the argument to c_2 and then d_2 and calls buildContent with
 * the stored transition and contentFactory. It also passes a TransitionSelectorLambda carrying the
 * same branch number. Branches 0 and 1 pass scope.e(), while branch 2 and all other values pass
 * scope.c().
 */
package app.ui3

import app.navigation.compose.ComposeNavGraph
import app.navigation.compose.RouteEntry

class NavHostLambda(
    private val transition: RouteEntry,
    private val contentFactory: ComposeNavGraph,
    private val branch: Int // Selects which transition is built
): (Any?) -> Any? {
    /**
     * Any branch other than 0, 1 or 2 falls to else and uses selector 3, so branch 7 behaves
     * exactly like 3.
     */
    override fun invoke(p1: Any?): Any? = when (branch) {
        0 -> {
            // Throws ClassCastException if the argument is not a c_2 that is also a d_2.
            val scope = p1 as androidx.compose.animation.c_2
            // The second cast smart-casts scope so it can be handed to TransitionSelectorLambda as
            // a d_2.
            scope as androidx.compose.animation.d_2
            buildContent(
                scope.e(),
                transition,
                contentFactory,
                TransitionSelectorLambda(scope, 0)
            )
        }
        1 -> {
            val scope = p1 as androidx.compose.animation.c_2
            scope as androidx.compose.animation.d_2
            buildContent(
                scope.e(),
                transition,
                contentFactory,
                TransitionSelectorLambda(scope, 1)
            )
        }
        2 -> {
            val scope = p1 as androidx.compose.animation.c_2
            scope as androidx.compose.animation.d_2
            buildContent(
                scope.c(),
                transition,
                contentFactory,
                TransitionSelectorLambda(scope, 2)
            )
        }
        else -> {
            val scope = p1 as androidx.compose.animation.c_2
            scope as androidx.compose.animation.d_2
            buildContent(
                scope.c(),
                transition,
                contentFactory,
                TransitionSelectorLambda(scope, 3)
            )
        }
    }
}
