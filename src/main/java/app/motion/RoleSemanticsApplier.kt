/*
 * Returns a semantics block that passes its receiver and the given role to
 * SemanticsConfigurer.apply.
 */
package app.motion

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.semantics.SemanticsConfigurer
import app.semantics.SemanticsTag

fun RoleSemanticsApplier(role: SemanticsTag): SemanticsPropertyReceiver.() -> Unit =
    { SemanticsConfigurer.apply(this, role) }
