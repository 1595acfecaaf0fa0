/*
 * Constraint block that pins an element to the parent's start edge.
 */
package app.ui.status

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

object ParentConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(parent.start)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            // Without this, the top and bottom links would only centre the element vertically.
            height = Dimension.fillToConstraints
        }
    }
}
