package app.coroutines.state

/**
 * Whether the workout player is paused or running; playback infos start as PAUSE.
 */
enum class PlaybackState {
    PAUSE,
    RESUME,
}
