/*
 * A placement block that stacks every placeable from top to bottom, starting at a y offset, each
 * directly below the previous one at x 0.
 */
package app.progress

import androidx.compose.ui.layout.Placeable

internal class PlaceablesLayoutLambda(
    private val offset: Int,
    private val placeables: Array<Placeable?>
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        var y = offset
        for (i in 0..placeables.size - 1) {
            // Every slot must be filled before placement, or the non-null assertion throws.
            val item = placeables[i]!!
            scope.run { item.placeRelative(0, y) }
            y += item.height
        }
    }
}
