package ranking

/** An element with a rank (app.compare.OrderedComparator's mode 3 sorts ascending by it). */
interface RankedItem {
    val rank: Long
}
