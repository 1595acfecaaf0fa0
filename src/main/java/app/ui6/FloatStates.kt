package app.ui6

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer

/** A float state kept across recompositions, starting at [initial]. */
@Composable
fun rememberFloatState(initial: Float): MutableFloatState = remember { mutableFloatStateOf(initial) }

/**
 * Draws the content moved down by [translationY] px, its layer's origin at the given fractions of
 * its size.
 */
fun Modifier.translated(translationY: Float, pivotFractionX: Float, pivotFractionY: Float): Modifier =
    graphicsLayer {
        this.translationY = translationY
        transformOrigin = TransformOrigin(pivotFractionX, pivotFractionY)
    }
