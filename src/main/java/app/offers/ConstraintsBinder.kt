/*
 * Constrain block that places a composable within a reference's top/bottom and start/end, biased
 * nearer the top (0.2) and toward the end (0.65).
 */
package app.offers

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ConstraintsBinder(
    private val constraintRefs: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.linkTo(constraintRefs.top, constraintRefs.bottom, bias = 0.2f)
        scope.linkTo(constraintRefs.start, constraintRefs.end, bias = 0.65f)
    }
}
