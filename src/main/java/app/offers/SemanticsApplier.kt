@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.offers

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.DesignInfoProvider as SemanticsConfig
import androidx.constraintlayout.compose.designInfoProvider

/**
 * Attaches [config] to the semantics receiver.
 */
class SemanticsApplier(private val config: SemanticsConfig) : Function1<SemanticsPropertyReceiver, Unit> {
    /**
     * Every call sets the same captured config as the receiver's designInfoProvider.
     */
    override fun invoke(scope: SemanticsPropertyReceiver) {
        scope.designInfoProvider = config
    }
}
