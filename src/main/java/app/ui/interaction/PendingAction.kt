package app.ui.interaction

import app.debugmenu3.RemoteConfigController
import kotlinx.serialization.json.JsonObject

/**
 * A change of the debug remote config waiting for RemoteConfigController.execute: puts [value]
 * under [key] (`.` separates the keys of nested objects). [id] 15 is the one kind the app builds.
 */
class PendingAction(
    val key: String,
    val controller: RemoteConfigController,
    val value: String,
    val id: Int,
) : (JsonObject) -> JsonObject {
    override fun invoke(config: JsonObject): JsonObject =
        controller.setValue(config, key.split('.'), value)
}
