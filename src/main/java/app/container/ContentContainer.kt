/*
 * Lays out a horizontal row. Each child is measured with the parent's minimums dropped. The row's
 * size is the children's summed widths plus the gaps, and the tallest child's height, clamped to
 * the parent's constraints. Children are then placed start to end, each aligned vertically.
 */
package app.container

import androidx.compose.runtime.Immutable
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.roundToInt

/** Receiver of app.ui6.ContentContainer's content. */
@Immutable
class ContentContainerScope

/**
 * Lays app.ui6.ContentContainer's children side by side, [spacingPx] apart (none when null), each
 * placed by [alignment] within the height of the tallest.
 */
class ContentContainerMeasurePolicy(
    private val spacingPx: Float?,
    private val alignment: Alignment.Vertical,
) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        // Spacing is rounded to whole pixels, so 7.5f becomes 8; null gives no gap.
        val spacing = spacingPx?.roundToInt() ?: 0
        val placeables = measurables.map { it.measure(constraints.copy(minWidth = 0, minHeight = 0)) }
        // An empty list makes the gap count -1, and clamping it to 0 keeps the width at 0. Widths
        // 40 and 60 with spacing 8 give 108.
        val contentWidth = placeables.sumOf { it.width } + spacing * (placeables.size - 1).coerceAtLeast(0)
        val contentHeight = placeables.maxOfOrNull { it.height } ?: 0
        val width = contentWidth.coerceIn(constraints.minWidth, constraints.maxWidth)
        // Clamping can make the row smaller than its content.
        val height = contentHeight.coerceIn(constraints.minHeight, constraints.maxHeight)
        return layout(width, height) {
            var x = 0
            placeables.forEach { placeable ->
                val y = alignment.align(placeable.height, height)
                // placeRelative mirrors x in right-to-left layouts.
                placeable.placeRelative(x, y)
                x += placeable.width + spacing
            }
        }
    }
}
