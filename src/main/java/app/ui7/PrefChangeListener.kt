package app.ui7

import android.content.SharedPreferences

class PrefChangeListener(val owner: PrefFlow) : SharedPreferences.OnSharedPreferenceChangeListener {
    override fun onSharedPreferenceChanged(prefs: SharedPreferences, key: String?) {
        try {
            for (i in 0 until owner.subscribers.size) {
                val it = owner.subscribers[i]
                val k = it.key
                val ch = it.channel
                val getter = it.getter
                // A null key (sent when preferences are cleared) never equals a subscriber key, so
                // nobody is notified.
                if (k != key) continue
                // trySend never suspends; if a channel is full or closed, this value is dropped.
                ch.trySend(getter(owner.prefs))
            }
        } catch (ex: Throwable) {
            // failures while notifying subscribers are ignored
        }
    }
}
