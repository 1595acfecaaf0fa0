/*
 * Keeps draggable anchors as a map from value to position and answers each lookup by scanning its
 * entries; equality and hashing depend on the map alone.
 */
package app.ui4

import kotlin.math.abs

class MapDraggableAnchors<T>(
    val anchors: Map<T, Float>,
) : DraggableAnchors<T> {
    /**
     * A value with no anchor gives NaN instead of failing.
     */
    override fun getPositionOf(value: T): Float = anchors[value] ?: Float.NaN

    override fun getClosestAnchor(position: Float): T? =
        anchors.entries.minByOrNull { abs(position - it.value) }?.key

    /**
     * With anchors at 0 and 100 and the position at 40, searching upwards gives 100 and searching
     * downwards gives 0; if every anchor is on the wrong side, all of them score infinity and the
     * first entry still wins, so null comes only from an empty map.
     */
    override fun getClosestAnchor(
        position: Float,
        searchUpwards: Boolean,
    ): T? =
        anchors.entries.minByOrNull {
            // Anchors on the wrong side of the position never win.
            val distance = if (searchUpwards) it.value - position else position - it.value
            if (distance < 0.0f) Float.POSITIVE_INFINITY else distance
        }?.key

    override val minPosition: Float
        get() =
            anchors.values.minOrNull() ?: Float.NaN

    override fun equals(other: Any?): Boolean =
        when {
            this === other -> true
            other !is MapDraggableAnchors<*> -> false
            else -> anchors == other.anchors
        }

    override fun hashCode(): Int = anchors.hashCode() * 31

    override fun toString(): String = "MapDraggableAnchors($anchors)"
}
