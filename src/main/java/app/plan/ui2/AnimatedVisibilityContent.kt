/*
 * Shows a full-width ChoiceItem with 16dp top padding inside an AnimatedVisibility scope. Its
 * checked flag is read from state.plan.option.isChecked. Its click handler is an EventDispatcher
 * built around onChange and cached in the composer's slot table.
 */
package app.plan.ui2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui5.EventDispatcher
import planning.ObmeTiaV2State

// Content of an AnimatedVisibility block: a full-width choice item whose click is forwarded to onChange
class AnimatedVisibilityContent(
    val state: ObmeTiaV2State,
    val onChange: Function1<*, *>
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {

    override fun invoke(animatedVisibilityScope: AnimatedVisibilityScope, composer: Composer, flags: Int) {
        // startReplaceGroup and endReplaceGroup must stay paired, so the remembered slot always
        // sits in the same group position across recompositions.
        composer.startReplaceGroup(1481921389)

        // remembered click callback, recreated when onChange changes
        val changed = composer.changed(onChange)
        val prev = composer.rememberedValue()
        // Composer.Empty marks a slot that was never written, so the first composition always
        // builds the dispatcher even when changed is false.
        val recreate = changed || prev === Composer.Empty
        val callsback = if (recreate) {
            EventDispatcher(24, onChange).also { composer.updateRememberedValue(it) }
        } else {
            prev
        }
        composer.endReplaceGroup()
        @Suppress("UNCHECKED_CAST")
        callsback as () -> Unit

        ChoiceItem(
            384,
            composer,
            Modifier.fillMaxWidth(1.0f).padding(top = 16.dp),
            callsback,
            state.plan.option.isChecked
        )
    }
}
