package app.effects

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.NoInspectorInfo

/**
 * colorEnd defaults to colorStart, giving a single-color shadow; endDp has no default.
 */
fun Modifier.contentShadows(
    colorStart: Long = Color.Transparent.value.toLong(),
    startDp: Float = 0f,
    colorEnd: Long = colorStart,
    endDp: Float,
): Modifier =
    composed(
        NoInspectorInfo,
    ) {
        GradientShadowModifier(colorStart, colorEnd, startDp, endDp).invoke(this, currentComposer, 0) as Modifier
    }
