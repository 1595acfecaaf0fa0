package app.ui6

import java.io.EOFException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Concurrency primitives and miscellaneous utility helpers.
 */
object ConcurrencyUtils {
    fun readCompositionLocal(
        node: J0.m_2,
        local: Y.x_2
    ): Any? {
        // Reading requires an attached node, so detached nodes fail here instead of reading from a
        // missing layout node.
        if (!(node as k0.o_2).d.P) {
            Errors.throwIllegalState("Cannot read CompositionLocal because the Modifier node is not currently attached.")
        }
        return Y.A_2.a(
            ActivityPermissions.requireLayoutNode(node).X as g0.e_2,
            local
        )
    }

    fun requirePositiveParallelism(i: Int) {
        if (i < 1) {
            throw IllegalArgumentException(("Expected positive parallelism level, but got " + i).toString())
        }
    }

    /**
     * Pool size is availableProcessors - 1, clamped to 2..4. For example, 1 core gives 2 threads,
     * 4 cores give 3 and 8 cores give 4.
     */
    fun createFixedThreadPool(taskExecutor: Boolean): ExecutorService {
        val factory = h4.d_2(taskExecutor)
        val availableProcessors = Runtime.getRuntime().availableProcessors()
        val executorService =
            Executors.newFixedThreadPool(Math.max(2, Math.min(availableProcessors - 1, 4)), factory)
        return executorService
    }

    /**
     * Checks at most the first 64 bytes and 16 code points. Any ISO control character that is not
     * whitespace means false, and so does a truncated code point (EOFException). An empty source
     * returns true.
     */
    fun isTextContent(source: Ak.g_2): Boolean {
        return try {
            val prefix = Ak.g_2()
            source.i(prefix, 0L, kotlin.ranges.d_2.d(source.e, 64L))
            var i = 0
            while (i < 16 && !prefix.I()) {
                val codePoint = prefix.d0()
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
