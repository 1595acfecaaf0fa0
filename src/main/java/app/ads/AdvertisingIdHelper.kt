/*
 * Fetches the advertising id from Google Play services off the main thread and logs any failure.
 */
package app.ads

import android.content.Context
import android.os.Looper
import app.debugging.DebugLogger
import com.google.android.gms.ads.identifier.AdvertisingIdClient

internal class AdvertisingIdHelper(private val context: Context) {
    private val logger = DebugLogger(context)

    fun getAdvertisingId(): String {
        // Main-thread calls throw at once, because the lookup blocks.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw IllegalStateException("Calling this from your main thread can lead to deadlock")
        } else {
            return try {
                // A missing id and any exception both give the literal text "null", so callers
                // never get a Kotlin null.
                AdvertisingIdClient.getAdvertisingIdInfo(context).id ?: "null"
            } catch (e: Exception) {
                logger.error(TAG, "receiving advertising id error", e)
                "null"
            }
        }
    }

    companion object {
        private val TAG: String = Companion::class.java.name
    }
}
