package app.ui.shape

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer

/**
 * Clips what the modifier draws to [shape] (a graphics layer with the shape and clipping on).
 */
fun withShape(modifier: Modifier, shape: Shape): Modifier =
    modifier.graphicsLayer(shape = shape, clip = true)
