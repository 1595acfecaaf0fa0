/*
 * Provides a Compose Alignment that takes the horizontal position TopEnd would give but puts
 * content at a fixed pixel y offset instead of the top edge.
 */
package app.model

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

class OffsetAlignment(
    val offset: Int
) : Alignment {

    /**
     * With space 400x800, size 100x50 and a left-to-right layout, TopEnd gives (300, 0), so an
     * offset of -60 returns (300, -60).
     */
    override fun align(
        size: IntSize,
        space: IntSize,
        layoutDirection: LayoutDirection
    ): IntOffset {

        val alignment =
            Alignment.TopEnd.align(
                size = size,
                space = space,
                layoutDirection = layoutDirection
            )

        // Keeps the aligned x and pins y to the fixed offset
        return alignment.copy(y = offset)
    }
}
