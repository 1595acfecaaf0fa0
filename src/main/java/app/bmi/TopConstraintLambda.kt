/*
 * Constraint block that pins an element to the parent's start and links its top and bottom to the
 * referenced element's top and bottom, so a shorter element is vertically centred against that
 * reference.
 */
package app.bmi

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import kotlin.Unit
import kotlin.jvm.functions.Function1

public class TopConstraintLambda(
    private val anchors: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override operator fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.top.linkTo(anchors.top)
        val anchor = anchors.bottom
        scope.bottom.linkTo(anchor)
        return Unit
    }
}
