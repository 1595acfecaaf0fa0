/*
 * Suspends in ComposeUtils2.awaitPreventUserInput with a 200 ms eased float tween.
 */
package app.compose2

import androidx.compose.animation.core.tween
import app.ui6.ComposeUtils2

internal suspend fun preloadCoroutine(context: G.D_2) {
    val spec = tween<Float>(
        durationMillis = 200,
        easing = app.ui.animation.E_2.c
    )

    ComposeUtils2.awaitPreventUserInput(context, spec)
}
