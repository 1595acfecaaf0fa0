/*
 * Wraps a sink so that the first IOException from write, flush or close goes to a callback instead
 * of being thrown. After that failure the failed flag stops all further forwarding, so the
 * callback runs at most once.
 */
package network2

import okio.Buffer
import okio.ForwardingSink
import okio.Sink
import java.io.IOException

open class ErrorHandlingSink(
    delegate: Sink,
    val onException: (IOException) -> Unit,
) : ForwardingSink(delegate) {
    // Set after the first failure; later writes are discarded and close/flush become no-ops.
    var failed = false

    final override fun write(source: Buffer, byteCount: Long) {
        if (failed) {
            // The bytes are still taken from the source buffer, so the caller sees them as
            // consumed even though nothing reaches the delegate.
            source.skip(byteCount)
            return
        }
        try {
            super.write(source, byteCount)
        } catch (e: IOException) {
            failed = true
            // The flag is set before the callback runs, so a callback that touches this sink again
            // finds it already failed.
            onException(e)
        }
    }

    final override fun close() {
        // Once failed, close never reaches the delegate, so closing the wrapped sink is left to
        // whatever handles the error.
        if (failed) return
        try {
            super.close()
        } catch (e: IOException) {
            failed = true
            onException(e)
        }
    }

    final override fun flush() {
        if (failed) return
        try {
            super.flush()
        } catch (e: IOException) {
            failed = true
            onException(e)
        }
    }
}
