/*
 * Pins a composable 32dp above the parent's bottom and stretches it across the parent's width,
 * less 16dp on each side. It takes no anchor, so one shared object is enough.
 */
package app.consent

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

object FullWidthConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constraintScope: ConstrainScope) {
        with(constraintScope) {
            start.linkTo(parent.start, 16.dp)
            end.linkTo(parent.end, 16.dp)
            bottom.linkTo(parent.bottom, 32.dp)
            width = Dimension.fillToConstraints
        }
    }
}
