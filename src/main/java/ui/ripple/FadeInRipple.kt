/*
 * Animates the parent's shared rippleAlpha to targetAlpha with the given tween, suspending until
 * it ends or is cancelled.
 */
package ui.ripple

import androidx.compose.animation.core.TweenSpec

internal class FadeInRipple(
    private val parent: RippleState,
    private val targetAlpha: Float,
    private val animationSpec: TweenSpec<Float>,
) {
    suspend operator fun invoke() {
        val rippleAlpha = parent.rippleAlpha
        rippleAlpha.animateTo(targetAlpha, animationSpec)
    }
}
