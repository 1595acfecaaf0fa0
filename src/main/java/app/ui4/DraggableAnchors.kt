package app.ui4

/**
 * The positions a draggable can settle at, one per value.
 */
interface DraggableAnchors<T> {
    /** The position of the anchor for [value], or NaN when it has none. */
    fun getPositionOf(value: T): Float

    /** The value whose anchor is nearest to [position]. */
    fun getClosestAnchor(position: Float): T?

    /** The value whose anchor is nearest to [position] in the given direction. */
    fun getClosestAnchor(position: Float, searchUpwards: Boolean): T?

    /** The lowest anchor position. */
    val minPosition: Float
}
