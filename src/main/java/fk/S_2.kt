package fk

import kotlinx.serialization.json.JsonPrimitive

/** kotlinx.serialization's quoting of a JSON string, under the short name its callers use. */
object S_2 {
    /** Appends [value] to [builder] as a quoted, escaped JSON string. */
    @JvmStatic
    fun a(value: String, builder: StringBuilder) {
        builder.append(JsonPrimitive(value).toString())
    }
}
