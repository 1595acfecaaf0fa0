/*
 * Presents a range of an immutable list as a list, reading through to the source by an offset
 * instead of copying.
 */
package collections.persistent

import app.ui6.DeviceUtils
import kotlinx.collections.immutable.ImmutableList as ImmutablePersistentList

/**
 * A view of [source] from [fromIndex] (inclusive) to the given end index (exclusive).
 */
class PersistentListSlice<E>(
    private val source: ImmutablePersistentList<E>,
    private val fromIndex: Int,
    toIndex: Int) : AbstractList<E>(), ImmutablePersistentList<E> {

    init {
        DeviceUtils.checkRangeIndexes(fromIndex, toIndex, source.size)
    }
    /**
     * For example, fromIndex 2 and toIndex 5 give size 3.
     */
    override val size = toIndex - fromIndex

    override fun get(index: Int): E {
        DeviceUtils.checkElementIndex(index, size)
        return source[fromIndex + index]
    }

    override fun subList(fromIndex: Int, toIndex: Int): ImmutablePersistentList<E> {
        DeviceUtils.checkRangeIndexes(fromIndex, toIndex, size)
        // Offsets are added to this slice's start, so a nested slice reads the same source
        // directly rather than wrapping this slice.
        return PersistentListSlice(source, this.fromIndex + fromIndex, this.fromIndex + toIndex)
    }
}
