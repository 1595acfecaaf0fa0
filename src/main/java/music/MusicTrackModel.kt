package music

/** A background track the music sheet offers; id -1 stands for none. */
data class MusicTrackModel(
    val id: Int,
    val name: String,
    val audioUrl: String,
)
