/*
 * Sends a fresh value to each PrefFlow subscriber whose key equals the changed key. The value is
 * read through that subscriber's getter from the owner's preferences.
 */
package app.ui7

import android.content.SharedPreferences
import android.util.Log

class PrefChangeListener(val owner: PrefFlow) : SharedPreferences.OnSharedPreferenceChangeListener {
    override fun onSharedPreferenceChanged(prefs: SharedPreferences, key: String?) {
        try {
            for (i in 0 until owner.subscribers.size) {
                val it = owner.subscribers[i]
                val k = it.key
                val ch = it.channel
                val getter = it.getter
                // A null key never matches, because subscriber keys are non-null.
                if (k != key) continue
                try {
                    ch.trySend(getter(owner.prefs))
                } catch (ex: Exception) {
                    Log.w("PrefChangeListener", "Subscriber for key $k failed", ex)
                }
            }
        } catch (ex: Throwable) {
            // failures while notifying subscribers are logged
            Log.w("PrefChangeListener", "Notifying subscribers failed", ex)
        }
    }
}
