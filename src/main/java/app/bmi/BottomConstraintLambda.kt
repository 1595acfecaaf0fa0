/*
 * Constraint block for an element placed under the referenced element: its top sits 4dp below the
 * reference's bottom, its start aligns with the reference's start, and its end reaches the
 * parent's end.
 */
package app.bmi

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import kotlin.Unit
import kotlin.jvm.functions.Function1

public class BottomConstraintLambda(
    private val anchors: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override operator fun invoke(scope: ConstrainScope) {
        val anchor = scope.top
        val references = anchors
        val anchor2 = references.bottom
        anchor.linkTo(anchor2, margin = 4.dp)
        val anchor4 = references.start
        scope.start.linkTo(anchor4)
        val anchor5 = scope.parent.end
        scope.end.linkTo(anchor5)
        // With both horizontal sides linked, this makes the width span exactly from the
        // reference's start to the parent's end rather than wrapping the content.
        scope.width = Dimension.fillToConstraints
        return Unit
    }
}
