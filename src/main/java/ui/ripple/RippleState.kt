/*
 * Tracks which press, drag and hover interactions are active and animates one shared alpha toward
 * the level of the newest one, or back to zero when none remain. handleInteraction must receive
 * every start and end event, together with a scope that launches the fades. drawRipple paints a
 * circle at the current alpha, clipped to the drawn size when the ripple is bounded.
 */
package ui.ripple

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.clipRect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.material.ripple.RippleAlpha

internal class RippleState(
    private val bounded: Boolean,
    private val rippleAlphaProvider: () -> RippleAlpha,
) {
    /**
     * Starts at 0, so nothing is drawn until an interaction fades it in. Each new fade replaces
     * any fade still running, because Animatable cancels its earlier animation.
     */
    val rippleAlpha = Animatable(0f)
    fun DrawScope.drawRipple(radius: Float, color: Color) {
        val rippleOpacity = rippleAlpha.value
        if (rippleOpacity > 0f) {
            val color = color.copy(alpha = rippleOpacity)
            // Bounded ripples are clipped to the drawing area, while unbounded ones may spill past
            // it.
            if (bounded) {
                this.clipRect(
                    left = 0f,
                    top = 0f,
                    right = size.width,
                    bottom = size.height,
                ) {
                    drawCircle(color, radius)

                }
            } else {
                drawCircle(color, radius)

            }
        }
    }
    /**
     * Start events are appended and end events remove their matching start, so the last element is
     * the newest interaction that is still active.
     */
    private val interactions = mutableListOf<Interaction>()
    private var lastInteraction: Interaction? = null
    /**
     * Example: a Press on an empty list becomes the newest interaction and fades alpha in to
     * pressedAlpha over 45 ms. Its Release empties the list and fades out with the default tween
     * chosen for the Press. Interaction types not listed return without any change.
     */
    fun handleInteraction(interaction: Interaction, scope: CoroutineScope) {
        when (interaction) {
            is PressInteraction.Press -> interactions.add(interaction)
            is PressInteraction.Release -> interactions.remove(interaction.press)
            is DragInteraction.Start -> interactions.add(interaction)
            is DragInteraction.Stop -> interactions.remove(interaction.start)
            is DragInteraction.Cancel -> interactions.remove(interaction.start)
            is HoverInteraction.Enter -> interactions.add(interaction)
            is HoverInteraction.Exit -> interactions.remove(interaction.enter)
            is PressInteraction.Cancel -> interactions.remove(interaction.press)
            else -> return
        }

        val newInteraction = interactions.lastOrNull()

        // Nothing is launched when the newest active interaction stays the same, for example when
        // a Hover ends while a later Press is still held.
        if (lastInteraction != newInteraction) {
            if (newInteraction != null) {
                val rippleAlpha = rippleAlphaProvider()
                val alpha = when (interaction) {
                    is HoverInteraction.Enter -> rippleAlpha.hoveredAlpha
                    is PressInteraction.Press -> rippleAlpha.pressedAlpha
                    is DragInteraction.Start -> rippleAlpha.draggedAlpha
                    else -> 0f
                }
                val tween = when (newInteraction) {
                    is HoverInteraction.Enter -> RippleAnimations.defaultTween
                    is PressInteraction.Press -> TweenSpec<Float>(durationMillis = 45, easing = LinearEasing)
                    is DragInteraction.Start -> TweenSpec<Float>(durationMillis = 45, easing = LinearEasing)
                    else -> RippleAnimations.defaultTween
                }

                scope.launch {
                    FadeInRipple(
                        this@RippleState,
                        targetAlpha = alpha,
                        animationSpec = tween
                    ).invoke()
                }

            } else {
                // The fade-out speed follows the interaction that was last animated for, not the
                // event now being handled.
                val tween = lastInteraction
                    .let {
                        when (it) {
                            is HoverInteraction.Enter -> RippleAnimations.defaultTween
                            is PressInteraction.Press -> RippleAnimations.defaultTween
                            is DragInteraction.Start -> TweenSpec<Float>(durationMillis = 150, easing = LinearEasing)
                            else -> RippleAnimations.defaultTween
                        }
                    }

                scope.launch {
                    FadeOutRipple(
                        this@RippleState,
                        animationSpec = tween
                    ).invoke()
                }
            }
            // Updated only on a change, so the next call compares against the interaction the
            // alpha was last animated for.
            lastInteraction = newInteraction
        }
    }
}
