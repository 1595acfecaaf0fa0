package textlayout

import H0.V_2
import H0.W_2
import H0.X_2
import H0.Y_2
import Y.r0_2
import f1.b_2
import app.ui6.N3_2

/**
 * Stores constraints built from the incoming max width in [sizeState], then measures and places the single child.
 */
internal class SizeTrackingMeasurePolicy(
    private val sizeState: r0_2<b_2>,
) : W_2 {
    override fun a(
        scope: Y_2,
        children: List<V_2>,
        constraints: Long,
    ): X_2 {
        val textLayoutConstraints = b_2.h(
            constraints
        )
        // Written during measure so the composition can react to a new max width.
        sizeState.value = b_2(N3_2.b(textLayoutConstraints, 0, 13))
        // Only the first child is measured; an empty list throws.
        val placeable = children[0].b(constraints)
        return Y_2.l(scope, placeable.n0(), placeable.g0(), PlaceChildrenLambda(placeable))
    }
}
