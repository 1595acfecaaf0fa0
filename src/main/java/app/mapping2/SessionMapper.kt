/*
 * Converts a cached media entity into a Media value by copying its file path and duration
 * unchanged.
 */
package app.mapping2

import app.util3.Transformer
import exercise.media.Media
import media.cache.MediaCacheEntity

class SessionMapper : Transformer<MediaCacheEntity, Media> {
    override fun transform(from: MediaCacheEntity) : Media = Media(
        filePath = from.filePath,
        durationMillis = from.durationMillis,
	)
}
