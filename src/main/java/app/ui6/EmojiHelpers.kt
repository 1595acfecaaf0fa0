/*
 * Unrelated helpers grouped in one object: an emoji drawn over a filled circle, nullable-aware
 * encoding for kotlinx.serialization, an uninterruptible wait on a completed future, and building
 * a playable media source plus its duration for a Media item.
 */
package app.ui6

import android.content.Context
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.source.SilenceMediaSource
import app.playback.MediaSources
import exercise.media.Media
import com.google.common.base.Strings
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.ExecutionException
import kotlin.Pair
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.encoding.Encoder

object EmojiHelpers {
@Composable
fun emojiText(
    emoji: String,
    color: Color,
    modifier: Modifier,
    fontSize: TextUnit
) {
    // drawBehind comes first, so the circle fills the full bounds, including any padding from the
    // caller's modifier. drawCircle centres it with a radius of half the smaller side.
    val decoratedModifier = Modifier.drawBehind {
        drawCircle(color = color)
    }.then(modifier)

    Text(
        text = emoji,
        modifier = decoratedModifier,
        fontSize = fontSize,
        textAlign = TextAlign.Center
    )
}

    @OptIn(ExperimentalSerializationApi::class)
    fun encodeNullable(encoder: Encoder, serializer: SerializationStrategy<Any?>, value: Any?) {
        // A nullable descriptor means the serializer writes null itself, so the value is passed
        // straight through.
        if (serializer.descriptor.isNullable) {
            encoder.encodeSerializableValue(serializer, value)
        } else if (value == null) {
            encoder.encodeNull()
        } else {
            // The not-null mark is written before the value so that a decoder reading the mark
            // knows a value follows.
            encoder.encodeNotNullMark()
            encoder.encodeSerializableValue(serializer, value)
        }
    }

    // Waits for an already completed future without being interruptible,
    // restoring the interrupt flag afterwards if an interrupt arrived.
    @Throws(ExecutionException::class)
    fun awaitFuture(future: ListenableFuture<*>) {
        // Precondition: only done futures are accepted, so get never blocks waiting for a result.
        if (!future.isDone) {
            throw IllegalStateException(Strings.lenientFormat("Future was expected to be done: %s", future))
        }
        var wasInterrupted = false

        try {
            // Retries get after each interrupt. An ExecutionException or a cancellation still
            // propagates, and the finally block restores the flag in either case.
            while (true) {
                try {
                    future.get()
                    return
                } catch (e: InterruptedException) {
                    wasInterrupted = true
                }
            }
        } finally {
            if (wasInterrupted) {
                Thread.currentThread().interrupt()
            }
        }
    }

    /**
     * Returns the media source paired with its duration in milliseconds.
     */
    fun resolveCache(media: Media, context: Context): Pair<Any, Long> {
        if (media.isSilent) {
            // SilenceMediaSource takes microseconds: 2500 ms becomes 2,500,000 µs, while the
            // returned duration stays 2500 ms.
            val obj = SilenceMediaSource(media.durationMillis * 1000)
            return Pair<Any, Long>(obj, media.durationMillis)
        }
        val mediaSize =  media.modificationSetting
        // Without a modification setting, no clipping is applied and the full duration is
        // reported.
        val clippedMediaSource = mediaSize?.let { clipping ->
            val builder = MediaItem.ClippingConfiguration.Builder()
            builder.setStartPositionMs(clipping.startMs)
            builder.setEndPositionMs(clipping.endMs)
            builder.build()
        }
        // The reported duration is the clip's end position: start 1000 and end 4000 give 4000.
        val finalDur = mediaSize?.endMs ?: media.durationMillis
        val mediaSrcObj = MediaSources.createMediaSource2(context, media.filePath, clippedMediaSource)
        return Pair<Any, Long>(mediaSrcObj, finalDur)
    }
}
