/*
 * Converts QuizStartDescription to and from any kotlinx.serialization format as a structure of two
 * required strings, title at index 0 and description at index 1. Decoding collects elements in the
 * order the decoder yields them, marks each one in a bit mask and builds the object only once both
 * are present. Encoding writes both in index order. The file-wide suppression lets it call the
 * library's internal throwMissingFieldException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.answer

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
public object QuizStartDescriptionSerializer : GeneratedSerializer<QuizStartDescription> {
  override val descriptor: SerialDescriptor =
            buildClassSerialDescriptor("com.bralerio.quizzes.ui.common.model.QuizStartDescription")
          {
            element<String>("title")
            element<String>("description")
          }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    String.serializer(),
    String.serializer()
  )

  override fun deserialize(decoder: Decoder): QuizStartDescription =
          decoder.decodeStructure(descriptor) {
    val compositeDecoder = this
    // Bit 0 marks title and bit 1 marks description; 3 means both arrived.
    var bitMask0 = 0
    var local0: String? = null
    var local1: String? = null
    var proceed = true
    while (proceed) {
      // A repeated element overwrites the earlier value. Any other index, including
      // CompositeDecoder.UNKNOWN_NAME, throws UnknownFieldException.
      when (val idx = compositeDecoder.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> {
          proceed = false
        }
        0 -> {
          local0 = compositeDecoder.decodeStringElement(descriptor, 0)
          bitMask0 = bitMask0 or 1
        }
        1 -> {
          local1 = compositeDecoder.decodeStringElement(descriptor, 1)
          bitMask0 = bitMask0 or 2
        }
        else -> throw UnknownFieldException(idx)
      }
    }
    // Every element is required; report the absent ones by name.
    if ((bitMask0 and 3) != 3) {
      // Example: input holding only title leaves the mask at 1, and 1 and 3 is 1, so the exception
      // names description as missing.
      throwMissingFieldException(bitMask0, 3, descriptor)
    }
    // Past the mask check both locals hold decoded strings, so the non-null assertions hold.
    QuizStartDescription(
      local0!!,
      local1!!
    )
  }

  override fun serialize(encoder: Encoder, value: QuizStartDescription) = encoder.encodeStructure(descriptor) {
    encodeStringElement(descriptor, 0, value.title)
    encodeStringElement(descriptor, 1, value.description)
  }
}
