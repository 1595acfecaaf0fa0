package app.focus

/** Decides a player's audio focus requests and its answer to focus changes. */
interface AudioFocusPolicy {
    /** The player now plays (RESUME) or not (PAUSE): the focus action to take, if any. */
    fun onPlaybackStateChanged(newPlaybackState: FocusCommand): FocusAction?

    /** hasFocus: the player's sound is off (volume 0), so it needs no focus: the focus action to take, if any. */
    fun onFocusChanged(hasFocus: Boolean): FocusAction?

    /** The system changed the focus while the player was in currentPlayback: the command for the player, if any. */
    fun onAudioFocusChange(newFocus: FocusChange, currentPlayback: FocusCommand): FocusCommand?
}
