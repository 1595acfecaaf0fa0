package app.offers

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Captures the reference whose anchors both constraint calls use; 0.2f and 0.65f are fixed.
 */
internal class ConstraintsBinder(
    private val constraintRefs: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        ConstrainScope.e(scope, constraintRefs.c, constraintRefs.e, 0.2f)
        ConstrainScope.f(scope, constraintRefs.b, constraintRefs.d, 0f, 0f, 0.65f, 60)
    }
}
