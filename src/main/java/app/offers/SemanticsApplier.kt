package app.offers

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.constraints.SemanticsConfig
import app.constraints.SemanticsConfigurer

/**
 * Attaches [config] to the semantics receiver.
 */
class SemanticsApplier(private val config: SemanticsConfig) : Function1<SemanticsPropertyReceiver, Unit> {
    /**
     * Every call forwards the same captured config to SemanticsConfigurer.apply.
     */
    override fun invoke(scope: SemanticsPropertyReceiver) {
        SemanticsConfigurer.apply(scope, config)
    }
}
