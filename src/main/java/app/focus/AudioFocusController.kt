package app.focus

/**
 * The player holds focus while it plays with sound: it requests focus when it starts playing (or
 * its sound comes back) and abandons it when it pauses (or goes silent). A focus loss pauses a
 * playing player; after a transient loss the regained focus resumes it.
 */
class AudioFocusController : AudioFocusPolicy {
    private var playing = false
    private var silent = false
    private var holding = false
    private var resumeOnGain = false

    private fun update(): FocusAction? {
        // Paused by a transient loss, the focus is kept so that its regain arrives.
        val wanted = (playing || resumeOnGain) && !silent
        if (wanted == holding) return null
        holding = wanted
        return if (wanted) FocusAction.REQUEST else FocusAction.ABANDON
    }

    override fun onPlaybackStateChanged(newPlaybackState: FocusCommand): FocusAction? {
        playing = newPlaybackState == FocusCommand.RESUME
        if (playing) resumeOnGain = false
        return update()
    }

    override fun onFocusChanged(hasFocus: Boolean): FocusAction? {
        silent = hasFocus
        return update()
    }

    override fun onAudioFocusChange(newFocus: FocusChange, currentPlayback: FocusCommand): FocusCommand? =
        when (newFocus) {
            FocusChange.LOSS -> {
                resumeOnGain = false
                FocusCommand.PAUSE.takeIf { currentPlayback == FocusCommand.RESUME }
            }
            FocusChange.LOSS_TRANSIENT -> {
                resumeOnGain = currentPlayback == FocusCommand.RESUME
                FocusCommand.PAUSE.takeIf { resumeOnGain }
            }
            FocusChange.GAIN -> {
                val resume = resumeOnGain && currentPlayback == FocusCommand.PAUSE
                resumeOnGain = false
                FocusCommand.RESUME.takeIf { resume }
            }
        }
}
