package util

/** An analytics parameter map of one entry; a null value is kept as null. */
object HashUtils {
    @JvmStatic
    fun entry(key: String, value: Any?): Map<String, Any?> = mapOf(key to value)
}
