/*
 * Holds the subscriber list that PrefChangeListener walks on every preference change. The listener
 * is given this instance, so it reads both subscribers and prefs from here.
 */
package app.ui7

import android.content.SharedPreferences
import java.util.function.Predicate
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.sync.Mutex

/**
 * Holds subscribers whose channels receive the value read by their getter when their preference key changes.
 */
class PrefFlow constructor(
        val prefs: SharedPreferences
) {
    val scope = Mutex()
    val subscribers = mutableListOf<PrefEntry>()
    val listener = PrefChangeListener(this)

    /**
     * Equality and the hash use key, channel and getter together, so two entries with the same key
     * but different channels stay distinct.
     */
    class PrefEntry(val key: String, val channel: Channel<Any?>, val getter: (SharedPreferences) -> Any?) {
        override fun toString(): String {
            return """PrefFlowData(key=$key, channel=$channel, getter=$getter)"""
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PrefEntry) return false
            if (key != other.key) return false
            if (channel != other.channel) return false
            return getter == other.getter
        }

        override fun hashCode(): Int {
            var result = key.hashCode()
            result = 31 * result + channel.hashCode()
            result = 31 * result + getter.hashCode()
            return result
        }
    }

    /**
     * Adapts a function to [Predicate].
     */
    class PredicateAdapter(private val function: Function1<Any?, Any?>) : Predicate<Any?> {
        /**
         * Throws if the function returns anything other than a Boolean, including null.
         */
        override fun test(t: Any?): Boolean = function(t) as Boolean
    }

}
