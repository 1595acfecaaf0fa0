package app.account.sync

import com.bralerio.workout_player.data.db.MediaCacheDao
import com.bralerio.workout_player.data.db.OblaNiaDatabase
import java.io.File
import oblania.cache.OblaNiaRepository

/** Empties the player's media cache when the user's data is cleared (app.coroutine4.ClearCacheWorker). */
class ClearMediaCacheInteractor(val mediaCacheManager: MediaCacheManager)

/**
 * The player's media cache: the downloaded media ([storage]), their media_cache rows ([database])
 * and the player's working folders, which [release] empties.
 */
class MediaCacheManager(private val repository: OblaNiaRepository) {
    val storage = Storage(repository)

    val database = Database(repository.database)

    /** Empties the player's cache and exercise-clip folders. */
    fun release() = repository.clearDirectories()

    class Storage(private val repository: OblaNiaRepository) {
        /** The folder of the downloaded media. */
        val directory: File get() = repository.fileManager.downloadDirectory
    }

    class Database(private val database: OblaNiaDatabase) {
        fun mediaDao(): MediaCacheDao = database.mediaCacheDao()
    }
}
