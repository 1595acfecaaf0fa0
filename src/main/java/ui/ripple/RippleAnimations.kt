package ui.ripple

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.TweenSpec

/** The ripple's default fade: linear over 15 ms, for hover and for the fade-out of a press. */
internal object RippleAnimations {
    val defaultTween = TweenSpec<Float>(durationMillis = 15, easing = LinearEasing)
}
