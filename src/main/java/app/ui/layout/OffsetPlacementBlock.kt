/*
 * Places the measured child at the given x offset. When the child is shorter than minHeight, it
 * sits at the bottom.
 */
package app.ui.layout

import kotlin.math.max
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

internal class OffsetPlacementBlock(
    private val placeable: Placeable,
    private val xOffset: Int,
    private val constraints: Constraints
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(scope: Placeable.PlacementScope) {
        // Example: minHeight 100 and child height 60 give y 40; a taller child gets y 0.
        val bottomY = max(constraints.minHeight - placeable.height, 0)
        with(scope) { placeable.place(xOffset, bottomY) }
    }
}
