/*
 * Turns objects into JSON strings for the preferences store and back. Each converter looks up its
 * class's serializer once, from one Json shared by all converters, whose module adds a
 * LocalDateTime serializer for contextually serialized fields; read decodes a stored string and
 * write encodes an object.
 */
package converter

import app.datastore2.TypedValueMapper
import java.time.LocalDateTime
import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.serializer

/**
 * Keeps an object of [type] in the preferences store as its JSON string (kotlinx serialization;
 * LocalDateTime fields as ISO text).
 */
class ObjectConverter<T : Any>(private val type: KClass<T>) : TypedValueMapper<T> {

    /**
     * Looked up at construction, so a class with no serializer fails when the converter is made,
     * not on first use.
     */
    @Suppress("UNCHECKED_CAST")
    private val serializer = json.serializersModule.serializer(type.java) as KSerializer<T>

    override fun read(value: Any): Any? = json.decodeFromString(serializer, value as String)

    @Suppress("UNCHECKED_CAST")
    override fun write(value: Any): Any? = json.encodeToString(serializer, value as T)

    private object LocalDateTimeSerializer : KSerializer<LocalDateTime> {
        override val descriptor = PrimitiveSerialDescriptor("java.time.LocalDateTime", PrimitiveKind.STRING)

        // toString and parse use the same ISO local date-time text, so a written value reads back
        // equal.
        override fun serialize(encoder: Encoder, value: LocalDateTime) = encoder.encodeString(value.toString())

        override fun deserialize(decoder: Decoder): LocalDateTime = LocalDateTime.parse(decoder.decodeString())
    }

    private companion object {
        val json = Json {
            ignoreUnknownKeys = true
            serializersModule = SerializersModule { contextual(LocalDateTime::class, LocalDateTimeSerializer) }
        }
    }
}
