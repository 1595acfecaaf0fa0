/*
 * Holds ReminderEntry items as a binary min-heap in items, with the count in a volatile field read
 * and written through SIZE_UPDATER. Each entry's index stays equal to its slot because swap
 * rewrites both indices on every move. Its holder points at this heap while the entry is stored.
 * add appends and sifts up. removeAt fills the hole with the last element, sifts that element up
 * or down, then detaches and returns the entry that was removed.
 */
package app.coroutines.internal

import app.reminder.concurrency.ReminderQueue
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

/** Binary min-heap; each entry keeps its own position in [items]. */
open class NodeHeap {
    @Volatile
    private var `_size$volatile`: Int = 0

    @JvmField
    var items: Array<HeapNode?>? = null

    /**
     * The heap itself must be a ReminderHolder, or the cast throws ClassCastException. The array
     * starts with 4 slots and doubles when full, so a fifth add copies 4 slots into 8.
     */
    fun add(node: ReminderQueue.ReminderEntry) {
        node.setHolder(this as ReminderQueue.ReminderHolder)
        var items_local = items
        val size = SIZE_UPDATER.get(this)
        if (items_local == null) {
            items_local = arrayOfNulls<HeapNode>(4)
            items = items_local
        } else if (size >= items_local.size) {
            val newItems = items_local.copyOf(size * 2)
            items_local = newItems
            items = items_local
        }
        SIZE_UPDATER.set(this, size + 1)
        items_local[size] = node
        node.index = size
        siftUp(size)
    }

    /**
     * index must be below the current size. The size drops first, so the new size is the last
     * slot. Swapping the last element into the hole leaves the target in that slot, where it is
     * detached and the slot is nulled.
     */
    fun removeAt(index: Int): HeapNode {
        val a = items!!
        var current = index
        SIZE_UPDATER.set(this, SIZE_UPDATER.get(this) - 1)
        if (current < SIZE_UPDATER.get(this)) {
            swap(current, SIZE_UPDATER.get(this))
            val j = (current - 1) / 2
            // A moved element smaller than its parent (slot 5 has parent 2) can only go up;
            // otherwise it sifts down.
            if (current > 0 && (a[current]!! as Comparable<Any>).compareTo(a[j]!!) < 0) {
                swap(current, j)
                siftUp(j)
            } else {
                while (true) {
                    val left = 2 * current + 1
                    if (left >= SIZE_UPDATER.get(this)) {
                        break
                    }
                    val a1 = items!!
                    val right = left + 1
                    var min = right
                    if (right < SIZE_UPDATER.get(this)) {
                        val el1 = a1[right]!!
                        val el2 = a1[left]!!
                        // On a tie the left child is picked.
                        if ((el1 as Comparable<Any>).compareTo(el2) >= 0) {
                            min = left
                        }
                    } else {
                        min = left
                    }
                    val el1 = a1[current]!!
                    val el2 = a1[min]!!
                    if ((el1 as Comparable<Any>).compareTo(el2) <= 0) {
                        break
                    }
                    swap(current, min)
                    current = min
                }
            }
        }
        val ridx = SIZE_UPDATER.get(this)
        val result = a[ridx]!!
        val entry = result as ReminderQueue.ReminderEntry
        entry.setHolder(null)
        entry.index = -1
        a[SIZE_UPDATER.get(this)] = null

        return result
    }

    fun siftUp(index: Int) {
        var i = index
        while (i > 0) {
            val a = items!!
            val j = (i - 1) / 2
            val el1 = a[j]!!
            val el2 = a[i]!!
            // Equal keys stop the climb, so an entry never moves past an equal parent.
            if ((el1 as Comparable<Any>).compareTo(el2) <= 0) return
            swap(i, j)

            i = j
        }
    }

    fun swap(i: Int, j: Int) {
        val a = items!!
        val tmp = a[j]!!
        val other = a[i]!!
        a[i] = tmp
        a[j] = other
        (tmp as ReminderQueue.ReminderEntry).index = i
        (other as ReminderQueue.ReminderEntry).index = j
    }

    companion object {
        @JvmField
        val SIZE_UPDATER: AtomicIntegerFieldUpdater<NodeHeap>

        init {
            SIZE_UPDATER =
                AtomicIntegerFieldUpdater.newUpdater(NodeHeap::class.java, "_size\$volatile")
        }
    }
}
