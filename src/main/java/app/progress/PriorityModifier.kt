/*
 * A parent data modifier that sets a child's shrink priority, keeping any height preferences
 * already held. The measure policy shrinks lower values first.
 */
package app.progress

import androidx.compose.ui.layout.ParentDataModifier
import androidx.compose.ui.unit.Density

internal class PriorityModifier(val priority: Int) :
    ParentDataModifier {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return (other as? PriorityModifier)?.let { priority == it.priority } ?: false    }

    override fun hashCode(): Int {
        // The priority itself serves as a hash consistent with equals.
        return priority
    }

    override fun Density.modifyParentData(parentData: Any?): Any? {
        return (parentData as? PriorityColumnParentData
            ?: PriorityColumnParentData()).copy(priority = priority)
    }
}
