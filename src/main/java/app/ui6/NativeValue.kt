package app.ui6

import java.io.Serializable
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * Objects become maps and arrays become lists, converted recursively; map values and list items
 * may be null. Primitives go through content, which for JSON strings has no quotes, so the string
 * "12" is converted the same way as the number 12. The two converters are tried in order, falling
 * back to the raw content string.
 */
fun JsonElement.toNativeValue(): Serializable? = when (this) {
    is JsonObject -> mapValues { (_, value) -> value.toNativeValue() } as Serializable
    is JsonArray -> map { it.toNativeValue() } as Serializable
    is JsonNull -> null
    is JsonPrimitive -> content.toLongOrNull()
        ?: content.toDoubleOrNull()
        ?: content
}
