package app.dialog

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.spring
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * LoaderAnimation: Manages scale and offset animations for an animated loader.
 * Maintains two Animatable values (scale and offset) and provides a suspendable animation loop.
 *
 * Fields:
 * - scale: Animatable for loader scale animation
 * - offset: Animatable for loader vertical offset animation
 */
class LoaderAnimation {
    val scale = Animatable(1f)
    val offset = Animatable(0f)

    /**
     * Never returns normally; it ends only when the calling coroutine is cancelled, which
     * interrupts the running animateTo.
     */
    suspend fun animate() {
        // Each coroutineScope waits for both launches, so the pair runs in parallel while the
        // phases run in sequence.
        coroutineScope {
            launch { animateOffsetUp(this@LoaderAnimation) }
            launch { animateScaleDown(this@LoaderAnimation) }
        }
        coroutineScope {
            launch { animateOffsetDown(this@LoaderAnimation) }
            launch { animateScaleUp(this@LoaderAnimation) }
        }
        while (true) {
            // Animate offset to 0 with spring animation
            offset.animateTo(targetValue = 0f, animationSpec = spring(dampingRatio = 0.5f, stiffness = 400f))
            coroutineScope {
                launch { animateOffsetUp(this@LoaderAnimation) }
                launch { animateScaleDown(this@LoaderAnimation) }
            }
            coroutineScope {
                launch { animateOffsetDown(this@LoaderAnimation) }
                launch { animateScaleUp(this@LoaderAnimation) }
            }
        }
    }
}
