/*
 * Loads the track list and dispatches a state built from it, preselecting the track whose id
 * matches the saved background music id, or a random track when none matches.
 */
package app.music

import Oj.E_2
import app.mvi.StateViewModel

class LoadBackgroundSoundsHandler(
    private val viewModel: MusicSettingsViewModel,
    private val settings: MusicSettings
) : EventSideEffect {

    override suspend fun renderThree(dispatcher: StateViewModel.Dispatcher, stateValue: E_2) {
        // A null list ends the handler early, with nothing dispatched.
        val musicList = viewModel.getMusicListInteractor.fetchMusicList() ?: return
        val defaultMusic = musicList.firstOrNull {
            it.id == settings.backgroundMusicId
        } ?: musicList.random()

        dispatcher { musicList.toBackgroundSounds(selectedBackground = defaultMusic) }
    }
}
