/*
 * Constraint block that places an element after a given reference, 12.dp from the reference's end,
 * and centres it vertically in the parent.
 */
package app.ui.status

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ConstrainToRef(
    private val ref: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(ref.end, 12.dp)
            end.linkTo(parent.end)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            // The width runs from the reference's end to the parent's end, not the content's own
            // width.
            width = Dimension.fillToConstraints
        }
    }
}
