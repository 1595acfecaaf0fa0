/*
 * Holds unrelated helpers: reading a CompositionLocal from a modifier node, checking a parallelism
 * level, making a small worker pool, and testing whether a buffer looks like text. The file-level
 * suppression lets the calls to Compose internals compile. No state is shared between the helpers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui6

import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.runtime.read
import androidx.compose.ui.Modifier
import androidx.compose.ui.internal.throwIllegalStateException
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.requireLayoutNode
import java.io.EOFException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Concurrency primitives and miscellaneous utility helpers.
 */
object ConcurrencyUtils {
    fun readCompositionLocal(
        node: CompositionLocalConsumerModifierNode,
        local: CompositionLocal<Any?>
    ): Any? {
        // The attach check comes first, so requireLayoutNode is reached only for attached nodes.
        if (!(node as Modifier.Node).node.isAttached) {
            throwIllegalStateException("Cannot read CompositionLocal because the Modifier node is not currently attached.")
        }
        return (
            node.requireLayoutNode().compositionLocalMap as PersistentCompositionLocalMap
        ).read(local)
    }

    fun requirePositiveParallelism(i: Int) {
        if (i < 1) {
            throw IllegalArgumentException(("Expected positive parallelism level, but got " + i).toString())
        }
    }

    fun createFixedThreadPool(taskExecutor: Boolean): ExecutorService {
        val factory = WorkThreadFactory(taskExecutor)
        val availableProcessors = Runtime.getRuntime().availableProcessors()
        // The pool size is availableProcessors - 1, held to 2..4. For example, 8 cores give 4, 4
        // cores give 3, and 2 cores give 2.
        val executorService =
            Executors.newFixedThreadPool(Math.max(2, Math.min(availableProcessors - 1, 4)), factory)
        return executorService
    }

    fun isTextContent(source: okio.Buffer): Boolean {
        return try {
            val prefix = okio.Buffer()
            // Copies at most 64 bytes and leaves source unread. It checks up to 16 code points,
            // and an empty buffer counts as text. A UTF-8 sequence cut off at the copy limit
            // raises EOFException, which yields false.
            source.copyTo(prefix, 0L, source.size.coerceAtMost(64L))
            var i = 0
            while (i < 16 && !prefix.exhausted()) {
                val codePoint = prefix.readUtf8CodePoint()
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false
                }
                ++i
            }
            true
        } catch (e: EOFException) {
            false
        }
    }
}
