package app.offers

import app.constraints.ConstraintRef
import app.constraints.ConstraintScope
import app.ui6.ToggleHelpers

class ConstrainStartLambda(private val anchor: ConstraintRef) : Function1<ConstraintScope, Unit> {
    /**
     * Sits 12 below anchor and 16 above the parent bottom, linked between anchor's start and end
     * with 16 on the end side.
     */
    override fun invoke(scope: ConstraintScope) {
        ToggleHelpers.addAnchor(scope.top, anchor.bottom, 12f, 4)
        ToggleHelpers.addAnchor(scope.bottom, scope.parent.bottom, 16f, 4)
        scope.linkTo(anchor.start, anchor.end, 0f, 16f, 0f, 52)
    }
}
