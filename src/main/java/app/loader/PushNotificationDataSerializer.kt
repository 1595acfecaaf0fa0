/*
 * Serializes a whole push payload as an eight-element structure. It delegates the nested screen
 * and deeplink objects to their own serializers and the analytics map to the map serializer in
 * PushNotificationData's companion. serialize hands all eight elements to the encoder in index
 * order, nulls included. deserialize collects elements in the order the decoder yields them and
 * marks each with a bit. It raises a missing-field error when any index was never reported, and
 * this includes the nullable ones such as externalLink.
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
object PushNotificationDataSerializer : GeneratedSerializer<PushNotificationData> {

    /**
     * Indices 0–7 follow the constructor order and are the same numbers hard-coded in serialize
     * and deserialize. Every element is marked non-optional.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.bralerio.notifications.push.PushNotificationData") {
            element("interactionId", String.serializer().descriptor, isOptional = false)
            element("pushTitle", String.serializer().descriptor, isOptional = false)
            element("pushText", String.serializer().descriptor, isOptional = false)
            element("pushCategory", String.serializer().descriptor, isOptional = false)

            // Nested objects use the nullable forms of their serializers, so an explicit null is
            // valid for screen and deeplinkData.
            element("screen", ScreenDataSerializer.nullable.descriptor, isOptional = false)
            element("deeplinkData", DeeplinkDataSerializer.nullable.descriptor, isOptional = false)
            // Taken from the companion array, so the descriptor, childSerializers and both element
            // calls all refer to the same map serializer object.
            element("analyticsParams", PushNotificationData.childSerializers[6]!!.descriptor, isOptional = false)
            element("externalLink", String.serializer().nullable.descriptor, isOptional = false)
        }

    /**
     * The order must match the descriptor indices. Slot 6 reuses the companion's map serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val childSerializers = PushNotificationData.childSerializers
        return arrayOf(
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            ScreenDataSerializer.nullable,
            DeeplinkDataSerializer.nullable,
            childSerializers[6]!!,
            String.serializer().nullable
        )
    }

    override fun serialize(encoder: Encoder, value: PushNotificationData) {
        val compositionOutput = encoder.beginStructure(descriptor)
        compositionOutput.encodeStringElement(descriptor, 0, value.interactionId)
        compositionOutput.encodeStringElement(descriptor, 1, value.pushTitle)
        compositionOutput.encodeStringElement(descriptor, 2, value.pushText)
        compositionOutput.encodeStringElement(descriptor, 3, value.pushCategory)
        // Nullable elements 4, 5 and 7 are passed to the encoder even when null. There is no
        // shouldEncodeElementDefault check here, unlike the optional fields in
        // DeeplinkDataSerializer.
        compositionOutput.encodeNullableSerializableElement(
            descriptor, 4, ScreenDataSerializer, value.screen
        )
        compositionOutput.encodeNullableSerializableElement(
            descriptor, 5, DeeplinkDataSerializer, value.deeplinkData
        )
        // The cast is unchecked because the companion array is typed KSerializer<*>?. Index 6
        // holds the String-to-String map serializer.
        @Suppress("UNCHECKED_CAST")
        compositionOutput.encodeSerializableElement(
            descriptor = descriptor,
            index = 6,
            serializer = PushNotificationData.childSerializers[6] as KSerializer<Map<String, String>>,
            value = value.analyticsParams,
        )
        compositionOutput.encodeNullableSerializableElement(
            descriptor,
            7,
            String.serializer(),
            value.externalLink,
        )
        compositionOutput.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): PushNotificationData {
        val compositeDecoder = decoder.beginStructure(descriptor)
        // The same companion array that serialize uses. Only slot 6 is read from it.
        val serializers = PushNotificationData.childSerializers

        var flag = true
        // Bit i is set when index i is decoded, and all eight bits together give 255.
        var seen = 0
        var interactionId: String? = null
        var pushTitle: String? = null
        var pushText: String? = null
        var pushCategory: String? = null
        var screen: PushNotificationData.ScreenData? = null
        var deeplinkData: PushNotificationData.DeeplinkData? = null
        var analyticsParams: Map<String, String>? = null
        var externalLink: String? = null
        while (flag) {
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> flag = false
                // No more
                0 -> {
                    interactionId = compositeDecoder.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }

                1 -> {
                    pushTitle = compositeDecoder.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }

                2 -> {
                    pushText = compositeDecoder.decodeStringElement(descriptor, 2)
                    seen = seen or 4
                }

                3 -> {
                    pushCategory = compositeDecoder.decodeStringElement(descriptor, 3)
                    seen = seen or 8
                }

                4 -> {
                    screen = compositeDecoder.decodeNullableSerializableElement(
                        descriptor, 4, ScreenDataSerializer, screen
                    )
                    seen = seen or 16
                }

                5 -> {
                    deeplinkData = compositeDecoder.decodeNullableSerializableElement(
                        descriptor, 5, DeeplinkDataSerializer, deeplinkData
                    )

                    seen = seen or 32
                }

                6 -> {
                    // This is a non-nullable decode, since analyticsParams has no null form,
                    // unlike elements 4, 5 and 7.
                    @Suppress("UNCHECKED_CAST")
                    analyticsParams = compositeDecoder.decodeSerializableElement(
                        descriptor, 6, serializers[6] as KSerializer<Map<String, String>>, analyticsParams
                    )
                    seen = seen or 64
                }

                7 -> {
                    externalLink = compositeDecoder.decodeNullableSerializableElement(
                        descriptor, 7, String.serializer(), externalLink
                    )
                    seen = seen or 128

                }

                else -> throw SerializationException("An unknown field for index $index")
            }
        }
        compositeDecoder.endStructure(descriptor)
        // Every field is required
        if (255 != (seen and 255)) {
            throwMissingFieldException(seen, 255, descriptor)
        }
        // The !! calls cannot throw after the mask check. screen, deeplinkData and externalLink
        // pass through and may be null.
        return PushNotificationData(
            interactionId!!,
            pushTitle!!,
            pushText!!,
            pushCategory!!,
            screen,
            deeplinkData,
            analyticsParams!!,
            externalLink
        )
    }
}
