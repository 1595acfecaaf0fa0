package indexing

/** An element that keeps its place in a list (app.compare.OrderedComparator's mode 5 sorts by it). */
interface IndexedItem {
    val index: Int
}
