/*
 * Draws a centred quiz title over a description, and reads a byte stream into one array.
 * readStreamFully fills a deque of growing buffers, then concatChunks joins them, trimmed to the
 * number of bytes actually read.
 */
package app.ui6

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.effects.TextStyles
import app.answer.QuizStartDescription
import app.theme.LocalExtendedColors
import app.theme.ExtendedColors
import java.io.IOException
import java.util.ArrayDeque
import java.util.Arrays

@Composable
fun SectionHeader(header: QuizStartDescription, modifier: Modifier) {
    Column(modifier = modifier) {
        val titleStyle = TextStyles.forTitle(MaterialTheme.typography.a)
        // Throws when the theme provides no ExtendedColors; the same lookup is repeated for the
        // description below.
        val titleColors = LocalExtendedColors.current as? ExtendedColors
            ?: throw IllegalStateException(
                "No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
            )
        Text(
            text = header.title,
            style = titleStyle,
            color = titleColors.primaryText,
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(8.dp))
        val descriptionStyle = TextStyles.withFontStyleBold(MaterialTheme.typography.i)
        val descriptionColors = LocalExtendedColors.current as? ExtendedColors
            ?: throw IllegalStateException(
                "No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
            )
        Text(
            text = header.description,
            style = descriptionStyle,
            color = descriptionColors.secondaryText,
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Joins chunks in queue order into an array of exactly totalLength bytes, removing each chunk it
 * uses. The deque must hold at least totalLength bytes, or remove throws NoSuchElementException.
 * An empty deque gives an empty array whatever totalLength is.
 */
fun concatChunks(pieces: ArrayDeque<ByteArray>, totalLength: Int): ByteArray {
    if (pieces.isEmpty()) {
        return ByteArray(0)
    }
    val current: ByteArray = pieces.remove()
    // A first chunk of exactly the right size is returned as is, without copying.
    if (current.size == totalLength) {
        return current
    }
    var remaining = totalLength - current.size
    // copyOf pads with zeros or truncates. With chunks of 128 and 512 bytes and totalLength 300,
    // it keeps 128 bytes and the loop copies 172 from the second chunk. If the first chunk alone
    // is longer than totalLength, remaining is negative and the loop is skipped.
    val result: ByteArray = Arrays.copyOf(current, totalLength)
    var offset = totalLength - remaining
    var chunk: ByteArray
    var copyLength: Int
    while (remaining > 0) {
        chunk = pieces.remove()
        copyLength = minOf(remaining, chunk.size)
        System.arraycopy(chunk, 0, result, offset, copyLength)
        offset += copyLength
        remaining -= copyLength
    }
    return result
}

fun defaultInstance(): s7.g_2 {
    return s7.g_2.getInstance()
}

@Throws(IOException::class)
fun readStreamFully(input: com.google.firebase.messaging.d_2): ByteArray {
    val buffers: ArrayDeque<ByteArray> = ArrayDeque<ByteArray>(20)
    var totalRead = 0
    // highestOneBit(0) is 0, so the first buffer is 128 bytes; the growth step then gives 512,
    // 2048, 8192, 16384 and so on.
    var readChunksCombinedSize: Long = maxOf(128, Integer.highestOneBit(0) * 2).toLong()
    readChunksCombinedSize = minOf(8192L, readChunksCombinedSize)
    loop@ while (totalRead < Int.MAX_VALUE - 8) {
        // Total bytes are capped at Int.MAX_VALUE - 8, so the last buffer shrinks to whatever room
        // remains.
        val bytesToRead = minOf(readChunksCombinedSize.toInt(), Int.MAX_VALUE - 8 - totalRead)
        val readBuffer: ByteArray = ByteArray(bytesToRead)
        buffers.add(readBuffer)

        var read = 0
        // Each buffer is filled completely unless the stream ends, so only the final buffer can be
        // partly empty. concatChunks ignores its unused tail because it copies just totalRead
        // bytes.
        while (read < bytesToRead) {
            val numBytesRead: Int = input.read(readBuffer, read, bytesToRead - read)
            if (numBytesRead == -1) {
                break@loop
            }
            read += numBytesRead
            totalRead += numBytesRead
        }
        // Grow the next chunk: four times while small, then doubling, clamped to the Int range.
        val safeRead =
            if (readChunksCombinedSize < 4096) readChunksCombinedSize * 4 else readChunksCombinedSize * 2
        if (safeRead > Int.MAX_VALUE) {
            readChunksCombinedSize = Int.MAX_VALUE.toLong()
        } else if (safeRead < Int.MIN_VALUE) {
            readChunksCombinedSize = Int.MIN_VALUE.toLong()
        } else {
            readChunksCombinedSize = safeRead
        }
    }

    // Reaching the cap exactly triggers a probe for one more byte, and this fails only if the
    // stream really has more.
    if (totalRead == Int.MAX_VALUE - 8 && input.read() != -1)
        throw OutOfMemoryError("input is too large to fit in a byte array")

    return concatChunks(buffers, totalRead)
}
