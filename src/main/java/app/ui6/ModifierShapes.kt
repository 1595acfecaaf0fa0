package app.ui6

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/** Clips what this modifier draws to [shape]. */
fun Modifier.withShape(shape: Shape): Modifier = app.ui.shape.withShape(this, shape)

/** Draws the content scaled by [scale] about its centre (1f: as it is). */
fun Modifier.withScale(scale: Float): Modifier = scale(scale)

/** This many pixels in dp, at the current density. */
val Int.pxToDp: Dp
    @Composable @ReadOnlyComposable get() = pxToDp(this)
