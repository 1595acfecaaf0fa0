package app.offers

import config.SemanticsConfig
import config.SemanticsConfigurer
import semantics.SemanticsScope

/**
 * Passable anywhere a (SemanticsScope) -> Unit lambda is expected.
 */
class SemanticsApplier2(
    @JvmField val config: SemanticsConfig,
) : (SemanticsScope) -> Unit {
    override fun invoke(semantics: SemanticsScope) {
        SemanticsConfigurer.applyConfig(semantics, config)
    }
}
