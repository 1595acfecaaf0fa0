package app.account.sync

import exercise.media.Media
import oblania.cache.DownloadVideoSuspend
import oblania.cache.OblaNiaRepository

/** Brings a media file of a workout to the device (from the player's cache when it is there). */
class LoadMediaInteractor(
    private val repository: OblaNiaRepository,
) {
    suspend fun load(url: String): Media {
        val entity = DownloadVideoSuspend(repository, url).run()
        return Media(entity.filePath, entity.durationMillis)
    }
}
