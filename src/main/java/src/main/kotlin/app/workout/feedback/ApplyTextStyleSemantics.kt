package app.workout.feedback

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import l1.T_2
import l1.X_2

/**
 * Semantics block that applies the stored modifier to the receiver through X_2.a.
 */
internal class ApplyTextStyleSemantics(private val modifier: T_2) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(p1: SemanticsPropertyReceiver) {
        X_2.a(p1, modifier)
    }
}
