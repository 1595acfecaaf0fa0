package app.ui.modifier

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Draws a 4 dp scrollbar thumb at the end edge of a lazy list, sized and placed by the share of
 * items [state] shows; nothing is drawn while every item fits.
 */
fun Modifier.lazyScrollbar(state: LazyListState, thumbColor: Color): Modifier = drawWithContent {
    drawContent()
    val layoutInfo = state.layoutInfo
    val total = layoutInfo.totalItemsCount
    val visible = layoutInfo.visibleItemsInfo
    if (total == 0 || visible.isEmpty() || visible.size >= total) return@drawWithContent
    val first = visible.first()
    // Items scrolled past, counting the hidden part of the first visible one.
    val scrolled = first.index + (-first.offset).toFloat() / first.size.coerceAtLeast(1)
    val thumbHeight = size.height * visible.size / total
    val thumbWidth = 4.dp.toPx()
    drawRect(
        color = thumbColor,
        topLeft = Offset(size.width - thumbWidth, size.height * scrolled / total),
        size = Size(thumbWidth, thumbHeight),
    )
}
