/*
 * Measures children into one column that fits the available height, shrinking them by priority,
 * then places them with a vertical alignment. Each child's height range comes from
 * PriorityColumnParentData, or from intrinsic heights when unset. Children start as tall as
 * allowed. Lower priority groups are cut first, toward their minimums. Each child is then measured
 * at exactly its final height, and the placeables, in input order, go to PlaceablesLayoutLambda
 * with an alignment offset.
 */
package app.progress

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp

internal class PriorityColumnMeasurePolicy(
    private val fixedHeight: Float?,
    private val alignment: Alignment.Vertical
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        val constraintWidth = constraints.maxWidth

        // A bounded constraint wins over fixedHeight. With neither, this stays
        // Constraints.Infinity, the excess below is negative and nothing shrinks.
        val maxHeight: Int = when {
            constraints.hasBoundedHeight -> {
                constraints.maxHeight
            }
            fixedHeight != null -> {
                fixedHeight.toInt()
            }
            else -> {
                constraints.maxHeight
            }
        }

        // Place holder for the layout results,
        val placeables = arrayOfNulls<Placeable>(measurables.size)

        val toOrder = mutableListOf<MeasuredElement>()

        for ((index, measurable) in measurables.withIndex()) {
            // Get the minimum height of this element,
            val minParentData = measurable.parentData as? PriorityColumnParentData
            var preferredMinHeight = minParentData?.preferredMinHeight ?: Dp.Unspecified
            if (preferredMinHeight.value.isNaN()) {
                // Dp.Unspecified is NaN, so a child without a preferred value falls back to its
                // intrinsic height at the full width.
                preferredMinHeight = measurable.minIntrinsicHeight(constraintWidth).toDp()
            }
            val minHeight = preferredMinHeight.roundToPx()

            // Get the maximum height of this element,
            val maxParentData = measurable.parentData as? PriorityColumnParentData
            var preferredMaxHeight = maxParentData?.preferredMaxHeight ?: Dp.Unspecified
            if (preferredMaxHeight.value.isNaN()) {
                preferredMaxHeight = measurable.maxIntrinsicHeight(constraintWidth).toDp()
            }
            // Raising the max to at least the min keeps the range valid for coerceIn, which throws
            // when min exceeds max.
            val maxHeight = preferredMaxHeight.roundToPx().coerceAtLeast(minHeight)

            // Start from the available height, kept within this element's range,
            val childHeight = constraints.maxHeight.coerceIn(minHeight, maxHeight)

            toOrder.add(
                MeasuredElement(
                    index,
                    measurable,
                    childHeight,
                    minHeight,
                    maxHeight
                )
            )
        }

        // How far the elements' heights exceed the available height,
        var freeSpace = toOrder.sumOf { it.height } - maxHeight

        // We need to make space,
        if (freeSpace > 0) {
            // Group the elements by priority, ordered by the priority comparator.
            val groupedByPriorityAsc = toOrder
                .groupByTo(mutableMapOf<Int, MutableList<MeasuredElement>>(), { it.measurable.parentData.let { it as? PriorityColumnParentData }?.priority ?: 0 })
                .toSortedMap()

            // Shrink one group after another until the elements fit: first by an even
            // share of the excess per element, then by whatever excess is still left.
            for ((_, weightedItems) in groupedByPriorityAsc) {
                // Example: an excess of 90 across two children of height 100, with minimums 0 and
                // 80. The first pass cuts 45 from each, but the second child stops at 80, so 25 is
                // left over. The second pass cuts that from the first child, giving 30 + 80 = 110.
                // Remainders from integer division also carry into the second pass.
                var weightedSpace = freeSpace / weightedItems.size
                for (x in 0 until 2) {
                    for (item in weightedItems) {
                        val itemHeight = item.height
                        val itemMinHeight = item.minHeight
                        if (itemHeight > itemMinHeight) {
                            val availableSpace = itemHeight - weightedSpace
                            if (availableSpace >= itemMinHeight) {
                                item.height = availableSpace
                            } else {
                                item.height = itemMinHeight
                            }
                            // Only what the child actually gave up is subtracted, so a child
                            // clamped at its minimum leaves the rest to later children and passes.
                            freeSpace -= itemHeight - item.height
                        }
                    }
                    weightedSpace = freeSpace
                }
                // Higher priority groups stay untouched once the excess is gone.
                if (freeSpace <= 0) break
            }
        }

        for (olmf in toOrder) {
            val childMeasurable = olmf.measurable
            val childHeight = olmf.height

            // Width constraints pass through unchanged, and the height is fixed exactly.
            val constrainedChild = childMeasurable.measure(
                constraints.copy(
                    minHeight = childHeight,
                    maxHeight = childHeight
                )
            )

            // Storing by original index keeps placement in input order rather than priority order.
            placeables[olmf.index] = constrainedChild
        }

        // Lazy, so the sum is taken only when the alignment or an unbounded height needs it.
        val totalHeight by lazy { placeables.sumOf { it?.height ?: 0 } }
        // With no bounded or fixed height, the content height is used as the available height.
        val availableHeight = if (maxHeight == Constraints.Infinity) totalHeight else maxHeight
        // Example: 300 available and 200 of content gives an offset of 0 for Top, 50 for
        // CenterVertically and 100 for any other alignment. Content taller than the space gives a
        // negative offset.
        val verticalOffset = when {
            alignment == Alignment.Top -> {
                0
            }
            alignment == Alignment.CenterVertically -> {
                (availableHeight / 2) - (totalHeight / 2)
            }
            else -> {
                availableHeight - totalHeight
            }
        }

        // With unbounded height the column is at least as tall as its content, or as fixedHeight
        // when that is given.
        return layout(
            constraintWidth,
            if (constraints.hasBoundedHeight) { constraints.maxHeight } else { maxOf(availableHeight, totalHeight) },
            placementBlock = PlaceablesLayoutLambda(verticalOffset, placeables)
        )
    }
}
