/*
 * Reacts to the ENDED recording state by extracting frames from the recorded video. It saves each
 * frame, and a grid of all frames, to the gallery, then deletes the video. The work is launched
 * through the view model, and the service state is set to STOPPED right away, without waiting for
 * the extraction to finish. When processing finishes, Unit is emitted on the view model's event
 * channel.
 */
package app.debugmenu.recorder

import android.graphics.Bitmap
import android.graphics.Canvas
import android.media.MediaMetadataRetriever
import android.net.Uri
import app.ui.DateTimeUtils
import app.ui6.ImageUtils
import java.time.LocalDateTime
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import recording.RecorderState.RecordingState
import tech.torravel.fitapps_debugmenu.services.screen_recorder.RecorderService
import tech.torravel.fitapps_debugmenu.services.screen_recorder.RecorderViewModel

class RecordingEndCollector(
    val screenRecorder: RecorderViewModel,
    val service: RecorderService,
    val screenshotNames: List<String>,
) : FlowCollector<RecordingState> {

    override suspend fun emit(value: RecordingState) {
        // Throws if the collecting coroutine was cancelled, so no state is handled after
        // cancellation.
        coroutineContext.ensureActive()
        if (value == RecordingState.ENDED) {
            val context = service.baseContext
            // Null when no output config is set. The delete call below then uses Uri.EMPTY
            // instead.
            val fileUri = service.recorderState.config?.output?.uri

            screenRecorder.launch {
                val retriever = MediaMetadataRetriever().apply {
                    setDataSource(context, fileUri)
                }

                val frames = mutableListOf<Bitmap?>()
                val intervalMs = screenRecorder.debugPrefManager.screenshotTickTime
                // Frame k is read at interval*(1+2k) ms, converted to microseconds. For example,
                // with a 500 ms interval, three names sample 500, 1500 and 2500 ms.
                screenshotNames.forEachIndexed { index, name ->
                    val timeInMicroseconds = (intervalMs + index * (intervalMs * 2)) * 1000
                    // OPTION_CLOSEST picks the frame nearest the time, not only a sync frame. The
                    // result is null when no frame can be read, and then nothing is saved for that
                    // name.
                    val bitmap = retriever.getFrameAtTime(timeInMicroseconds, MediaMetadataRetriever.OPTION_CLOSEST)
                    frames.add(bitmap)
                    bitmap?.let {
                        // Save each frame
                        ImageUtils.saveBitmapToGallery(it, context, name + "_" + DateTimeUtils.formatForFileName(LocalDateTime.now()))
                    }
                }

                val nonNullFrames = frames.filterNotNull()
                // Group frames into rows of 10
                val groupedFrames = nonNullFrames.chunked(10)

                // The width comes from the first row, which holds the most frames. For example, 23
                // frames 100 px wide give rows of 10, 10 and 3, so the width is 1000.
                val totalWidth = groupedFrames.firstOrNull()?.sumOf { it.width } ?: 0
                // Every row gets the height of the tallest frame, so shorter frames leave empty
                // space below them.
                val rowHeight = groupedFrames.maxOfOrNull { row -> row.maxOfOrNull { it.height } ?: 0 } ?: 0
                val totalHeight = rowHeight * groupedFrames.size

                // No frame read gives no merged image.
                val mergedBitmap = if (groupedFrames.isEmpty()) null else Bitmap.createBitmap(totalWidth, totalHeight, Bitmap.Config.ARGB_8888)
                // When there is no merged bitmap, the canvas has nothing behind it. That only
                // happens when groupedFrames is empty, so nothing is drawn on it.
                val canvas = mergedBitmap?.let(::Canvas) ?: Canvas()
                var yOffset = 0

                groupedFrames.forEach { row ->
                    var xOffset = 0
                    row.forEach { frame ->
                        canvas.drawBitmap(frame, xOffset.toFloat(), yOffset.toFloat(), null)
                        xOffset += frame.width
                    }
                    yOffset += rowHeight
                }

                // Save the merged image
                mergedBitmap?.let { ImageUtils.saveBitmapToGallery(it, context, "MERGED_" + DateTimeUtils.formatForFileName(LocalDateTime.now())) }

                // Delete the video file
                context.contentResolver.delete(fileUri ?: Uri.EMPTY, null, null)

                // Signal that processing is done
                screenRecorder.eventChannel.emit(Unit)
            }

            service.recorderState.stateFlow.value = RecordingState.STOPPED
        }
    }
}
