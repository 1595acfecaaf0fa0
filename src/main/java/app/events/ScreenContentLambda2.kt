/*
 * Replays a ratingPicker call inside a given Composer, forwarding the stored values unchanged
 * except changed, whose low bit is set before it passes through w_2.N.
 */
package app.events

import androidx.compose.runtime.Composer
import Y.w_2
import app.ui6.ratingPicker
import androidx.compose.ui.Modifier

class ScreenContentLambda2(val flagsA: Int, val flagsB: Int, val modifier: p_2, val onNewEvent: (Any) -> Unit, val changed: Int, val defaultFlags: Int) : Function2<Any, Any, Unit> {
    override fun invoke(composer: Any, flags: Any) {
        composer as Composer
        val updatedFlags = w_2.N(changed or 1)
        ratingPicker(flagsA, flagsB, modifier, onNewEvent, composer, updatedFlags, defaultFlags)
    }
}
