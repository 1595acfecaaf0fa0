/*
 * Downloads a URL into a target file, reading through a fixed buffer and emitting progress
 * percentages to a flow collector, then a completion state carrying the file. The connection is
 * instrumented for Firebase performance monitoring. The file stays unreadable during the transfer,
 * and it is deleted if reading or writing throws.
 */
package app.download

import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import java.net.URLConnection
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.yield
import units.SliderRanges

internal class DownloadFileAction(private val targetFile: File, private val url: String) {

    suspend operator fun invoke(collector: FlowCollector<DownloadState>) {
        targetFile.also { file ->
            file.parentFile?.mkdirs()
            if (file.exists() && !file.canRead()) {
                file.delete()
            }
            // The file stays unreadable until the download has completed.
            file.setReadable(false)
            ByteArray(DEFAULT_BUFFER_SIZE).also { buffer ->
                (URL(url).openConnection().let { FirebasePerfUrlConnection.instrument(it) } as URLConnection)
                    .also { connection ->
                        connection.getInputStream()
                            .use { inputStream ->
                                FileOutputStream(file)
                                    .use { outputStream ->
                                        try {
                                            while (true) {
                                                // Yielding on each chunk lets cancellation stop the
                                                // download; the resulting exception is caught below,
                                                // so the partial file is deleted.
                                                yield()
                                                // A read that returns zero or -1 (end of stream)
                                                // ends the loop.
                                                val byteCount =
                                                    inputStream.read(buffer).takeIf { it > 0 }
                                                        ?: break
                                                // After each write, progress is the file length
                                                // times 100 over the content length, clamped. For
                                                // example, 512 of 2048 bytes gives 25.
                                                outputStream.write(buffer, 0, byteCount)
                                                (file.length() * 100f / connection.contentLengthLong)
                                                    .let { SliderRanges.percentRange.clamp(it) as Float }
                                                    .let { collector.emit(DownloadState.Progress(it)) }
                                            }
                                        } catch (e: Exception) {
                                            file.delete()
                                            throw e
                                        }
                                    }
                            }
                    }
            }
            // Readability is restored only on success, before the final 100 progress and the
            // completion states.
            file.setReadable(true)
            collector.emit(DownloadState.Progress(100f))
            collector.emit(DownloadState.Complete(file))
        }
    }
}
