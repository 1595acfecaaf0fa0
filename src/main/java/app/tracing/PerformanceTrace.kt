package app.tracing

import androidx.tracing.Trace

/** Named spans of the app's own work, as async trace sections (one open span per name). */
object PerformanceTrace {
    fun start(name: String) {
        Trace.beginAsyncSection(name, 0)
    }

    fun stop(name: String) {
        Trace.endAsyncSection(name, 0)
    }
}
