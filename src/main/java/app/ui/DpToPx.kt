package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

/** [value] in pixels at [density]. */
fun dpToPx(value: Dp, density: Density): Float = with(density) { value.toPx() }

/** This length in pixels at [density]. */
@JvmName("dpToPxOf")
fun Dp.dpToPx(density: Density): Float = dpToPx(this, density)

/** [value] in pixels at the current density. */
@Composable
fun dpToPx(value: Dp): Float = dpToPx(value, LocalDensity.current)

/** [value] pixels as a length at the current density. */
@Composable
fun pxToDp(value: Float): Dp = with(LocalDensity.current) { value.toDp() }
