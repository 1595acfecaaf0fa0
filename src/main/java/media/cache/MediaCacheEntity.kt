/*
 * Holds one cached media entry, pairing a URL with its file path and duration.
 */
package media.cache

data class MediaCacheEntity(
    val url: String,
    val filePath: String,
    val durationMillis: Long
)
