package app.logging

import android.util.Log

/** Writes the app's diagnostic warnings (a failed check and its cause) to the log under [tag]. */
class DiagnosticLogger(private val tag: String) {
    fun log(message: String, throwable: Throwable?) {
        Log.w(tag, message, throwable)
    }

    companion object {
        @JvmField
        val defaultLogger = DiagnosticLogger("Diagnostics")
    }
}
