/*
 * Exposes the keys of a standard-library MapBuilder as a live mutable, serializable set: size,
 * lookups, removals and iteration all go to the backing map. The suppression lets this file reach
 * MapBuilder, which the standard library keeps internal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.collections

import java.io.Serializable
import kotlin.collections.builders.MapBuilder

internal class MapKeySet<E> internal constructor(
        private val backing: MapBuilder<E, *>
) : AbstractMutableSet<E>(), Serializable {

    /**
     * Gives the set a map of its own with Nothing values, so it works as a standalone set.
     */
    constructor() : this(MapBuilder<E, Nothing>())

    constructor(initialCapacity: Int) : this(MapBuilder<E, Nothing>(initialCapacity))

    override val size: Int
        get() = backing.size

    /**
     * A non-negative index from addKey means the key was new; an existing key yields false.
     */
    override fun add(element: E) = backing.addKey(element) >= 0

    override fun addAll(elements: Collection<E>): Boolean {
        backing.checkIsMutable()
        return super.addAll(elements)
    }

    override fun clear() = backing.clear()

    override fun remove(element: E): Boolean {
        backing.checkIsMutable()
        val index = backing.findKey(element)
        if (index < 0) return false
        backing.removeEntryAt(index)
        return true
    }

    override fun contains(element: E) = backing.containsKey(element)

    override fun isEmpty(): Boolean = backing.isEmpty()

    override fun removeAll(elements: Collection<E>): Boolean {
        backing.checkIsMutable()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<E>): Boolean {
        backing.checkIsMutable()
        return super.retainAll(elements)
    }

    override fun iterator(): MutableIterator<E> = MapBuilder.KeysItr(backing)

    companion object {
        val EMPTY = MapKeySet(MapBuilder.Empty)
    }
}
