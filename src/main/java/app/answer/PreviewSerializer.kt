/*
 * Converts Preview to and from a three-element structure: question, correctResult and
 * incorrectResult at indices 0 to 2. ImageData's serializer writes and reads each of the three as
 * a nested structure. Decoding accepts elements in any order and records each one in a bit mask.
 * It fails unless all three appeared.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.answer

import app.navigation2.ImageData
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/** Serializer for [Preview]. */
@OptIn(InternalSerializationApi::class)
object PreviewSerializer : GeneratedSerializer<Preview> {

    /**
     * The indices assigned here, 0 to 2 in this order, are the ones serialize and deserialize rely
     * on; none of the elements is optional.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.bralerio.quizzes.ui.common.model.Preview", this, 3).apply {
            addElement("question", false)
            addElement("correctResult", false)
            addElement("incorrectResult", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(ImageData.serializer(), ImageData.serializer(), ImageData.serializer())

    override fun serialize(encoder: Encoder, value: Preview) {
        val output = encoder.beginStructure(descriptor)
        output.encodeSerializableElement(descriptor, 0, ImageData.serializer(), value.question)
        output.encodeSerializableElement(descriptor, 1, ImageData.serializer(), value.correctResult)
        output.encodeSerializableElement(descriptor, 2, ImageData.serializer(), value.incorrectResult)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): Preview {
        val decoderInput = decoder.beginStructure(descriptor)
        var decodeIndex = true
        var seenFields = 0
        var question: ImageData? = null
        var correctResult: ImageData? = null
        var incorrectResult: ImageData? = null
        while (decodeIndex) {
            // -1 ends the loop; any index above 2 throws UnknownFieldException.
            val index = decoderInput.decodeElementIndex(descriptor)
            when (index) {
                -1 -> decodeIndex = false
                // Any value already decoded for this index is passed in as the previous value; the
                // first time an element is seen, that value is null.
                0 -> question = decoderInput.decodeSerializableElement(descriptor, index, ImageData.serializer(), question)
                1 -> correctResult = decoderInput.decodeSerializableElement(descriptor, index, ImageData.serializer(), correctResult)
                2 -> incorrectResult = decoderInput.decodeSerializableElement(descriptor, index, ImageData.serializer(), incorrectResult)
                else -> throw UnknownFieldException(index)
            }
            // Track which elements were present
            if (index >= 0) seenFields = seenFields or (1 shl index)
        }
        decoderInput.endStructure(descriptor)
        // All three elements are required
        if ((seenFields and 7) != 7) {
            // Example: if correctResult is absent, seenFields is 0b101 = 5, and 5 and 7 = 5, so
            // the missing-field error names that element.
            throwMissingFieldException(seenFields, 7, descriptor)
        }
        // The assertions hold because the mask check above proved each image was decoded.
        return Preview(question!!, correctResult!!, incorrectResult!!)
    }
}
