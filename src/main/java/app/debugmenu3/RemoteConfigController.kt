package app.debugmenu3

import android.content.Context
import app.prefs5.DebugSettings
import app.ui.interaction.PendingAction
import debugmenu.DebugMenuScope
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject

/**
 * The remote config entries of the debug menu: the force switch and the value editor. The debug
 * copy of the config is the JSON kept in [prefs] (debugConfigJson), which the app reads through
 * datasource.DebugSwitchSource while forceRemoteConfig is on.
 */
class RemoteConfigController(
    val actions: RemoteConfigActions,
    val prefs: DebugSettings,
) {
    suspend fun DebugMenuScope.build(context: Context) {
        toggle(
            label = "force remote config",
            value = prefs.forceRemoteConfig,
            onCheckedChange = { enabled -> prefs.forceRemoteConfig = enabled }
        )
        add(RemoteConfigUpdateItem(actions::updateRemoteConfigValue, ::readValue))
        item("Edit remote config", onClick = actions::openRemoteConfigEditor)
    }

    /**
     * Applies [action] to the debug copy of the config and stores the result; with no copy stored
     * yet, the config the app reads now is taken as its start.
     */
    suspend fun execute(action: PendingAction) {
        val config = prefs.debugConfigJson?.let { Json.parseToJsonElement(it).jsonObject }
            ?: actions.getRemoteConfig()
        prefs.debugConfigJson = Json.encodeToString(JsonObject.serializer(), action(config))
    }

    /**
     * [config] with [value] under [path], nested objects copied along the way (a missing one is
     * made). The value is stored as a JSON string, as the remote config editor stores every value.
     */
    fun setValue(config: JsonObject, path: List<String>, value: String): JsonObject {
        val key = path.first()
        val element: JsonElement = if (path.size == 1) {
            JsonPrimitive(value)
        } else {
            setValue(config[key] as? JsonObject ?: JsonObject(emptyMap()), path.drop(1), value)
        }
        return JsonObject(config + (key to element))
    }

    /** The value under the dotted [key] in the config the app reads now, as text ("null" when absent). */
    suspend fun readValue(key: String): String {
        val element = key.split('.').fold(actions.getRemoteConfig() as JsonElement?) { node, name ->
            (node as? JsonObject)?.get(name)
        }
        return (element as? JsonPrimitive)?.content ?: element.toString()
    }
}
