/*
 * Per-child values read during measurement. Unspecified heights fall back to intrinsic heights,
 * and priority defaults to 0.
 */
package app.progress

import androidx.compose.ui.unit.Dp

internal data class PriorityColumnParentData(
    val priority: Int = 0,
    val preferredMaxHeight: Dp = Dp.Unspecified,
    val preferredMinHeight: Dp = Dp.Unspecified,
)
