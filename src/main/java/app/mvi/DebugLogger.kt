/*
 * Logs lazily built messages at info level, only when enabled, under one tag derived from the
 * first source that logs.
 */
package app.mvi

import android.util.Log
import java.util.concurrent.atomic.AtomicReference

class DebugLogger(private val enabled: Boolean, val initTag: (StateViewModel<*, *, *>) -> String) : ErrorLogger {
    private val lastTag: AtomicReference<String?> = AtomicReference()
    fun log(source: StateViewModel<*, *, *>, msg: () -> String) {
        if (enabled) {
            // A tag, once stored, is kept, so later sources reuse it.
            val tag = lastTag.updateAndGet(TagResolver(this, source))
            Log.i(tag, msg())
        }
    }
}
