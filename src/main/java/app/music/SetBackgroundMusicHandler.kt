/*
 * Saves the selected track's id as the background music preference and dispatches nothing.
 */
package app.music

import Oj.E_2
import app.datastore2.writeValue
import app.mvi.StateViewModel

class SetBackgroundMusicHandler(
    private val viewModel: MusicSettingsViewModel,
    private val event: MusicDialogEvent
) : EventSideEffect {

    override suspend fun renderThree(dispatcher: StateViewModel.Dispatcher, stateValue: E_2) {
        // The event must be SetBackgroundMusic; any other type throws ClassCastException at this
        // cast.
        viewModel.musicRepositoryHolderTwo.musicRepository.preferences.backgroundMusicId.writeValue(
            (event as MusicDialogEvent.SetBackgroundMusic).selected.id
        )
    }
}
