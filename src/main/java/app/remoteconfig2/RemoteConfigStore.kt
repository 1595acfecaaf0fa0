/*
 * Serves Firebase Remote Config values as JSON elements and caches them for four hours. Reads go
 * through getAllValues, which returns the cached map while it is fresh. Otherwise it fetches,
 * activates and re-parses every key under a mutex. refresh clears the cache and the timestamp
 * under the same lock, so the next read fetches again.
 */
package app.remoteconfig2

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import datasource.RemoteConfigEditor
import errors.ErrorReporter
import core.JsonHolder
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.tasks.await
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import java.time.Duration
import kotlin.coroutines.cancellation.CancellationException

class RemoteConfigStore : RemoteConfigEditor {
    private val remoteConfig by lazy { FirebaseRemoteConfig.getInstance() }
    private val mutex = Mutex()
    private var values: Map<String, JsonElement> = emptyMap()
    var lastFetchTimeMillis: Long? = null

    override suspend fun get(key: String): JsonElement? = getAllValues()[key]

    override suspend fun getConfig(): JsonObject = JsonObject(getAllValues())

    /**
     * A null timestamp counts as expired. Otherwise the cache expires once more than 14,400,000 ms
     * (4 h × 3,600 s × 1,000) have passed.
     */
    fun isCacheExpired(): Boolean =
        lastFetchTimeMillis?.let {
            System.currentTimeMillis() - it >
                Duration.ofHours(4).seconds * 1_000
        } ?: true

    suspend fun refresh() {
        mutex.withLock {
            // Clearing the timestamp forces the next getAllValues call to fetch.
            values = emptyMap()
            lastFetchTimeMillis = null
            remoteConfig.reset().await()
        }
    }

    suspend fun getAllValues(): Map<String, JsonElement> {
        if (!isCacheExpired()) return values
        return mutex.withLock {
            // Another caller may have refreshed the cache while this one waited for the lock.
            if (!isCacheExpired()) return@withLock values
            // Fetch errors are reported and swallowed, so the map is built from whatever values
            // are active. Cancellation is rethrown so the coroutine still stops.
            try {
                remoteConfig.fetchAndActivate().await()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                ErrorReporter.handler?.invoke(e)
            }
            val keys = remoteConfig.getKeysByPrefix("")
            val jsonStrings =
                keys.associateWith { key -> remoteConfig.getValue(key).asString() }
            // Values that are not valid JSON are kept as plain string primitives.
            val result =
                jsonStrings.mapValues { (_, jsonString) ->
                    jsonString
                        ?.runCatching {
                            // For example, "42" becomes a number primitive and {"a":1} becomes an
                            // object, while hello fails to parse and is kept as
                            // JsonPrimitive("hello").
                            JsonHolder.json.parseToJsonElement(jsonString)
                        }?.getOrNull()
                        ?: JsonPrimitive(jsonString)
                }
            values = result
            // The time is stamped even when the fetch failed, so the next fetch attempt waits out
            // the four hours.
            lastFetchTimeMillis = System.currentTimeMillis()
            result
        }
    }
}
