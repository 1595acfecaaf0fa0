/*
 * Base for cancellation exceptions that skip stack-trace capture, which makes them cheaper to
 * create.
 */
package app.runtime

import java.util.concurrent.CancellationException

internal abstract class ScopeCancellationException(
    message: String? = null
) : CancellationException(message) {

    // Skips capturing the stack trace.
    final override fun fillInStackTrace(): Throwable {
        stackTrace = emptyArray()
        return this
    }
}
