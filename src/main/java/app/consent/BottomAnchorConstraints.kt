/*
 * Makes a composable fill the parent's width, minus 16dp on each side, with its bottom 12dp above
 * the top of the given anchor.
 */
package app.consent

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class BottomAnchorConstraints(
    private val anchor: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constraintScope: ConstrainScope) {
        with(constraintScope) {
            start.linkTo(parent.start, 16.dp)
            end.linkTo(parent.end, 16.dp)
            bottom.linkTo(anchor.top, 12.dp)
            // fillToConstraints sets the width to the span between the start and end links rather
            // than to the content width.
            width = Dimension.fillToConstraints
        }
    }
}
