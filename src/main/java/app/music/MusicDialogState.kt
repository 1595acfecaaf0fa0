/*
 * Immutable snapshot of the music dialog: two enable flags, two volumes, the offered tracks with
 * the current selection, the always-turn flag and the music apps to list. New states come from
 * copy, as StateReducer does.
 */
package app.music

import app.mvi.StateSignal
import music.MusicTrackModel

data class MusicDialogState(
    val voiceInstructionEnabled: Boolean,
    val backgroundMusicEnabled: Boolean,
    val voiceInstructionsVolume: Float,
    val backgroundMusicVolume: Float,
    val availableBackgroundSounds: List<MusicTrackModel>,
    val selectedBackgroundMusic: MusicTrackModel,
    val alwaysTurnBackgroundMusic: Boolean,
    val availableMusicApps: List<MusicAppItem>
) : StateSignal {
    companion object {
        /**
         * Starting state before anything loads: all flags on, both volumes at 1f, empty lists, and
         * a placeholder selected track with id -1.
         */
        val initial = MusicDialogState(
            voiceInstructionEnabled = true,
            backgroundMusicEnabled = true,
            voiceInstructionsVolume = 1f,
            backgroundMusicVolume = 1f,
            availableBackgroundSounds = emptyList(),
            selectedBackgroundMusic = MusicTrackModel(-1, "", ""),
            alwaysTurnBackgroundMusic = true,
            availableMusicApps = emptyList()
        )
    }
}
