/*
 * Returns a semantics block that hands its receiver and the given state config to
 * SemanticsConfigurer.apply.
 */
package app.motion

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.semantics.SemanticsConfig
import app.semantics.SemanticsConfigurer

fun StateSemanticsApplier(state: SemanticsConfig): SemanticsPropertyReceiver.() -> Unit =
    { SemanticsConfigurer.apply(this, state) }
