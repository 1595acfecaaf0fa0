/*
 * Measures a single child whose width and x offset follow the pager's current page. Near a page
 * change, both values are blended toward the neighbouring page by the swipe fraction. Placement is
 * handed to OffsetPlacementBlock. An empty page list gives a zero-height layout with
 * EmptyPlacementBlock.
 */
package app.ui.layout

import kotlin.math.min
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import app.ui6.ConstraintsBuilder
import app.ui6.MathUtils
import state.LifecycleObserverHolder
import androidx.compose.foundation.pager.PageInfo
import functions.ComposeSlotTriple

internal class CarouselMeasurePolicy(
    private val items: List<PageInfo>,
    private val pageSelector: (Number) -> Number,
    private val scrollState: LifecycleObserverHolder
) : ComposeSlotTriple {
    override fun renderThree(scope: MeasureScope, measurables: Measurable, constraints: Constraints): MeasureResult {
        if (items.isEmpty()) {
            return scope.layout(constraints.maxWidth, 0, EmptyPlacementBlock.EMPTY)
        }
        val lastIndex = items.lastIndex
        val pageIndex = pageSelector(scrollState.pagerState.currentPage()).toInt()
        // Caps the selected index at the last page only.
        val clampedIndex = min(lastIndex, pageIndex)
        val currentPage = items[clampedIndex]
        // getOrNull gives null at either end, so those cases fall back to the current page's
        // values.
        val prevPage = items.getOrNull(clampedIndex - 1)
        val nextPage = items.getOrNull(clampedIndex + 1)
        // A positive fraction means moving toward the next page, and a negative one toward the
        // previous page.
        val fraction = scrollState.pagerState.scrollPosition.offsetFraction.floatValue()
        // Width and offset are interpolated toward the neighbouring page by the swipe fraction
        val widthPx = if (fraction > 0f && nextPage != null) {
            scope.roundToPx(MathUtils.lerp(currentPage.size, nextPage.size, fraction))
        } else if (fraction < 0f && prevPage != null) {
            scope.roundToPx(MathUtils.lerp(currentPage.size, prevPage.size, -fraction))
        } else {
            scope.roundToPx(currentPage.size)
        }
        val offsetPx = if (fraction > 0f && nextPage != null) {
            scope.roundToPx(MathUtils.lerp(currentPage.offset, nextPage.offset, fraction))
        } else if (fraction < 0f && prevPage != null) {
            scope.roundToPx(MathUtils.lerp(currentPage.offset, prevPage.offset, -fraction))
        } else {
            scope.roundToPx(currentPage.offset)
        }
        // Fixes the child's width exactly at widthPx, while its height may range from 0 to
        // maxHeight.
        val childConstraints = ConstraintsBuilder.constraints(
            widthPx,
            widthPx,
            0,
            constraints.maxHeight
        )
        val placeable = measurables.measure(childConstraints)
        // The layout is never shorter than the incoming minHeight.
        val layoutHeight = Math.max(placeable.height, constraints.minHeight)
        return scope.layout(
            constraints.maxWidth,
            layoutHeight,
            OffsetPlacementBlock(placeable, offsetPx, constraints)
        )
    }
}
