/*
 * Checks, on the IO dispatcher, whether a path points to an existing file that the process may
 * read.
 */
package app.guides2

import app.download.DownloadConfig
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ReadableFileManagerHolder @Inject constructor(
    private val fileManager: DownloadConfig
) {
    suspend fun isReadable(path: String): Boolean = withContext(Dispatchers.IO) {
        val file = File(path)
        // A missing file gives false without checking read access.
        file.exists() && file.canRead()
    }
}
