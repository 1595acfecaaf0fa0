package app.offers

import app.constraints.ConstraintRef
import app.constraints.ConstraintScope
import app.sidesheet.SideSheetEdge
import app.ui6.ToggleHelpers

class ConstrainBetweenLambda(
    private val startAnchor: ConstraintRef,
    private val endAnchor: ConstraintRef
) : Function1<ConstraintScope, Unit> {
    /**
     * Spans from startAnchor's top to endAnchor's bottom with no margin, and sits 76 from the
     * parent start.
     */
    override fun invoke(scope: ConstraintScope) {
        ToggleHelpers.addAnchor(scope.top, startAnchor.top, 0f, 6)
        ToggleHelpers.addAnchor(scope.bottom, endAnchor.bottom, 0f, 6)
        SideSheetEdge.setMargin(scope.start, scope.parent.start, 76f, 4)
    }
}
