/*
 * Groups small serializer helpers: building a map codec from key and value codecs, and making a
 * codec nullable.
 */
package app.serialization2

import serialization.Codec
import serializers.MapSerializer
import serializers.NullableSerializer
import app.serialization3.StringSerializer
import types.FifthScreen

object SerializerFactory {
    fun mapSerializer(
        keySerializer: Codec,
        valueSerializer: Codec,
    ) = MapSerializer(keySerializer, valueSerializer)

    /**
     * Returns the same codec when its descriptor already allows null, so a nullable codec is not
     * wrapped a second time.
     */
    fun Codec.nullableSerializer(): Codec = if (descriptor.isNullable) this else NullableSerializer(this)

    // Only touches the shared string serializer instance; nothing is returned.
    fun FifthScreen.stringSerializer() {
        StringSerializer
    }
}
