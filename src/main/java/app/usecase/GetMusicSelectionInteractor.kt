/*
 * Builds MusicSettings from the available track list and the stored preferences, reading each
 * preference flow once with first(). The stored audio id is kept only when it is in the fetched
 * list; otherwise a random track is picked, and with no tracks the selection is null.
 */
package app.usecase

import kotlinx.coroutines.flow.first
import music.MusicSettings
import oblania.cache.OblaNiaRepository

class GetMusicSelectionInteractor(
    private val repository: OblaNiaRepository,
    private val getBackgroundMusicListInteractor: GetMusicListInteractor,
) {

    suspend fun getMusicSelection(): MusicSettings {
        val musicTracks = getBackgroundMusicListInteractor.fetchMusicList()

        val audioIdFromPref = repository.preferences.audioId.first()

        // Keep the stored track if it is still available, otherwise pick a random one
        val selectedAudioId = if (audioIdFromPref != null && musicTracks?.any { it.id == audioIdFromPref } == true) {
            audioIdFromPref
        } else {
            musicTracks?.randomOrNull()?.id
        }

        return MusicSettings(
            isMusicEnabled = true,
            volume = 1f,
            shouldLoop = selectedAudioId != null && repository.preferences.isLoopEnabled.first(),
            audioVolume = 0.2f,
            selectedAudioId = selectedAudioId,
            isRandomizeEnabled = repository.preferences.isLoopEnabled.first()
        )
    }
}
