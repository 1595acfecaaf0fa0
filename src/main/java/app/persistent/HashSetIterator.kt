package app.persistent

import java.util.ConcurrentModificationException
import java.util.NoSuchElementException

/**
 * A single-direction iterator over the elements of a [PersistentHashSet].
 *
 * @param nextKey the first key of the set, or [EmptyMarker] if the set is empty.
 * @param map the [Map] keeping the links between elements.
 */
open internal class HashSetIterator(protected var nextKey: Any?, protected val map: Map<Any?, LinkedNode>) : MutableIterator<Any?> {

    protected var count: Int = 0

    /**
     * The end is reached by counting against the map size, not by meeting EmptyMarker.
     */
    final override fun hasNext(): Boolean = count < map.size

    override fun next(): Any? {
        if (!hasNext()) throw NoSuchElementException()
        val key = nextKey
        count += 1
        // A failed lookup means the stored key can no longer be found, which the message puts down
        // to a changed hash code.
        val node = map[key] ?: throw ConcurrentModificationException(
            "Hash code of an element ($key) has changed after it was added to the persistent set."
        )

        // The link is read before returning, so the next call never has to look up the returned
        // key again.
        this.nextKey = node.next

        return key
    }

    override fun remove() {
        throw UnsupportedOperationException("Operation is not supported for read-only collection")
    }
}
