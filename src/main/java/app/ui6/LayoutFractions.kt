/*
 * Draws confetti particles from one or more konfetti parties on a Canvas, advancing them once per
 * frame, and also picks float values by theme lightness and content-color luminance. PartyList
 * shares three remembered states between its frame loop and its draw block. The loop writes
 * particles, using the measured draw area, and the Canvas reads them to paint. Every size-fraction
 * function goes through pickByTheme, which reads the content-color and theme composition locals.
 */
package app.ui6

import android.graphics.Rect
import androidx.compose.foundation.Canvas
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.withFrameMillis
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.layout.onGloballyPositioned
import nl.dionsegijn.konfetti.core.Particle
import nl.dionsegijn.konfetti.core.Party
import nl.dionsegijn.konfetti.core.PartySystem
import kotlin.math.min

@Composable
fun PartyList(
    modifier: Modifier,
    parties: List<Party>,
) {
    lateinit var partySystems: List<PartySystem>
    val particles = remember { mutableStateOf(emptyList<Particle>()) }
    val frameTime = remember { mutableStateOf(0L) }
    val drawArea = remember { mutableStateOf(Rect()) }

    LaunchedEffect(Unit) {
        partySystems = parties.map { PartySystem(it) }
        while (true) {
            withFrameMillis { frameMs ->
                val deltaMs = if (frameTime.value > 0) frameMs - frameTime.value else 0L
                frameTime.value = frameMs
                particles.value = partySystems.flatMap { it.render(deltaMs / 1000f, drawArea.value) }
            }
        }
    }

    Canvas(
        modifier = modifier.onGloballyPositioned {
            // Until this runs, the draw area is an empty Rect, and the frame loop passes that to
            // render.
            drawArea.value = Rect(0, 0, it.size.width, it.size.height)
        },
    ) {
        // Alpha is divided by 255, so a particle alpha of 255 draws fully opaque and 0 draws
        // invisible.
        particles.value.forEach { particle ->
            drawRect(
                color = Color(particle.color),
                topLeft = Offset(particle.x, particle.y),
                size = Size(particle.width, particle.height),
                alpha = particle.alpha / 255f,
            )
        }
    }
}

/**
 * Picks [highContrast] or [lowContrast] depending on whether the current content color
 * contrasts with the light or dark theme.
 */
@Composable
fun pickByTheme(highContrast: Float, lowContrast: Float): Float {
    val contentColor = LocalContentColor.current
    val isLight = MaterialTheme.colors.isLight
    return if (isLight) {
        // In a light theme, content luminance 0.9 picks highContrast and 0.2 picks lowContrast; a
        // dark theme reverses the test.
        if (contentColor.luminance() > 0.5) highContrast else lowContrast
    } else {
        if (contentColor.luminance() < 0.5) highContrast else lowContrast
    }
}

/** Smaller side of a rectangle given as `[left, top, right, bottom]`. */
fun minDimension(bounds: IntArray): Int {
    // Example: [10, 20, 110, 70] is 100 wide and 50 tall, so the result is 50.
    return min(bounds[2] - bounds[0], bounds[3] - bounds[1])
}

/**
 * Both branches are 0.38, so the theme never changes the result.
 */
@Composable
fun smallSizeFraction(): Float = pickByTheme(highContrast = 0.38f, lowContrast = 0.38f)

@Composable
fun mediumSizeFraction(): Float = pickByTheme(highContrast = 1.0f, lowContrast = 0.87f)

@Composable
fun largeSizeFraction(): Float = pickByTheme(highContrast = 0.74f, lowContrast = 0.6f)
