/*
 * Places a composable top-aligned with the anchor, starting 16dp after the anchor's end and ending
 * 16dp before the parent's end; no width is set.
 */
package app.consent

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class EndAnchorConstraints(
    private val anchor: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constraintScope: ConstrainScope) {
        with(constraintScope) {
            top.linkTo(anchor.top)
            start.linkTo(anchor.end, 16.dp)
            end.linkTo(parent.end, 16.dp)
        }
    }
}
