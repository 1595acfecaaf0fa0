package app.cache

class LruCache(initialCapacity: Int = 16, loadFactor: Float = 0.75f) {
    // Access-ordered, so iteration runs from least to most recently used
    private val map = LinkedHashMap<Any, Any>(initialCapacity, loadFactor, true)
    fun put(key: Any, value: Any) = map.put(key, value)
    /**
     * Copies in the source's access order (least to most recent), so the copy has the same recency
     * order.
     */
    constructor(original: LruCache) : this() {
        for (entry in original.map)
            put(entry.key, entry.value)
    }
}
