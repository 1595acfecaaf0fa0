package app.events

import Y.o_2
import Y.w_2
import app.ui6.ratingPicker
import k0.p_2

class ScreenContentLambda2(val flagsA: Int, val flagsB: Int, val modifier: p_2, val onNewEvent: (Any) -> Unit, val changed: Int, val defaultFlags: Int) : Function2<Any, Any, Unit> {
    override fun invoke(composer: Any, flags: Any) {
        composer as o_2
        // The flags argument is ignored; changed gets its lowest bit set before it is passed on.
        val updatedFlags = w_2.N(changed or 1)
        ratingPicker(flagsA, flagsB, modifier, onNewEvent, composer, updatedFlags, defaultFlags)
    }
}
