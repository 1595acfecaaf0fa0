package app.music

import app.workout.music.MusicSettings
import kotlinx.coroutines.CoroutineScope
import music.MusicTrackModel

/**
 * The music sheet's state change for one setter event: kind 0 (Reload) keeps the state while the
 * tracks are fetched again; the others set the value the event carries (see [StateReducer]).
 */
class MusicDialogStateUpdate(
    private val event: MusicDialogEvent,
    private val kind: Int,
) : (MusicDialogState, MusicDialogState) -> MusicDialogState {
    override fun invoke(receiver: MusicDialogState, state: MusicDialogState): MusicDialogState =
        if (kind == 0) state else StateReducer(event)(state)
}

private typealias MusicTask = suspend StateViewModelTransaction.(CoroutineScope) -> Unit
private typealias StateViewModelTransaction = app.mvi.StateViewModel<MusicDialogState, MusicDialogEvent, MusicDialogAction>.Transaction

/** Fetches the background tracks and puts them in the sheet, keeping the selected one if it is still there. */
private suspend fun StateViewModelTransaction.loadTracks(viewModel: MusicSettingsViewModel, selectedId: Int?) {
    val tracks = viewModel.getBackgroundMusicListInteractor.fetchMusicList().orEmpty()
    val selected = tracks.firstOrNull { it.id == selectedId } ?: tracks.firstOrNull() ?: MusicTrackModel(-1, "", "")
    modify { copy(availableBackgroundSounds = tracks, selectedBackgroundMusic = selected) }
}

/** Reload: the tracks again, the selection kept. */
@Suppress("UNUSED_PARAMETER", "FunctionName")
fun ReloadTask(viewModel: MusicSettingsViewModel, event: MusicDialogEvent.Reload, unused: Any?): MusicTask = {
    loadTracks(viewModel, currentState().selectedBackgroundMusic.id)
}

/** Screen load: the tracks, with the settings' track selected. */
@Suppress("UNUSED_PARAMETER", "FunctionName")
fun LoadTracksTask(viewModel: MusicSettingsViewModel, settings: MusicSettings, unused: Any?): MusicTask = {
    loadTracks(viewModel, settings.selectedAudioId)
}

/** A picked track is stored as the player's background track. */
@Suppress("UNUSED_PARAMETER", "FunctionName")
fun SelectTrackTask(viewModel: MusicSettingsViewModel, event: MusicDialogEvent.SetBackgroundMusic, unused: Any?): MusicTask = {
    viewModel.setSelectedBackgroundMusicInteractor.musicRepository.preferences.saveAudioId(event.selected.id)
}
