/*
 * Loads the remote config into an editable ConfigValue tree and saves the edited tree back as JSON
 * into debug preferences. On creation it fetches the config and converts it with fromJsonElement.
 * It then publishes the root on the main dispatcher, and state stays null until then. saveConfig
 * converts the tree back with toJsonElement, stores the encoded string and then emits on event.
 * The two companion functions are recursive mirrors of each other.
 */
package app.ui8

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.toMutableStateList
import androidx.compose.runtime.toMutableStateMap
import app.notification.DebugPrefs
import datasource.RemoteConfigEditor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import viewmodel.CoroutineViewModel

class RemoteConfigViewModel(
    private val debugPrefManager: DebugPrefs,
    private val remoteConfigSource: RemoteConfigEditor,
) : CoroutineViewModel() {

    val _state = MutableStateFlow<ConfigValue.ObjectValue?>(null)
    val state = _state.asStateFlow()

    private val _event = MutableSharedFlow<Unit>()
    val event = _event.asSharedFlow()

    init {
        launch {
            val initialConfigJson =
                remoteConfigSource.getConfig()
            // The config root must be a JSON object. Any other root makes this cast throw.
            val root = fromJsonElement(initialConfigJson) as ConfigValue.ObjectValue
            withContext(Dispatchers.Main) {
                _state.update { root }
            }
        }
    }

    suspend fun saveConfig() {

        // Does nothing if called before the initial load has published a root.
        val rootConfigValue = state.value ?: return
        // Only the root's entities become the top-level JSON object. Expanded flags at every level
        // are dropped.
        val configAsJson = JsonObject(rootConfigValue.entities.mapValues { (key, value) ->
            value.toJsonElement()
        })
        debugPrefManager.debugConfigJson = Json.encodeToString(JsonObject.serializer(), configAsJson)
        // Emits only after the preference is written. With no replay or buffer, the event is lost
        // if nothing is collecting at that moment.
        _event.emit(Unit)
    }
    companion object {
    /**
     * Rebuilds JSON recursively. Every primitive becomes a JSON string, so a loaded number 5 is
     * saved as "5".
     */
    fun ConfigValue.toJsonElement(): JsonElement =
        when (this) {
            is ConfigValue.ObjectValue -> JsonObject(entities.mapValues { it.value.toJsonElement() })
            is ConfigValue.PrimitiveValue -> JsonPrimitive(state.value)
            is ConfigValue.ArrayValue -> JsonArray(items.map {it.toJsonElement()})
        }

    /**
     * Builds the tree recursively. A primitive keeps its content text with string quotes removed,
     * and JsonNull lands in the primitive branch as the text "null".
     */
    fun fromJsonElement(element: JsonElement): ConfigValue = when (element) {
            is JsonObject -> ConfigValue.ObjectValue(element.jsonObject.map { (key, value) -> key to fromJsonElement(value) }.toMutableStateMap())
            is JsonPrimitive -> ConfigValue.PrimitiveValue(mutableStateOf(element.content))
            is JsonArray -> ConfigValue.ArrayValue(element.jsonArray.map { fromJsonElement(it) }.toMutableStateList())
        }
    }
}
