package datasource

import app.notification.DebugPrefs
import debug.DebugMode
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

/**
 * Routes to debugSource only when debug mode is on and forceRemoteConfig is set; rechecked on
 * every call, so toggles apply immediately.
 */
class DebugSwitchSource(
    private val realSource: RemoteConfigEditor,
    private val debugSource: RemoteConfigEditor,
    private val debugPrefManager: DebugPrefs,
) : RemoteConfigEditor {
    override suspend fun get(key: String): JsonElement? {
        return if (DebugMode.isDebugEnabled(debugPrefManager.context) && debugPrefManager.forceRemoteConfig) debugSource.get(key) else realSource.get(key)
    }

    override suspend fun getConfig(): JsonObject {
        return if (DebugMode.isDebugEnabled(debugPrefManager.context) && debugPrefManager.forceRemoteConfig) debugSource.getConfig() else realSource.getConfig()
    }
}
