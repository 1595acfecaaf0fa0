package app.notification

import android.content.SharedPreferences
import app.ui7.PrefFlow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.sync.withLock

// Emits the current value, then every change of the key until collection stops.
internal fun PrefsObserver(prefFlow:PrefFlow,invoke:(SharedPreferences)->Any?,
    key:String): Flow<Any?> = flow {
    // Default capacity is rendezvous, so a sender waits until this collector takes the value.
    val channel=Channel<Any?>()
    // The change listener is only registered while at least one collector is active.
    if (prefFlow.subscribers.isEmpty()) {
        prefFlow.prefs.registerOnSharedPreferenceChangeListener(prefFlow.listener)
    }
    prefFlow.scope.withLock {
        prefFlow.subscribers.add(PrefFlow.PrefEntry(key, channel, invoke))
    }
	try{
		emit(invoke(prefFlow.prefs))
		for (value in channel) {
			// Values from the channel must be Boolean; the first emitted value is not cast.
			emit(value as Boolean)
		}
	}
	finally{
		prefFlow.scope.withLock {
			// Matching on this channel removes only this collector's entry, even when others watch
			// the same key.
			prefFlow.subscribers.removeIf { it.channel == channel }
		}
		if (prefFlow.subscribers.isEmpty()) {
			prefFlow.prefs.unregisterOnSharedPreferenceChangeListener(prefFlow.listener)
		}
	}
}
