package support

import android.os.Trace
import android.util.Log
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

/**
 * The reflective async-trace helpers for platforms before API 29 (app.playback.MultiActionLambda ends a
 * worker's async section through them): the cached Trace method, the app trace tag, the label cut to the
 * platform's 127-character limit, and the failure handling of a reflective call.
 */
object TraceCompat {
    var asyncTraceEndMethod: Method? = null

    val traceTag: Long by lazy { Trace::class.java.getField("TRACE_TAG_APP").getLong(null) }

    fun truncatedLabel(label: String): String = if (label.length <= 127) label else label.substring(0, 127)

    fun handleException(methodName: String, e: Exception) {
        if (e is InvocationTargetException) {
            val cause = e.cause
            if (cause is RuntimeException) throw cause
            throw RuntimeException(cause)
        }
        Log.v("Trace", "Unable to call $methodName via reflection", e)
    }
}
