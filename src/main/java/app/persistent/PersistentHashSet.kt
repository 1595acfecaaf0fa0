package app.persistent

import kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMap
import marker.EmptyMarker

/**
 * An insertion-ordered set whose elements are linked to each other through [LinkedNode] values
 * kept in a persistent hash map.
 *
 * @param firstElement the first element of the set with the order preserved, or "empty marker" if the set is empty.
 * @param lastElement the last element of the set with the order preserved, or "empty marker" if the set is empty.
 */
internal class PersistentHashSet(
    val firstElement: Any? /* element | EmptyMarker */,
    val lastElement: Any? /* element | EmptyMarker */,
    val hashMap: PersistentHashMap<Any?, LinkedNode>
) : AbstractSet<Any?>(), Ij.d_2<Any?> {

    /**
     * Size comes from the map alone, so every element has exactly one node there.
     */
    override val size: Int
        get() = hashMap.size

    override fun contains(element: Any?): Boolean = hashMap.containsKey(element)

    override fun iterator(): Iterator<Any?> {
        // Iteration starts at firstElement and follows each node's next link, so elements come out
        // in insertion order.
        return HashSetIterator(firstElement, hashMap)
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Set<*>) return false
        if (size != other.size) return false
        if (other is PersistentHashSet) {
            // The comparator passed here accepts any pair of nodes, so the links play no part in
            // the result.
            return this.hashMap.v.g(other.hashMap.v, AlwaysTrueFunction.alwaysTrueA)
        }
        if (other is PersistentHashSetBuilder) {
            return this.hashMap.v.g(other.hashMap.i, AlwaysTrueFunction.alwaysTrueB)
        }
        return super.equals(other)
    }

    companion object {
        /**
         * Both ends are EmptyMarker, as the class rule requires for an empty set.
         */
        val EMPTY = PersistentHashSet(EmptyMarker, EmptyMarker, PersistentHashMap.emptyOf())
    }
}
