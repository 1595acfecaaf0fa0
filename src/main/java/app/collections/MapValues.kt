/*
 * Presents a MapBuilder's values as a live collection: reads, removals and clearing act on the
 * backing map, while adding always throws UnsupportedOperationException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.collections

import kotlin.collections.builders.MapBuilder

internal class MapValues<V> internal constructor(
        private val backing: MapBuilder<*, V>
) : AbstractMutableCollection<V>() {

    override val size: Int
        get() = backing.size

    override fun add(element: V): Boolean = throw UnsupportedOperationException()

    override fun addAll(elements: Collection<V>): Boolean = throw UnsupportedOperationException()

    override fun clear() = backing.clear()

    /**
     * Only one matching entry, key included, is removed per call, even when several keys share the
     * value.
     */
    override fun remove(element: V): Boolean {
        backing.checkIsMutable()
        val index = backing.findValue(element)
        if (index < 0) return false
        backing.removeEntryAt(index)
        return true
    }

    override fun contains(element: V) = backing.containsValue(element)

    override fun isEmpty(): Boolean = backing.isEmpty()

    /**
     * The mutability check runs before the inherited loop, so it applies even to an empty
     * argument.
     */
    override fun removeAll(elements: Collection<V>): Boolean {
        backing.checkIsMutable()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<V>): Boolean {
        backing.checkIsMutable()
        return super.retainAll(elements)
    }

    override fun iterator(): MutableIterator<V> = MapBuilder.ValuesItr(backing)
}
