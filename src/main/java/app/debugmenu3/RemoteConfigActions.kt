package app.debugmenu3

import kotlinx.serialization.json.JsonObject

/**
 * What the debug menu's remote config section asks of its host (DebugMenuViewModel).
 */
interface RemoteConfigActions {
    /** Saves [value] under [key] (`.` separates the keys of nested objects) in the debug remote config. */
    fun updateRemoteConfigValue(key: String, value: String)

    /** Opens the remote config editor (EditRemoteConfigActivity) over the debug copy. */
    fun openRemoteConfigEditor()

    /** The remote config the app reads now: the debug copy while forceRemoteConfig is on, else the fetched one. */
    suspend fun getRemoteConfig(): JsonObject
}
