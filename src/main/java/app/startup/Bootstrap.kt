package app.startup

import java.time.Duration
import java.time.Instant
import java.util.concurrent.ConcurrentHashMap

/**
 * An in-memory cache whose entries count for [lifetime] after they are stored; the history
 * repository keeps one per kind of history data and clears them when a workout is completed.
 */
class Bootstrap<K : Any, V : Any>(val lifetime: Duration) {
    private val entries = ConcurrentHashMap<K, Pair<Instant, V>>()

    /** The value stored under [key] while its lifetime lasts, else null. */
    operator fun get(key: K): V? =
        entries[key]?.takeIf { Duration.between(it.first, Instant.now()) < lifetime }?.second

    /** Stores [value] under [key] from now on. */
    operator fun set(key: K, value: V) {
        entries[key] = Instant.now() to value
    }

    /** Drops every entry. */
    fun clear() {
        entries.clear()
    }
}
