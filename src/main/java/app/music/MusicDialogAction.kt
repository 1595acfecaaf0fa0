/*
 * One-off effects the music dialog emits: opening a chosen music app, or closing with the new
 * settings.
 */
package app.music

import app.mvi.StateEffect
import app.workout.music.MusicSettings

sealed class MusicDialogAction : StateEffect {
    data class OpenMusicApp(
        val app: MusicApp
    ) : MusicDialogAction()

    data class CloseScreen(
        val newSettings: MusicSettings
    ) : MusicDialogAction()
}
