/*
 * Converts AnswerOption to and from a two-element structure, with id at index 0 and title at index
 * 1. serialize writes both elements in index order. deserialize accepts them in any order until
 * the decoder signals the end, then rejects input that lacked either one. The file-level
 * suppression lets this code call library-internal helpers such as throwMissingFieldException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.answer

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/** Serializer for [AnswerOption]. */
@OptIn(InternalSerializationApi::class)
object AnswerOptionSerializer : GeneratedSerializer<AnswerOption> {

    /**
     * Element names and indices here must match the indices used in serialize and deserialize;
     * false marks each element as not optional.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.bralerio.quizzes.ui.common.model.AnswerOption", this, 2).apply {
            addElement("id", false)
            addElement("title", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Int.serializer(), String.serializer())

    override fun serialize(encoder: Encoder, value: AnswerOption) {
        val output = encoder.beginStructure(descriptor)
        output.encodeIntElement(descriptor, 0, value.id)
        output.encodeStringElement(descriptor, 1, value.title)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): AnswerOption {
        val decoderInput = decoder.beginStructure(descriptor)
        var decodeIndex = true
        var seenFields = 0
        var id = 0
        var title: String? = null
        while (decodeIndex) {
            // -1 is the decoder's end-of-structure signal; any other index outside 0..1 throws
            // UnknownFieldException.
            val index = decoderInput.decodeElementIndex(descriptor)
            when (index) {
                -1 -> decodeIndex = false
                0 -> id = decoderInput.decodeIntElement(descriptor, index)
                1 -> title = decoderInput.decodeStringElement(descriptor, index)
                else -> throw UnknownFieldException(index)
            }
            // Track which elements were present
            if (index >= 0) seenFields = seenFields or (1 shl index)
        }
        decoderInput.endStructure(descriptor)
        // Both elements are required
        if ((seenFields and 3) != 3) {
            // Example: input with only id gives seenFields 0b01, and 1 and 3 is 1, so the error
            // reports title as missing.
            throwMissingFieldException(seenFields, 3, descriptor)
        }
        // The assertion cannot fail, because bit 1 proves title was decoded; a repeated element
        // simply overwrites the earlier value.
        return AnswerOption(id, title!!)
    }
}
