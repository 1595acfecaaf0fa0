/*
 * Works as a reusable semantics lambda: each invocation on a semantics receiver assigns the held
 * DesignInfoProvider to that receiver's designInfoProvider property.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.offers

import androidx.compose.ui.semantics.SemanticsPropertyReceiver as SemanticsScope
import androidx.constraintlayout.compose.DesignInfoProvider as SemanticsConfig
import androidx.constraintlayout.compose.designInfoProvider

class SemanticsApplier2(
    @JvmField val config: SemanticsConfig,
) : (SemanticsScope) -> Unit {
    override fun invoke(semantics: SemanticsScope) {
        semantics.designInfoProvider = config
    }
}
