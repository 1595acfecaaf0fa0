/*
 * Keeps doubly linked nodes whose next and prev links are volatile fields, changed only through
 * the two field updaters. Reading next turns the ListSymbols.CLOSED marker into null, so a closed
 * node looks like the tail. remove() points the nearest neighbours that are not removed at each
 * other, and starts over if one of them turns out to be removed after linking.
 */
package app.coroutines.internal

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

abstract class ListNode(prev: ListNode?) {
    @Volatile
    private var `_next$volatile`: Any? = null

    @Volatile
    private var `_prev$volatile`: Any? = prev

    abstract val isRemoved: Boolean

    val next: ListNode?
        get() {
            val value = NEXT_UPDATER.get(this)
            if (value === ListSymbols.CLOSED) {
                return null
            }
            return value as ListNode?
        }

    fun clearPrev() {
        PREV_UPDATER.set(this, null)
    }

    /** Links the nearest live neighbours of this node to each other, retrying while they change. */
    fun remove() {
        if (next == null) {
            return
        }
        outer@ while (true) {
            var prevNode = PREV_UPDATER.get(this) as ListNode?
            while (prevNode != null && prevNode.isRemoved) {
                prevNode = PREV_UPDATER.get(prevNode) as ListNode?
            }
            var nextNode = next!!
            while (nextNode.isRemoved) {
                // Stops at a removed node that has no next, so the final node is linked to even
                // when it is removed.
                nextNode = nextNode.next ?: break
            }
            while (true) {
                val currentPrev = PREV_UPDATER.get(nextNode)
                // A prev that is already null, as clearPrev leaves it, stays null instead of being
                // pointed at prevNode.
                val newPrev = if (currentPrev as ListNode? == null) null else prevNode
                do {
                    if (PREV_UPDATER.compareAndSet(nextNode, currentPrev, newPrev)) {
                        if (prevNode != null) {
                            NEXT_UPDATER.set(prevNode, nextNode)
                        }
                        // Uses the same stop rule as the search above, so a neighbour that became
                        // removed in the meantime forces a fresh search.
                        if (nextNode.isRemoved && nextNode.next != null || prevNode != null && prevNode.isRemoved) {
                            continue@outer
                        }
                        return
                    }
                } while (PREV_UPDATER.get(nextNode) === currentPrev)
            }
        }
    }

    companion object {
        @JvmField
        val NEXT_UPDATER: AtomicReferenceFieldUpdater<ListNode, Any>

        @JvmField
        val PREV_UPDATER: AtomicReferenceFieldUpdater<ListNode, Any>

        init {
            val clsPrev = Any::class.java
            NEXT_UPDATER = AtomicReferenceFieldUpdater.newUpdater(
                ListNode::class.java,
                clsPrev,
                "_next\$volatile"
            )
            PREV_UPDATER = AtomicReferenceFieldUpdater.newUpdater(
                ListNode::class.java,
                clsPrev,
                "_prev\$volatile"
            )
        }
    }
}
