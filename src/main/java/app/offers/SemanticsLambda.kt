package app.offers

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * Wraps reference so semantics can be set through a plain function object.
 */
internal class SemanticsLambda(
    private val reference: l1.O_2,
) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(writer: SemanticsPropertyReceiver) {
        l1.X_2.a(writer, reference)
    }
}
