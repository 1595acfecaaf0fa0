/*
 * Places a composable 8dp below the bottom of thirdAnchor, spanning horizontally from the end of
 * firstAnchor to the start of secondAnchor.
 */
package app.consent

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ThreeAnchorConstraints(
    private val firstAnchor: ConstrainedLayoutReference,
    private val secondAnchor: ConstrainedLayoutReference,
    private val thirdAnchor: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constraintScope: ConstrainScope) {
        with(constraintScope) {
            start.linkTo(firstAnchor.end)
            end.linkTo(secondAnchor.start)
            top.linkTo(thirdAnchor.bottom, 8.dp)
            // fillToConstraints makes the width exactly that gap, so the width follows the two
            // anchors when they move.
            width = Dimension.fillToConstraints
        }
    }
}
