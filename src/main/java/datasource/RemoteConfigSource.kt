/*
 * Serves remote config from a JSON string kept in debug preferences, seeded from the initial
 * provider when none is stored. Every lookup re-parses that string under a mutex, so concurrent
 * first calls run the provider only once.
 */
package datasource

import app.notification.DebugPrefs
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

class RemoteConfigSource(
    private val debugPrefManager: DebugPrefs,
    private val initialConfigProvider: suspend () -> JsonObject,
) : RemoteConfigEditor {
    private val mutex = Mutex()

    override suspend fun get(key: String): JsonElement? {
        // Null when the config has no such key.
        return getConfig()[key]
    }

    // A stored copy wins; otherwise the initial config is loaded and stored for later calls.
    override suspend fun getConfig(): JsonObject = mutex.withLock {
        debugPrefManager.debugConfigJson?.let { jsonData ->
            Json.parseToJsonElement(jsonData).jsonObject
        } ?: run {
            val config = initialConfigProvider()
            // Later calls parse this stored copy instead of calling the provider again.
            debugPrefManager.debugConfigJson = Json.encodeToString(JsonObject.serializer(), config)
            config
        }
    }
}
