package app.progress

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.Easing

/**
 * The easing of the spinner's arc keyframes (1332 ms turn, 290 degrees jump at 666 ms): the
 * circular progress indicator's cubic curve, slow at both ends.
 */
object ProgressEasing {
    val easing: Easing = CubicBezierEasing(0.4f, 0.0f, 0.2f, 1.0f)
}
