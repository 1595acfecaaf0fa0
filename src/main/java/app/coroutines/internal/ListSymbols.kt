package app.coroutines.internal

/** Marker values stored in a [ListNode]'s links. */
internal object ListSymbols {
    /** Stored as a node's next once the list is closed; [ListNode.next] reads it as null. */
    @JvmField
    val CLOSED: Any = Any()
}
