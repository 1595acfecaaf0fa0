package app.mapper

import app.datastore2.TypedValueMapper
import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

/** Keeps a value of a @Serializable class in the store as its JSON text. */
class TypeMapper<T : Any>(type: KClass<T>) : TypedValueMapper<T> {
    @Suppress("UNCHECKED_CAST")
    private val serializer = serializer(type.java) as KSerializer<T>

    override fun read(value: Any): Any = Json.decodeFromString(serializer, value as String)

    @Suppress("UNCHECKED_CAST")
    override fun write(value: Any): Any = Json.encodeToString(serializer, value as T)
}
