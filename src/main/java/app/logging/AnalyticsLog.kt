package app.logging

import android.util.Log

/** Where the analytics providers write their verbose and error lines. */
object AnalyticsLog {
    private const val TAG = "Analytics"

    fun verbose(message: String) {
        Log.v(TAG, message)
    }

    fun error(message: String) {
        Log.e(TAG, message)
    }
}
