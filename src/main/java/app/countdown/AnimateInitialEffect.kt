/*
 * Springs the given scroll state to its end when animate is called from a coroutine.
 */
package app.countdown

import androidx.compose.animation.core.SpringSpec
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.animateScrollBy

class AnimateInitialEffect(private val scrollState: ScrollState) {
    public suspend fun animate() {
        // The delta aims at Int.MAX_VALUE; ScrollState clamps at its maxValue, so this stops at
        // the end.
        scrollState.animateScrollBy(
            (Int.MAX_VALUE - scrollState.value).toFloat(),
            SpringSpec()
        )
    }
}
