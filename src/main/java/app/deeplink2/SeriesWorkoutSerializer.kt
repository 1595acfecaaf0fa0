/*
 * Hand-written kotlinx.serialization serializer for SeriesWorkout, the same shape as the
 * SeriesPreview one: a single required Int, seriesId, at element index 0. serialize and
 * deserialize share one descriptor created at object initialisation, so the index used in both
 * methods must match the order of the addElement calls. Suppressing the visibility checks lets it
 * use the internal GeneratedSerializer and PluginGeneratedSerialDescriptor types.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.deeplink2

import app.deeplink2.LaunchSource.DeeplinkTarget.SeriesWorkout
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object SeriesWorkoutSerializer : GeneratedSerializer<SeriesWorkout> {
    override fun childSerializers(): Array<KSerializer<*>> {
        // One Int serializer, in the same position as the descriptor's only element.
        return arrayOf<KSerializer<*>>(Int.serializer())
    }

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.bralerio.ui.main.launch.LaunchSource.DeeplinkTarget.SeriesWorkout",
        generatedSerializer = this,
        elementsCount = 1
    ).apply {
        addElement(
            name = "seriesId",
            isOptional = false,
        )
    }

    override fun serialize(encoder: Encoder, value: SeriesWorkout) {
        // Encodes the Int at index 0, then ends the structure opened by beginStructure.
        encoder.beginStructure(descriptor).apply {
            encodeIntElement(descriptor, 0, value.seriesId)
            endStructure(descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): SeriesWorkout {
        val compositeDecoder = decoder.beginStructure(descriptor)
        var seriesId: Int? = null
        var shouldProcessElements = true

        // Loops until decodeElementIndex returns -1 for the end of the structure. Index 0 stores
        // the Int, and a duplicate overwrites the earlier value. Any other index is unknown and
        // throws.
        while (shouldProcessElements) {
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                0 -> seriesId = compositeDecoder.decodeIntElement(descriptor, 0)
                -1 -> shouldProcessElements = false
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // The structure is closed before validation. If seriesId stayed null, for example for
        // input with no fields, MissingFieldException reports it with this type's serial name.
        return SeriesWorkout(seriesId ?: throw MissingFieldException("seriesId", descriptor.serialName))
    }
}
