/*
 * Picks one ordering per instance from the integer mode given at construction. Mode 0 uses the
 * elements' own Comparable order, 1 sorts views by top edge, 2 orders prefetch tasks, 3 ranked
 * items, 4 strings from their fifth character on, and 5 indexed items. Any other mode sorts views
 * by Z depth, highest first. Each branch casts both arguments to its own kind, so a mode that does
 * not match the element type throws ClassCastException.
 */
package app.compare

import android.view.View
import indexing.IndexedItem
import ranking.RankedItem
import recycler.PrefetchTask
import views.SeventhScreen
import views.ViewDepth

// One comparator for several element kinds; the mode picks the ordering
class OrderedComparator<T>(
    private val mode: Int
) : Comparator<T> {

    override fun compare(o1: T, o2: T): Int {
        return when (mode) {

            0 -> {
                @Suppress("UNCHECKED_CAST")
                val a = o1 as Comparable<Any>
                @Suppress("UNCHECKED_CAST")
                a.compareTo(o2 as Comparable<Any>)
            }
            1 -> {
                val a = o1 as View
                val b = o2 as View
                a.top - b.top
            }
            2 -> {
                val a = o1 as PrefetchTask
                val b = o2 as PrefetchTask
                val aNull = a.recyclerView == null
                val bNull = b.recyclerView == null
                // Tasks without a recycler view sort after those with one. When both or neither
                // have one, flagged tasks lead, then higher priority, then lower position.
                if (aNull != bNull) {
                    if (a.recyclerView == null) 1 else -1
                } else {
                    when {
                        a.flag != b.flag -> if (a.flag) -1 else 1
                        a.priority != b.priority -> b.priority - a.priority
                        else -> {
                            val diff = a.position - b.position
                            if (diff != 0) diff else 0
                        }
                    }
                }
            }
            3 -> {
                val a = o1 as RankedItem
                val b = o2 as RankedItem
                // Ascending by rank, returning only -1, 0 or 1.
                if (a.rank != b.rank) if (a.rank > b.rank) 1 else -1 else 0
            }
            4 -> {
                val a = o1 as String
                val b = o2 as String
                // Indexes from 4 up to the shorter length are compared, so "abcdX" vs "zzzzA"
                // gives 1 from X over A. Strings of four characters or fewer go straight to the
                // length test.
                val n = minOf(a.length, b.length)
                // The first four characters are skipped
                for (i in 4 until n) {
                    val cmp = a[i].compareTo(b[i])
                    if (cmp != 0) return if (cmp >= 0) 1 else -1
                }
                // When all compared characters match, the shorter string sorts first.
                if (a.length == b.length) 0 else if (a.length >= b.length) 1 else -1
            }
            5 -> {
                val a = o1 as IndexedItem
                val b = o2 as IndexedItem
                a.index - b.index
            }
            else -> {
                val a = o1 as View
                val b = o2 as View
                // Ensures the view map holder is initialised
                SeventhScreen.viewMap
                val v1 = ViewDepth.getZ(a)
                val v2 = ViewDepth.getZ(b)
                // Reversed on purpose, so larger Z comes first.
                when {
                    v1 > v2 -> -1
                    v1 < v2 -> 1
                    else -> 0
                }
            }
        }
    }

}
