/*
 * Encodes and decodes BrideLixPromotionArguments as a structure with one required string element,
 * planTypeKey, at index 0. The descriptor declares that element. deserialize loops over element
 * indices and records each field it sees in a bit mask. After endStructure it checks the mask, so
 * input without planTypeKey fails with a missing-field error. serialize writes the same single
 * element. The file-level suppression lets the code call the library's internal
 * throwMissingFieldException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.bridelix

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object BrideLixPromotionArgumentsSerializer : GeneratedSerializer<BrideLixPromotionArguments> {
    /**
     * Declares exactly one element, so decoders report index 0 for planTypeKey, and any other
     * index reaches UnknownFieldException below.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.bralerio.intro_flow.ui.first_workout.promotion.BrideLixPromotionScreen.Arguments",
            this,
            1
        )
            .apply { addElement("planTypeKey", isOptional = false) }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())

    override fun deserialize(decoder: Decoder): BrideLixPromotionArguments {
        decoder.beginStructure(descriptor).run {
            // Reads indices until DECODE_DONE, and bit 0 of flags marks that planTypeKey was seen.
            // For example, input with the key ends with flags = 1, and input without it leaves
            // flags = 0.
            var index = decodeElementIndex(descriptor)
            var inputPlanTypeKey: String? = null
            var flags = 0
            while (index != CompositeDecoder.DECODE_DONE) {
                when (index) {
                    0 -> {
                        flags = flags or 0b00000001
                        inputPlanTypeKey = decodeStringElement(descriptor, index = 0)
                    }
                    else -> throw UnknownFieldException(index)
                }
                index = decodeElementIndex(descriptor)
            }

            endStructure(descriptor)

            // planTypeKey is required; input without it is rejected.
            if ((flags and 0b00000001) != 0b00000001) {
                throwMissingFieldException(flags, 0b00000001, descriptor)
            }

            // The non-null assertion holds because the mask check above throws whenever bit 0 was
            // never set.
            val resultPlanTypeKey = inputPlanTypeKey!!

            return BrideLixPromotionArguments(planTypeKey = resultPlanTypeKey)
        }
    }

    override fun serialize(encoder: Encoder, value: BrideLixPromotionArguments) {
        encoder.beginStructure(descriptor).run {
            encodeStringElement(descriptor, index = 0, value = value.planTypeKey)
            endStructure(descriptor)
        }
    }
}
