/*
 * A mutable set built from a PersistentHashSet. It keeps insertion order as a doubly linked list
 * stored in LinkedNode values keyed by element. firstElement and lastElement mark the ends, and
 * EmptyMarker stands for a missing neighbour or an empty set. The editable map is made by Kj.g_2
 * from the base set's map. build() calls its f() and returns the base set itself when f() gives
 * back the base's own map.
 */
package app.persistent

import marker.EmptyMarker

/**
 * A mutable builder of [PersistentHashSet].
 *
 * @param buildSet the set this builder starts from.
 */
internal class PersistentHashSetBuilder(buildSet: PersistentHashSet) : AbstractMutableSet<Any?>(), Ij.g_2<Any?> {

    private var base: PersistentHashSet = buildSet

    var firstElement: Any? /* element | EmptyMarker */ = base.firstElement
    var lastElement: Any? /* element | EmptyMarker */ = base.lastElement

    val hashMap = Kj.g_2(base.hashMap)

    override val size: Int get() = hashMap.size

    override fun contains(element: Any?): Boolean = element in hashMap

    override fun iterator(): MutableIterator<Any?> = BuilderIterator(this)

    override fun add(element: Any?): Boolean {
        // A duplicate returns false and leaves the order unchanged.
        if (element in hashMap) return false
        if (isEmpty()) {
            firstElement = element
            lastElement = element
            hashMap[element] = LinkedNode()
        } else {
            val lastNode = hashMap[lastElement]!!
            // The old last node keeps its previous link and gains the new element as next; adding
            // c to [a, b] makes b's node (a, c) and c's node have previous b.
            hashMap[lastElement] = LinkedNode(lastNode.previous, element)
            hashMap[element] = LinkedNode(previous = lastElement)
            lastElement = element
        }
        return true
    }

    override fun remove(element: Any?): Boolean {
        val node = hashMap.remove(element) ?: return false
        val next = node.next
        val previous = node.previous
        // Splices the neighbours together; removing b from [a, b, c] makes a's next c and c's
        // previous a, while removing the head or tail moves firstElement or lastElement instead.
        if (previous !== EmptyMarker) {
            val previousNode = hashMap[previous]!!
            hashMap[previous] = LinkedNode(previousNode.previous, next)
        } else {
            firstElement = next
        }
        if (next !== EmptyMarker) {
            val nextNode = hashMap[next]!!
            hashMap[next] = LinkedNode(previous, nextNode.next)
        } else {
            lastElement = previous
        }
        return true
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Set<*>) return false
        if (size != other.size) return false
        if (other is PersistentHashSet) {
            // The AlwaysTrueFunction comparator returns true for any two nodes, so only the
            // element keys are compared.
            return this.hashMap.i.g(other.hashMap.v, AlwaysTrueFunction.alwaysTrueC)
        }
        if (other is PersistentHashSetBuilder) {
            return this.hashMap.i.g(other.hashMap.i, AlwaysTrueFunction.alwaysTrueD)
        }
        return super.equals(other)
    }

    override fun build(): PersistentHashSet {
        val newMap = hashMap.f()
        val newBase = if (newMap === base.hashMap) {
            base
        } else {
            PersistentHashSet(firstElement, lastElement, newMap)
        }
        // Storing the result as base lets a later build with no changes return this same instance.
        base = newBase
        return newBase
    }

    override fun clear() {
        hashMap.clear()
        // Both ends go back to EmptyMarker so the next add takes the empty-set branch.
        firstElement = EmptyMarker
        lastElement = EmptyMarker
    }
}
