/*
 * Moves one typed navigation argument as a JSON string: put, get, parseValue and serializeAsValue
 * all read or write it through one shared Json.
 */
package app.navigation.compose

import android.os.Bundle
import androidx.navigation.NavType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

/** Navigation argument type that carries a value as JSON written by its kotlinx [serializer]. */
class TypedArgType<T>(val serializer: KSerializer<T>) : NavType<T>(isNullableAllowed = false) {

    override fun put(bundle: Bundle, key: String, value: T) {
        // Stored as the JSON text, so get reads it back through parseValue.
        bundle.putString(key, serializeAsValue(value))
    }

    /**
     * A key with no string stored gives null.
     */
    override fun get(bundle: Bundle, key: String): T? = bundle.getString(key)?.let(::parseValue)

    override fun parseValue(value: String): T = json.decodeFromString(serializer, value)

    override fun serializeAsValue(value: T): String = json.encodeToString(serializer, value)

    override val name: String
        get() = serializer.descriptor.serialName

    private companion object {
        /**
         * JSON keys the serializer does not know are skipped.
         */
        val json = Json { ignoreUnknownKeys = true }
    }
}
