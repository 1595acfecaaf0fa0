package app.ui6

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

/** The maps as a JSON array of objects, in order. */
fun List<Map<String, JsonElement>>.toJsonArray(): JsonArray = JsonArray(map(::JsonObject))
