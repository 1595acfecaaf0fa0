package app.offers

import app.constraints.ConstraintScope
import app.ui6.ToggleHelpers

object TitleConstraints : Function1<ConstraintScope, Unit> {
    /**
     * Pinned 14 below the parent top and linked between the parent start and end with 12 on each
     * side.
     */
    override fun invoke(scope: ConstraintScope) {
        val parent = scope.parent
        ToggleHelpers.addAnchor(scope.top, parent.top, 14f, 4)
        scope.linkTo(parent.start, parent.end, 12f, 12f, 0f, 48)
    }
}
