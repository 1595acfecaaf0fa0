/*
 * Builds entries on demand for string keys, passing 20 to BoundedCache. create reads the key's
 * config from the store and refreshes it through applyConfig or loadConfig. It then takes the
 * entry from a copy of the store's event cache.
 */
package app.measurement2

import android.text.TextUtils
import caching.BoundedCache
import com.google.android.gms.internal.measurement.m1_2
import com.google.android.gms.internal.measurement.y_2
import preconditions.Checks
import java.util.LinkedHashMap

/**
 * Cache whose entries are built from the configs held by [cache].
 */
class MeasurementLruCache(val cache: MeasurementConfigStore) : BoundedCache<String, y_2>(20) {
    /**
     * Creates the entry for [key], or returns null when there is no usable config for it.
     */
    override fun create(key: String): y_2? {
        var list: y_2? = null
        Checks.checkNotEmpty(key)
        cache.prepare()
        Checks.checkNotEmpty(key)
        if (!TextUtils.isEmpty(key)) {
            // A missing config, or one whose r() is zero, returns null without touching the event
            // cache.
            val config = cache.configs.get(key) as m1_2?
            if (config == null || config.r() == 0) {
                list = null
            } else {
                if (cache.configs.containsKey(key) && cache.configs.get(key) != null) {
                    cache.applyConfig(key, cache.configs.get(key) as m1_2)
                } else {
                    // Fallback when the map no longer holds a non-null config for key.
                    cache.loadConfig(key)
                }
                val appEvents = cache.eventCache
                // The event map is copied while holding appEvents.lock, and key is read from that
                // copy.
                synchronized(appEvents.lock) {
                    val iterator = appEvents.store.map.entries
                    val resultMap = LinkedHashMap<Any?, Any?>(iterator.size)
                    for (entry in appEvents.store.map.entries) {
                        resultMap.put(entry.key, entry.value)
                    }
                    list = resultMap.get(key) as y_2?
                }
            }
        }
        // Null for an empty key, a missing or zero config, or a key absent from the event map.
        return list
    }
}
