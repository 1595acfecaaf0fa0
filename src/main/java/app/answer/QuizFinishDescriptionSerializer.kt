/*
 * Converts QuizFinishDescription to and from any kotlinx.serialization format as a structure of
 * three string elements at indices 0 to 2. deserialize takes elements in whatever order the
 * decoder yields them and records each one in a bit mask, while serialize writes them in index
 * order. The file-wide suppression lets it call the library's internal throwMissingFieldException.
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
public object QuizFinishDescriptionSerializer : GeneratedSerializer<QuizFinishDescription> {
  override val descriptor: SerialDescriptor =
            buildClassSerialDescriptor("com.bralerio.quizzes.ui.common.model.QuizFinishDescription")
          {
            element<String>("title")
            element<String>("workoutCompletedDescription")
            element<String>("startWorkoutDescription")
          }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    String.serializer(),
    String.serializer(),
    String.serializer()
  )

  override fun deserialize(decoder: Decoder): QuizFinishDescription =
          decoder.decodeStructure(descriptor) {
    val compositeDecoder = this
    // Bit i is set once element i has been read, so 7 means all three arrived.
    var bitMask0 = 0
    var local0: String? = null
    var local1: String? = null
    var local2: String? = null
    var proceed = true
    while (proceed) {
      // A repeated element simply overwrites the earlier string. Any other index, including
      // CompositeDecoder.UNKNOWN_NAME, ends decoding with UnknownFieldException.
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
        2 -> {
          local2 = compositeDecoder.decodeStringElement(descriptor, 2)
          bitMask0 = bitMask0 or 4
        }
        else -> throw UnknownFieldException(idx)
      }
    }
    // Every element is required; report the absent ones by name.
    if ((bitMask0 and 7) != 7) {
      // Example: input holding only title leaves the mask at 1, and 1 and 7 is 1, not 7, so the
      // exception names the other two fields.
      throwMissingFieldException(bitMask0, 7, descriptor)
    }
    // Past the mask check every local holds a decoded string, so the non-null assertions hold.
    QuizFinishDescription(
      local0!!,
      local1!!,
      local2!!
    )
  }

  override fun serialize(encoder: Encoder, value: QuizFinishDescription) = encoder.encodeStructure(descriptor) {
    encodeStringElement(descriptor, 0, value.title)
    encodeStringElement(descriptor, 1, value.workoutCompletedDescription)
    encodeStringElement(descriptor, 2, value.startWorkoutDescription)
  }
}
