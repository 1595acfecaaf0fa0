/*
 * Loads the repository's background tracks and maps each to a MusicTrackModel, reporting any
 * failure except cancellation and going on with no tracks. Callers get null, never an empty list,
 * when nothing is available.
 */
package app.usecase

import app.common.errorHandler
import music.MusicTrackModel
import oblania.cache.OblaNiaRepository
import java.util.concurrent.CancellationException

class GetMusicListInteractor(
    private val dataRepository: OblaNiaRepository,
) {

    suspend fun fetchMusicList(): List<MusicTrackModel>? {
        val backgroundMusicTracks = try {
            dataRepository.fetchMusicBackgroundTracks()
        } catch (e: CancellationException) {
            // Cancellation is rethrown so it keeps propagating instead of being reported and
            // swallowed by the Throwable branch below.
            throw e
        } catch (e: Throwable) {
            // Report the failure and continue without tracks
            errorHandler?.invoke(e)
            emptyList()
        }

        val musicTrackModels = backgroundMusicTracks.map { track ->
            MusicTrackModel(
                id = track.id,
                name = track.name,
                audioUrl = track.audioUrl
            )
        }

        // A failed fetch and an empty repository result both end up here as null.
        return if(musicTrackModels.isNotEmpty()) {
            musicTrackModels
        } else {
            null
        }
    }
}
