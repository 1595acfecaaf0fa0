package datasource

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

// A remote config source: the whole config object, or one value by key.
interface RemoteConfigEditor {
    suspend fun get(key: String): JsonElement?

    suspend fun getConfig(): JsonObject
}
