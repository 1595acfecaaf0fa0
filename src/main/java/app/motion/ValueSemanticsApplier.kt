/*
 * Returns a semantics block that passes its receiver and the given config to
 * SemanticsConfigurer.apply.
 */
package app.motion

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.semantics.SemanticsConfig
import app.semantics.SemanticsConfigurer

fun ValueSemanticsApplier(type: SemanticsConfig): SemanticsPropertyReceiver.() -> Unit =
    { SemanticsConfigurer.apply(this, type) }
