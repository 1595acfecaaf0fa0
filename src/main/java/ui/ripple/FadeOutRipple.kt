/*
 * Animates the parent's shared rippleAlpha down to zero with the given tween, suspending until
 * done or cancelled.
 */
package ui.ripple

import androidx.compose.animation.core.TweenSpec

internal class FadeOutRipple(
    private val parent: RippleState,
    private val animationSpec: TweenSpec<Float>,
) {
    suspend operator fun invoke() {
        val rippleAlpha = parent.rippleAlpha
        rippleAlpha.animateTo(0f, animationSpec)
    }
}
