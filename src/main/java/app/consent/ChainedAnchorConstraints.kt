/*
 * Places a composable 48dp below the parent's top, between the end of startAnchor and the start of
 * endAnchor.
 */
package app.consent

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ChainedAnchorConstraints(
    private val startAnchor: ConstrainedLayoutReference,
    private val endAnchor: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constraintScope: ConstrainScope) {
        with(constraintScope) {
            top.linkTo(parent.top, 48.dp)
            start.linkTo(startAnchor.end)
            end.linkTo(endAnchor.start)
            // preferredWrapContent sizes the composable to its content but lets the width shrink
            // when the gap between the two anchors is narrower.
            width = Dimension.preferredWrapContent
        }
    }
}
