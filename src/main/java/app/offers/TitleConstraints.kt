/*
 * Pins an element 14dp below the parent top and spans it across the parent with 12dp margins on
 * each side.
 */
package app.offers

import app.constraints.ConstraintScope
import androidx.compose.ui.unit.dp

object TitleConstraints : Function1<ConstraintScope, Unit> {
    override fun invoke(scope: ConstraintScope) {
        val parent = scope.parent
        scope.top.linkTo(parent.top, 14.dp)
        scope.linkTo(parent.start, parent.end, startMargin = 12.dp, endMargin = 12.dp)
    }
}
