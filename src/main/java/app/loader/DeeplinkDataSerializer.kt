/*
 * Serializes the deeplink part of a push payload by hand with kotlinx.serialization, as four
 * string elements of which only screen is non-null. The descriptor fixes each element's name and
 * index. serialize writes the elements in index order. deserialize reads them in whatever order
 * the decoder reports them and records each index it sees as a bit. additionalData and
 * additionalData2 are written only when they are non-null or when the format asks for defaults,
 * and they may be absent on input.
 */
package app.loader

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object DeeplinkDataSerializer : GeneratedSerializer<PushNotificationData.DeeplinkData> {

    /**
     * The element names and their order must match the indices hard-coded in serialize and
     * deserialize. screen and data are marked required, and the two additional fields are marked
     * optional.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.bralerio.notifications.push.PushNotificationData.DeeplinkData") {
            element("screen", String.serializer().descriptor, isOptional = false)
            element("data", String.serializer().nullable.descriptor, isOptional = false)
            element("additionalData", String.serializer().nullable.descriptor, isOptional = true)
            element("additionalData2", String.serializer().nullable.descriptor, isOptional = true)
        }

    /**
     * Follows the same order as the descriptor elements. The three nullable strings use the
     * nullable wrapper, so null is accepted for them.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(),
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
        )
    }

    override fun serialize(encoder: Encoder, value: PushNotificationData.DeeplinkData) {
        val compositionOutput = encoder.beginStructure(descriptor)
        compositionOutput.encodeStringElement(descriptor, 0, value.screen)
        compositionOutput.encodeNullableSerializableElement(
            descriptor, 1, String.serializer(), value.data
        )
        // When additionalData is null and the format does not request defaults, no element is
        // written at all. On reading, an absent element leaves the local value at its null start.
        if (compositionOutput.shouldEncodeElementDefault(descriptor, 2) || value.additionalData != null) {
            compositionOutput.encodeNullableSerializableElement(
                descriptor, 2, String.serializer(), value.additionalData
            )
        }
        if (compositionOutput.shouldEncodeElementDefault(descriptor, 3) || value.additionalData2 != null) {
            compositionOutput.encodeNullableSerializableElement(
                descriptor, 3, String.serializer(), value.additionalData2
            )
        }
        compositionOutput.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): PushNotificationData.DeeplinkData {
        val compositeDecoder = decoder.beginStructure(descriptor)

        var continueLoop = true
        // A bitmask of decoded indices, where index i sets bit 1 shl i: screen is 1, data is 2,
        // additionalData is 4 and additionalData2 is 8.
        var seen = 0
        var screen: String? = null
        var data: String? = null
        var additionalData: String? = null
        var additionalData2: String? = null
        while (continueLoop) {
            // Any index the decoder reports beyond 3 throws instead of being skipped.
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> continueLoop = false

                0 -> {
                    screen = compositeDecoder.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }

                1 -> {
                    // The current value is passed in as the previous one. If the decoder reports
                    // index 1 more than once, the value decoded last is kept.
                    data = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, String.serializer(), data)
                    seen = seen or 2
                }

                2 -> {
                    additionalData = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, String.serializer(), additionalData)
                    seen = seen or 4
                }

                3 -> {
                    additionalData2 = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, String.serializer(), additionalData2)
                    seen = seen or 8
                }

                else -> throw SerializationException("An unknown field for index $index")
            }
        }
        compositeDecoder.endStructure(descriptor)
        // screen and data are required, the rest default to null
        if (3 != (seen and 3)) {
            throwMissingFieldException(seen, 3, descriptor)
        }
        // screen!! cannot throw here because bit 0 was confirmed. Optional elements that were
        // never decoded are passed on as null.
        return PushNotificationData.DeeplinkData(screen!!, data, additionalData, additionalData2)
    }
}
