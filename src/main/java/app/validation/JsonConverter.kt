package app.validation

import com.google.gson.Gson
import com.google.gson.JsonObject

/** The Gson that the flow screens' configs are written with. */
object JsonConverter {
    @JvmField
    val json: Gson = Gson()

    /** [value] as a JSON object tree. */
    @JvmStatic
    fun toJsonTree(value: Any): JsonObject = json.toJsonTree(value).asJsonObject
}
