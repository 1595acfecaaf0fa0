package app.countdown

import app.dispatch.ScrollState
import app.ui6.ScreenComposables
import app.ui.animation.AnimationSpec

class AnimateInitialEffect(private val scrollState: ScrollState) {
    public suspend fun animate() {
        // The target shrinks as the current value grows. From 0 it is Int.MAX_VALUE as a Float.
        ScreenComposables.animateToFloat(
            scrollState,
            (Int.MAX_VALUE - scrollState.valueState.intValue()).toFloat(),
            AnimationSpec()
        )
    }
}
