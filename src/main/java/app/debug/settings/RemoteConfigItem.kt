/*
 * Builds the Remote config debug screen. It starts with a toggle for using empty feature flags,
 * which also rewrites the stored debug config JSON, and then adds the controls that
 * RemoteConfigController puts into the same scope. The controller is created from the actions and
 * the shared DebugSettings.
 */
package app.debug.settings

import android.content.Context
import app.debugmenu3.RemoteConfigActions
import app.debugmenu3.RemoteConfigController
import app.prefs5.DebugSettings
import debugmenu.DebugMenuScope
import debugmenu.Screen
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

class RemoteConfigItem(
    actions: RemoteConfigActions,
    val debugPrefsManager: DebugSettings,
) : Screen(
    id = "remote_config",
    title = "Remote config",
) {
    /**
     * Created once for each screen instance and reused on every build.
     */
    val configActions = RemoteConfigController(actions, debugPrefsManager)

    /**
     * The switch runs ValueHandler's id 0 (inlined here: ValueHandler's other ids need classes
     * that don't compile yet).
     */
    override suspend fun DebugMenuScope.build(context: Context) {
        toggle(
            label = "use default config",
            value = debugPrefsManager.useEmptyFeatureFlags,
            onCheckedChange = { updated ->
                debugPrefsManager.useEmptyFeatureFlags = updated

                // re-generate debugConfig json
                debugPrefsManager.debugConfigJson?.let { debugConfigJson ->
                    var config = Json.parseToJsonElement(debugConfigJson).jsonObject

                    // Reads back the flag just written. Example: stored {"a":1,"feature_flags":{}}
                    // becomes {"a":1}. When the flag is off, the JSON is parsed and written back
                    // unchanged, so flags that were already removed are not restored.
                    if (debugPrefsManager.useEmptyFeatureFlags) {
                        val configMap = config.toMutableMap()
                        configMap.remove("feature_flags")
                        config = JsonObject(configMap)
                    }

                    // Reached only when config JSON is stored. With none stored, only the flag
                    // changes.
                    debugPrefsManager.debugConfigJson = Json.encodeToString(JsonObject.serializer(), config)
                }
            }
        )

        // Runs the controller's build with this DebugMenuScope as receiver, so its controls appear
        // below the toggle on this screen.
        with(configActions) {
            build(context)
        }
    }
}
