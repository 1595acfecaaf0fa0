/*
 * User and lifecycle events of the music dialog, grouped into voice instruction settings,
 * background music settings, opening a music app and reloading the list. The hierarchy is sealed,
 * so every event type is declared here.
 */
package app.music

import app.mvi.StateEvent
import app.workout.music.MusicSettings
import music.MusicTrackModel

sealed class MusicDialogEvent : StateEvent {
    /**
     * Carries the settings the dialog opens with; seriesId may be null, while workoutId is always
     * given.
     */
    data class ScreenLoad(
        val seriesId: Int?,
        val workoutId: Long,
        val initialSettings: MusicSettings
    ) : MusicDialogEvent()

    // region voice instructions
    data class SetVoiceInstructionEnabled(val enabled: Boolean) : MusicDialogEvent()

    data class SetVoiceVolume(val volume: Float) : MusicDialogEvent()
    // endregion

    // region background music
    data class SetBackgroundMusicEnabled(val enabled: Boolean) : MusicDialogEvent()

    data class SetBackgroundVolume(val volume: Float) : MusicDialogEvent()

    /**
     * The reducer stores the whole track model in state, while SetBackgroundMusicHandler persists
     * only its id.
     */
    data class SetBackgroundMusic(val selected: MusicTrackModel) : MusicDialogEvent()

    data class SetBackgroundAlwaysTurn(val enabled: Boolean) : MusicDialogEvent()
    // endregion

    data class OpenMusicApp(val musicApp: MusicApp) : MusicDialogEvent()

    /** The track list is fetched again (after it failed to load). */
    data object Reload : MusicDialogEvent()
}
