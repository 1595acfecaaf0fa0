@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.DesignInfoProvider
import androidx.constraintlayout.compose.designInfoProvider
import kotlin.jvm.internal.Lambda

/**
 * Блок `semantics { }`: передаёт [descriptor] получателю семантических свойств.
 */
class SemanticsBinder(
    val descriptor: DesignInfoProvider,
) : Lambda<Unit>(1), (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // The stored descriptor becomes the node's design info provider.
        receiver.designInfoProvider = descriptor
    }
}
