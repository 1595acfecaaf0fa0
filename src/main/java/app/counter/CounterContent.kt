/*
 * Wraps the counter widget in three nested layers chosen by kind: 2 applies a light or dark
 * Material theme that follows the system setting, 1 sets the content color to the theme's
 * onSurface, and 0 draws the widget with a loading overlay. Each layer builds the next-lower kind
 * around the same owner, so starting at 2 runs all three in that order. The overlay follows
 * owner.loadingFlow and covers the widget whenever the flow's latest value is true.
 */
package app.counter

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInput

class CounterContent(
    val owner: CounterWidget,
    val kind: Int,
) {
    @Composable
    fun Content() {
        when (kind) {
            // Widget body with a loading overlay
            0 -> {
                val modifier = Modifier
                Box(modifier, contentAlignment = Alignment.TopStart, propagateMinConstraints = false) {
                    // Starts as false before the flow emits; with the default empty flow it stays
                    // false, so the overlay never shows.
                    val loading = owner.loadingFlow.collectAsState(false, kotlin.coroutines.EmptyCoroutineContext)
                    // Drawn first so the overlay, as a later child of the Box, sits on top of it.
                    owner.render(null)
                    if (loading.value as Boolean) {
                        // Half-transparent overlay shown while loading
                        val center = Alignment.Center
                        // Sizes the overlay to the Box after the widget body has set the Box's
                        // size, without changing that size.
                        val overlayBounds = Modifier.matchParentSize()
                        val overlay = overlayBounds.background(Color.Black.copy(alpha = 0.5F), RectangleShape)
                        // The pointer block only takes the touches, so none reaches the widget
                        // below while loading.
                        val overlayModifier = overlay.pointerInput(Unit) {}
                        Box(overlayModifier, contentAlignment = center, propagateMinConstraints = false) {
                            CircularProgressIndicator()
                        }
                    }
                }
            }
            // Provides the content color from the color scheme
            1 -> {
                val localContentColor = LocalContentColor
                val contentColor = MaterialTheme.colors.onSurface
                CompositionLocalProvider(
                    localContentColor provides contentColor,
                ) { CounterContent(owner, 0).Content() }
            }
            // Applies the dark or light theme
            else -> {
                MaterialTheme(
                    colors = if (isSystemInDarkTheme()) darkColors() else lightColors(),
                ) { CounterContent(owner, 1).Content() }
            }
        }
    }
}
