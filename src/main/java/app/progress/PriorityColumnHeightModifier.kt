/*
 * A parent data modifier that records a child's preferred minimum and maximum heights for the
 * priority column. It copies them onto any PriorityColumnParentData already present, so a priority
 * set by PriorityModifier survives in either chain order.
 */
package app.progress

import androidx.compose.ui.layout.ParentDataModifier
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

internal class PriorityColumnHeightModifier(
    val maxHeight: Dp = Dp.Unspecified,
    val minHeight: Dp = Dp.Unspecified
) : ParentDataModifier {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return (other as? PriorityColumnHeightModifier)?.let {
            maxHeight == it.maxHeight && minHeight == it.minHeight
        } ?: false
    }

    override fun hashCode(): Int {
        // Equal instances give equal hashes, which matches equals.
        return minHeight.hashCode() + maxHeight.hashCode()
    }

    override fun Density.modifyParentData(parentData: Any?): Any? {
        return (parentData as? PriorityColumnParentData
            ?: PriorityColumnParentData()
        ).copy(preferredMaxHeight = maxHeight, preferredMinHeight = minHeight)
    }
}
