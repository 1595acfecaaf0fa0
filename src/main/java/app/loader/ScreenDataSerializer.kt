/*
 * Serializes a screen reference as a two-element structure, a string and an int, and both are
 * required. serialize writes them in index order. deserialize accepts them in any order the
 * decoder gives, tracks which ones arrived in a bitmask, and raises a missing-field error if
 * either is absent before it builds the object.
 */
package app.loader

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object ScreenDataSerializer : GeneratedSerializer<PushNotificationData.ScreenData> {

    /**
     * Element names and indices must match those used in the encode and decode calls below.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.bralerio.notifications.push.PushNotificationData.ScreenData") {
            element("screen", String.serializer().descriptor, isOptional = false)
            element("version", Int.serializer().descriptor, isOptional = false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        Int.serializer(),
    )

    override fun serialize(encoder: Encoder, value: PushNotificationData.ScreenData) {
        val compositionOutput = encoder.beginStructure(descriptor)
        compositionOutput.encodeStringElement(descriptor, 0, value.screen)
        compositionOutput.encodeIntElement(descriptor, 1, value.version)
        compositionOutput.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): PushNotificationData.ScreenData {
        val compositeDecoder = decoder.beginStructure(descriptor)
        var continueLoop = true
        var screenKey: String? = null
        var version: Int? = null
        // Holds a bitmask of decoded indices, not a loop count: screen sets 1 and version sets 2.
        var loopIndex = 0
        while (continueLoop) {
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> continueLoop = false
                // No more

                0 -> {
                    screenKey = compositeDecoder.decodeStringElement(descriptor, 0)
                    loopIndex = loopIndex or 1
                }

                1 -> {
                    version = compositeDecoder.decodeIntElement(descriptor, 1)
                    loopIndex = loopIndex or 2
                }

                else -> throw SerializationException("An unknown field for index $index")
            }
        }
        compositeDecoder.endStructure(descriptor)
        // Both fields are required
        if (3 != (loopIndex and 3)) {
            throwMissingFieldException(loopIndex, 3, descriptor)
        }
        // Both !! calls cannot throw here, because both bits were confirmed.
        return PushNotificationData.ScreenData(
            screenKey!!,
            version!!
        )
    }
}
