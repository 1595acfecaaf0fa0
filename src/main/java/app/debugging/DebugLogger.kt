/*
 * Writes to logcat only when the app's manifest debuggable flag is set, which is read once in the
 * constructor; error still passes any non-null throwable to errorHandler, if one is set, in every
 * build.
 */
package app.debugging

import android.content.Context
import android.content.pm.ApplicationInfo
import android.util.Log
import app.common.errorHandler

class DebugLogger(context: Context) {
    private val debuggable: Boolean = (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

    fun debug(tag: String, message: String) {
        if (debuggable) {
            Log.d(tag, message)
        }
    }

    fun error(tag: String, message: String, throwable: Throwable?) {
        if (debuggable) {
            Log.e(tag, message, throwable)
        }
        throwable
            ?.let {
                errorHandler?.invoke(it)
            }

    }
}
