package app.consent

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * Function object so the stored state can be passed wherever a semantics lambda is expected.
 */
class SemanticsApplier(private val semanticsState: l1.O_2) :
    (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        l1.X_2.a(receiver, semanticsState)
    }
}
