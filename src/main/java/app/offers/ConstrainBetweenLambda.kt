/*
 * Stretches an element from the top of one reference to the bottom of another, with its start
 * inset 76dp from the parent.
 */
package app.offers

import app.constraints.ConstraintRef
import app.constraints.ConstraintScope
import androidx.compose.ui.unit.dp

class ConstrainBetweenLambda(
    private val startAnchor: ConstraintRef,
    private val endAnchor: ConstraintRef
) : Function1<ConstraintScope, Unit> {
    override fun invoke(scope: ConstraintScope) {
        scope.top.linkTo(startAnchor.top)
        scope.bottom.linkTo(endAnchor.bottom)
        scope.start.linkTo(scope.parent.start, 76.dp)
    }
}
