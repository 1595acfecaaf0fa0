package exercise.media

/** How a media file is cut when played: from [startMs] to [endMs], in milliseconds of the file. */
data class ModificationSetting(
    val startMs: Long,
    val endMs: Long,
)
