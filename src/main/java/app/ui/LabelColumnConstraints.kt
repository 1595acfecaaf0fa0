/*
 * Constraint block that stretches the element across a box bounded by four references, then sets
 * width and height to fill those constraints. A scope that is not a ConstrainScope makes the cast
 * throw.
 */
package app.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class LabelColumnConstraints(
    val startRef: ConstrainedLayoutReference,
    val topRef: ConstrainedLayoutReference,
    val bottomRef: ConstrainedLayoutReference,
    val endRef: ConstrainedLayoutReference
) : Function1<Any?, Unit> {

    override fun invoke(scope: Any?) {
        val constrain = scope as ConstrainScope
        // Each side links to the same-named side of a different reference.
        constrain.start.linkTo(startRef.start)
        val top = this.topRef
        constrain.top.linkTo(top.top)
        val bottom = this.bottomRef
        constrain.bottom.linkTo(bottom.bottom)
        val end = this.endRef
        constrain.end.linkTo(end.end)
        // Width and height both receive Dimension.fillToConstraints.
        val fill = Dimension.fillToConstraints
        constrain.width = fill
        constrain.height = fill
    }
}
