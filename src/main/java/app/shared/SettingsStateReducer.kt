package app.shared

import app.music.MusicAppItem
import app.music.MusicDialogState
import app.workout.music.MusicSettings

/**
 * The music sheet's state from the settings it opened with and the installed music apps (the
 * view model passes kind 29, its only kind).
 */
class SettingsStateReducer(
    private val settings: MusicSettings,
    private val kind: Int,
    private val musicApps: List<MusicAppItem>,
) : (MusicDialogState, MusicDialogState) -> MusicDialogState {
    override fun invoke(receiver: MusicDialogState, state: MusicDialogState): MusicDialogState = state.copy(
        voiceInstructionEnabled = settings.isMusicEnabled,
        voiceInstructionsVolume = settings.volume,
        backgroundMusicEnabled = settings.shouldLoop,
        backgroundMusicVolume = settings.audioVolume,
        alwaysTurnBackgroundMusic = settings.isRandomizeEnabled,
        availableMusicApps = musicApps,
    )
}
