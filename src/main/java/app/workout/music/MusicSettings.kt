package app.workout.music

/**
 * The player's sound settings: voice instructions on and their volume, background music on and its
 * volume, the chosen track (null for none) and whether background music always plays.
 */
data class MusicSettings(
    val isMusicEnabled: Boolean,
    val volume: Float,
    val shouldLoop: Boolean,
    val audioVolume: Float,
    val selectedAudioId: Int?,
    val isRandomizeEnabled: Boolean,
)
