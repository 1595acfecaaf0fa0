/*
 * Downloads the media file at a URL into the download directory and records it in the media cache
 * table, reusing an existing row while its file is still on disk. run checks the DAO first, then
 * streams the response body into a new file, measures its duration and inserts the entity. The
 * duration comes from FFprobe, read under the shared mediaInfoLock, with MediaMetadataRetriever as
 * the fallback.
 */
package oblania.cache

import android.media.MediaMetadataRetriever
import android.net.Uri
import android.webkit.MimeTypeMap
import com.arthenica.ffmpegkit.FFprobeKit
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import java.util.UUID
import media.cache.MediaCacheEntity
import media.probe.mediaInfoLock

class DownloadVideoSuspend(
    private val repository: OblaNiaRepository,
    private val url: String
) {
    suspend fun run(): MediaCacheEntity {
        val cached = repository.database.mediaCacheDao().getByUrl(url)
        if (cached != null) {
            val cachedPath = cached.filePath
            // A row whose file has since been removed is not returned: the URL is downloaded again
            // and insert runs again for the same URL.
            if (cachedPath != null && File(cachedPath).exists()) {
                return cached
            }
        }
        val fileManager = repository.fileManager
        val directory = fileManager.downloadDirectory
        File(directory.absolutePath).mkdirs()
        // The random UUID gives each download its own file, so two downloads of one URL never
        // write to the same path.
        val fileName = "${UUID.randomUUID()}.${MimeTypeMap.getFileExtensionFromUrl(url)}"
        val filePath = "$directory/$fileName"
        val output = File(filePath)
        try {
            FirebasePerfUrlConnection.openStream(URL(url)).use { connection ->
                FileOutputStream(output).use { fileOutputStream ->
                    val buffer = ByteArray(8192)
                    var bytesRead: Int
                    // read returns -1 at the end of the stream, and only bytesRead bytes of each
                    // 8192-byte buffer are written.
                    while (connection.read(buffer).also { bytesRead = it } >= 0) {
                        fileOutputStream.write(buffer, 0, bytesRead)
                    }
                }
            }
        } catch (e: Exception) {
            // Removes the partial file, and the rethrow means no cache row is inserted for a
            // failed download.
            output.delete()
            throw e
        }
        val duration = getAudioDurationMillis(filePath)
        val entity = MediaCacheEntity(url, filePath, duration)
        repository.database.mediaCacheDao().insert(entity)
        return entity
    }

    // Reads the duration from the media probe; falls back to MediaMetadataRetriever on any failure.
    private fun getAudioDurationMillis(filePath: String): Long = try {
        var durationText: String? = null
        synchronized(mediaInfoLock) {
            val format = FFprobeKit.getMediaInformation(filePath).mediaInformation.allProperties.optJSONObject("format")
            if (format != null && format.has("duration")) {
                durationText = format.optString("duration", "")
            }
        }
        // With no duration key, durationText stays null and !! throws; a fractional value such as
        // "12.5" makes toLong throw. Either way the catch falls back to the retriever.
        durationText!!.toLong()
    } catch (e: Throwable) {
        val retriever = MediaMetadataRetriever()
        var duration = 0L
        try {
            retriever.setDataSource(repository.fileManager.context, Uri.fromFile(File(filePath)))
            duration = retriever.extractMetadata(9)?.toLong() ?: 0L
        } finally {
            // release runs even when setDataSource throws, and that exception then leaves
            // getAudioDurationMillis.
            retriever.release()
        }
        duration
    }
}
