package app.spotlight

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.tutorial.Screen
import app.tutorial.controller.PlayerTutorialController
import kotlinx.coroutines.delay

/**
 * While [controller] is active: the screen dimmed (when [dim]) except around the controls its
 * current step points at, which are highlighted with corners of [cornerRadius] (24 dp when null),
 * and [content] over it, after [revealDelayMillis]. A tap on a highlighted target reaches
 * [onTargetClick] with the step and the target's index; [modifier] takes every tap.
 */
@Composable
fun SpotlightOverlay(
    controller: PlayerTutorialController,
    modifier: Modifier,
    revealDelayMillis: Long,
    dim: Boolean,
    cornerRadius: Dp?,
    onTargetClick: (Screen, Int) -> Unit,
    contentModifier: Modifier?,
    content: @Composable BoxScope.() -> Unit,
) {
    val step = controller.currentStep ?: return
    var revealed by remember { mutableStateOf(revealDelayMillis <= 0L) }
    LaunchedEffect(revealDelayMillis) {
        if (!revealed) {
            delay(revealDelayMillis)
            revealed = true
        }
    }
    if (!revealed) return
    val targets = controller.targets.filterKeys { it.first == step }
    Box(modifier.fillMaxSize()) {
        Canvas(
            // The tap is not consumed, so [modifier]'s handler hears it too.
            Modifier.fillMaxSize().pointerInput(step) {
                awaitEachGesture {
                    awaitFirstDown(requireUnconsumed = false)
                    val up = waitForUpOrCancellation() ?: return@awaitEachGesture
                    val hit = controller.targets.entries.firstOrNull { it.key.first == step && it.value.bounds.contains(up.position) }
                    if (hit != null) onTargetClick(step, hit.key.second)
                }
            },
        ) {
            if (dim) drawRect(Color.Black.copy(alpha = 0.6f))
            val radius = (cornerRadius ?: 24.dp).toPx()
            for (target in targets.values) {
                drawRoundRect(
                    Color.White.copy(alpha = 0.25f),
                    topLeft = target.bounds.topLeft,
                    size = target.bounds.size,
                    cornerRadius = CornerRadius(radius, radius),
                )
            }
        }
        Box(contentModifier ?: Modifier.fillMaxSize(), content = content)
    }
}
