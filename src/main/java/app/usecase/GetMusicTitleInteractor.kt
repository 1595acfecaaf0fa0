/*
 * Finds the background track with the given id and returns its audioUrl, or null if no track
 * matches; fetch errors propagate to the caller.
 */
package app.usecase

import oblania.cache.OblaNiaRepository

class GetMusicTitleInteractor(
    private val dataRepository: OblaNiaRepository,
) {

    suspend fun getMusicTitle(
        audioId: Int
    ): String? {
        val tracks = dataRepository.fetchMusicBackgroundTracks()
        return tracks.firstOrNull { it.id == audioId }?.audioUrl
    }
}
