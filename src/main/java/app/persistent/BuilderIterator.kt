/*
 * Walks a PersistentHashSetBuilder in insertion order and supports removal. It fails fast when the
 * map's w value differs from the one it recorded. Its own removals record the new w, so they do
 * not trigger that failure.
 */
package app.persistent

import java.util.ConcurrentModificationException

/**
 * A single-direction iterator over the elements of a [PersistentHashSetBuilder].
 *
 * @param builder the [PersistentHashSetBuilder] associated with this iterator.
 */
internal class BuilderIterator(private val builder: PersistentHashSetBuilder) : HashSetIterator(
    builder.firstElement, builder.hashMap
) {
    private var expectedModCount: Int = 0
    private var canRemove = false
    private var lastReturned: Any? = null

    init {
        expectedModCount = builder.hashMap.w
    }

    override fun next(): Any? {
        if (builder.hashMap.w != expectedModCount) throw ConcurrentModificationException()
        return super.next().also {
            lastReturned = it
            canRemove = true
        }
    }

    override fun remove() {
        if (!canRemove) throw IllegalStateException()

        // The parent's next has already moved nextKey past this element, so removing it does not
        // break the walk.
        builder.remove(lastReturned)

        lastReturned = null
        canRemove = false
        expectedModCount = builder.hashMap.w
        // hasNext compares count with the map size, which just shrank by one, so count drops too.
        count -= 1
    }
}
