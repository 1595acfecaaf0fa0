/*
 * Semantics block that sets the library's designInfoProvider property on a node to the given
 * provider; the file-wide suppression lets it reach that non-public property.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.offers

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.designInfoProvider

internal class SemanticsLambda(
    private val reference: androidx.constraintlayout.compose.DesignInfoProvider,
) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(writer: SemanticsPropertyReceiver) {
        writer.designInfoProvider = reference
    }
}
