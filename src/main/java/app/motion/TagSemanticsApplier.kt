/*
 * Returns a semantics block that passes its receiver and the given tag to
 * SemanticsConfigurer.apply.
 */
package app.motion

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.semantics.SemanticsConfigurer
import app.semantics.SemanticsTag

fun TagSemanticsApplier(tag: SemanticsTag): SemanticsPropertyReceiver.() -> Unit =
    { SemanticsConfigurer.apply(this, tag) }
