/*
 * Holds the API service, preferences, database and file manager that the cache operations share,
 * along with a SyncLock. It also clears the cache directories and fetches background music.
 * fetchMusicBackgroundTracks delegates to FetchWorkoutSuspend and maps each item to a
 * BackgroundMusic built from its id, name and url.
 */
package oblania.cache

import app.sync.SyncLock
import com.bralerio.workout_player.data.db.OblaNiaDatabase
import java.io.File
import net.ApiService

class OblaNiaRepository(
        val apiService: ApiService,
        val preferences: OblaNiaPrefs,
        val database: OblaNiaDatabase,
        val fileManager: OblaNiaFileManager
) {
    val lock = SyncLock()

    /** The player's settings, as the big-screen promotion reads them (bigScreenPromoted). */
    val settings: OblaNiaPrefs get() = preferences

    /** Makes sure both cache directories exist and clears them. */
    fun clearDirectories() {
        val dir = fileManager.cacheDirectory
        // Creates the directory first, so clearDirectory always runs on a directory that exists.
        File(dir.absolutePath).mkdirs()
        OblaNiaFileManager.clearDirectory(dir)

        val exercisesDir = fileManager.exercisesDirectory
        File(exercisesDir.absolutePath).mkdirs()
        OblaNiaFileManager.clearDirectory(exercisesDir)
    }

    suspend fun fetchMusicBackgroundTracks(): List<BackgroundMusic> =
        FetchWorkoutSuspend(this).run().map { BackgroundMusic(it.id, it.name, it.url) }
}
