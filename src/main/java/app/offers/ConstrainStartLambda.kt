/*
 * Places an element 12dp below an anchor and 16dp above the parent bottom, spanning the anchor
 * horizontally with a 16dp end margin.
 */
package app.offers

import app.constraints.ConstraintRef
import app.constraints.ConstraintScope
import androidx.compose.ui.unit.dp

class ConstrainStartLambda(private val anchor: ConstraintRef) : Function1<ConstraintScope, Unit> {
    override fun invoke(scope: ConstraintScope) {
        scope.top.linkTo(anchor.bottom, 12.dp)
        scope.bottom.linkTo(scope.parent.bottom, 16.dp)
        scope.linkTo(anchor.start, anchor.end, endMargin = 16.dp)
    }
}
