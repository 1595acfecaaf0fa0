package app.persistent

/**
 * Comparator for link values that treats any two nodes as equal, so that set equality
 * depends only on the keys of the underlying maps.
 */
internal class AlwaysTrueFunction private constructor(private val kind: Int) : Function2<LinkedNode, LinkedNode, Boolean> {
    /**
     * Returns true for any two nodes, whatever their previous and next links hold.
     */
    override fun invoke(first: LinkedNode, second: LinkedNode): Boolean = true

    companion object {
        val alwaysTrueA = AlwaysTrueFunction(0)
        val alwaysTrueB = AlwaysTrueFunction(1)
        val alwaysTrueC = AlwaysTrueFunction(2)
        val alwaysTrueD = AlwaysTrueFunction(3)
    }
}
