package exercise.media

/**
 * The clipping of a media file: the part between [startMs] and [endMs] is played.
 */
data class ModificationSetting(val startMs: Long, val endMs: Long)
