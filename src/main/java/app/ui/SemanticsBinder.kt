package app.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import kotlin.jvm.internal.Lambda
import l1.O_2
import l1.X_2

/**
 * Блок `semantics { }`: передаёт [descriptor] получателю семантических свойств.
 */
class SemanticsBinder(
    val descriptor: O_2,
) : Lambda<Unit>(1), (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // This forwards the receiver and the stored descriptor unchanged to X_2.a.
        X_2.a(receiver, descriptor)
    }
}
