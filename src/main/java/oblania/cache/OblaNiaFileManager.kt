package oblania.cache

import android.content.Context
import java.io.File

/** The player's folders: downloaded media, the media cache and the exercise clips. */
class OblaNiaFileManager(val context: Context) {
    val downloadDirectory: File
        get() = File(context.filesDir, "workout_player/downloads")

    val cacheDirectory: File
        get() = File(context.cacheDir, "workout_player")

    val exercisesDirectory: File
        get() = File(context.filesDir, "workout_player/exercises")

    companion object {
        /** Deletes everything inside the directory and keeps the directory itself. */
        @JvmStatic
        fun clearDirectory(directory: File) {
            directory.listFiles()?.forEach { it.deleteRecursively() }
        }
    }
}
