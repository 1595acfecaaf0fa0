/*
 * Places a composable top-aligned with the anchor, between the parent's start and the anchor's
 * start, with 16dp margins on both sides; no width is set.
 */
package app.consent

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class StartAnchorConstraints(
    private val anchor: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constraintScope: ConstrainScope) {
        with(constraintScope) {
            top.linkTo(anchor.top)
            start.linkTo(parent.start, 16.dp)
            end.linkTo(anchor.start, 16.dp)
        }
    }
}
