/*
 * Turns one dialog event into a new state, with each settings event copying the state and changing
 * just its own field.
 */
package app.music

class StateReducer(
    private val event: MusicDialogEvent
) : (MusicDialogState) -> MusicDialogState {
    /**
     * Five event types are matched by name, and everything else falls to else, which casts to
     * SetBackgroundMusic; so Reload, OpenMusicApp or ScreenLoad passed here would throw
     * ClassCastException, and only the six setting events may be reduced.
     */
    override fun invoke(state: MusicDialogState) = when (event) {
        is MusicDialogEvent.SetVoiceInstructionEnabled -> {
            state.copy(voiceInstructionEnabled = event.enabled)
        }
        is MusicDialogEvent.SetBackgroundMusicEnabled -> {
            state.copy(backgroundMusicEnabled = event.enabled)
        }
        is MusicDialogEvent.SetVoiceVolume -> {
            state.copy(voiceInstructionsVolume = event.volume)
        }
        is MusicDialogEvent.SetBackgroundVolume -> {
            state.copy(backgroundMusicVolume = event.volume)
        }
        is MusicDialogEvent.SetBackgroundAlwaysTurn -> {
            state.copy(alwaysTurnBackgroundMusic = event.enabled)
        }

        else -> {
            state.copy(selectedBackgroundMusic = (event as MusicDialogEvent.SetBackgroundMusic).selected)
        }
    }
}
