package app.playback

/** The position of a player in its current media item, in ms, with the item's duration. */
data class PlaybackInfo(
    val windowIndex: Int,
    val position: Long,
    val duration: Long,
)
