/*
 * Hand-written kotlinx.serialization serializer for SeriesPreview that encodes it as a structure
 * with one required Int element, seriesId, at index 0. One descriptor is built once and shared by
 * serialize and deserialize, so its element order must match the index both methods use. The
 * suppressed visibility checks let it use the internal GeneratedSerializer and
 * PluginGeneratedSerialDescriptor types.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.deeplink2

import app.deeplink2.LaunchSource.DeeplinkTarget.SeriesPreview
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
object SeriesPreviewSerializer : GeneratedSerializer<SeriesPreview> {
    override fun childSerializers(): Array<KSerializer<*>> {
        // Returns one Int serializer, matching the single element declared in the descriptor.
        return arrayOf<KSerializer<*>>(Int.serializer())
    }

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.bralerio.ui.main.launch.LaunchSource.DeeplinkTarget.SeriesPreview",
        generatedSerializer = this,
        elementsCount = 1
    ).apply {
        addElement(
            name = "seriesId",
            isOptional = false,
        )
    }

    override fun serialize(encoder: Encoder, value: SeriesPreview) {
        // Writes seriesId at index 0, then closes the structure on the same CompositeEncoder that
        // beginStructure returned.
        encoder.beginStructure(descriptor).apply {
            encodeIntElement(descriptor, 0, value.seriesId)
            endStructure(descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): SeriesPreview {
        val compositeDecoder = decoder.beginStructure(descriptor)
        var seriesId: Int? = null
        var shouldProcessElements = true

        // Takes elements in whatever order the format reports them until decodeElementIndex
        // returns -1, meaning the structure is done. A repeated seriesId keeps the last value, and
        // any other index throws UnknownFieldException.
        while (shouldProcessElements) {
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                0 -> seriesId = compositeDecoder.decodeIntElement(descriptor, 0)
                -1 -> shouldProcessElements = false
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // A null value here means index 0 never appeared; for example, an empty object throws
        // MissingFieldException naming seriesId.
        return SeriesPreview(seriesId ?: throw MissingFieldException("seriesId", descriptor.serialName))
    }
}
