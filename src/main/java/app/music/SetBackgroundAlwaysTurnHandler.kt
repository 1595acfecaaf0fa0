/*
 * Writes the always-turn background music flag from a SetBackgroundAlwaysTurn event to the
 * repository preferences, and dispatches no state change.
 */
package app.music

import Oj.E_2
import app.datastore2.writeBoolean
import app.mvi.StateViewModel

class SetBackgroundAlwaysTurnHandler(
    private val viewModel: MusicSettingsViewModel,
    private val event: MusicDialogEvent
) : EventSideEffect {

    override suspend fun renderThree(dispatcher: StateViewModel.Dispatcher, stateValue: E_2) {
        // The event must be SetBackgroundAlwaysTurn; any other type throws ClassCastException at
        // this cast.
        viewModel.musicRepositoryHolderOne.musicRepository.preferences.alwaysTurnBackgroundMusic.writeBoolean(
            (event as MusicDialogEvent.SetBackgroundAlwaysTurn).enabled
        )
    }
}
