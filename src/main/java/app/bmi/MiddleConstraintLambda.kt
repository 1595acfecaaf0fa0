/*
 * Constraint block that places an element at the parent's top, starts it 8dp after the referenced
 * element's end, and lets it stretch to the parent's end.
 */
package app.bmi

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import kotlin.Unit
import kotlin.jvm.functions.Function1

public class MiddleConstraintLambda(
    private val anchors: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override operator fun invoke(scope: ConstrainScope) {
        val anchor = scope.top
        val reference = scope.parent
        val anchor2 = reference.top
        anchor.linkTo(anchor2)
        val anchor3 = anchors.end
        scope.start.linkTo(anchor3, margin = 8.dp)
        val anchor5 = reference.end
        scope.end.linkTo(anchor5)
        // Because start and end are both linked, the width fills the space between the reference's
        // end plus 8dp and the parent's end.
        scope.width = Dimension.fillToConstraints
        return Unit
    }
}
