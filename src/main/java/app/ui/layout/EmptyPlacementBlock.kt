/*
 * A placement block that places nothing, shared as the single EMPTY instance.
 */
package app.ui.layout

import androidx.compose.ui.layout.Placeable

internal class EmptyPlacementBlock private constructor() : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(scope: Placeable.PlacementScope): Unit = Unit
    companion object {
        val EMPTY = EmptyPlacementBlock()
    }
}
