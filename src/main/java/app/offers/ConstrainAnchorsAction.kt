/*
 * Constraint block that places an element between a reference's edges, biased to 60% toward the
 * end and 15% down from the top.
 */
package app.offers

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainAnchorsAction(
    private val refs: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            linkTo(start = refs.start, end = refs.end, bias = 0.6f)
            linkTo(top = refs.top, bottom = refs.bottom, bias = 0.15f)
        }
    }
}
