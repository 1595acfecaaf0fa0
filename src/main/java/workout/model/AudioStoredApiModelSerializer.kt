/*
 * Writes and reads AudioStoredApiModel as a structure with two string elements, type at index 0
 * and url at index 1. deserialize accepts the elements in any order the decoder returns and
 * records each one in a bit mask. It builds the model only after the structure is closed and both
 * bits are set.
 */
@file:OptIn(InternalSerializationApi::class)
// The generated-serializer helpers below are internal to the serialization library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package workout.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

public object AudioStoredApiModelSerializer : GeneratedSerializer<AudioStoredApiModel> {
  public override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.bralerio.workout_builder.data.prefs.model.AudioStoredApiModel") {
    element("type", String.serializer().descriptor)
    element("url", String.serializer().descriptor)
  }

  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer() ,
      String.serializer())

  public override fun serialize(encoder: Encoder, `value`: AudioStoredApiModel) {
    val desc = descriptor
    val output: CompositeEncoder = encoder.beginStructure(desc)
    output.encodeStringElement(desc, 0, value.type)
    output.encodeStringElement(desc, 1, value.url)
    output.endStructure(desc)
  }

  public override fun deserialize(decoder: Decoder): AudioStoredApiModel {
    val desc = descriptor
    var readAll: Boolean = false
    var bit_mask0 : Int = 0
    val input: CompositeDecoder = decoder.beginStructure(desc)
    var type: String? = null
    var url: String? = null
    do  {
      // decodeElementIndex yields an index from the descriptor, or -1 once the structure has no
      // more elements, which ends the loop.
      val index: Int = input.decodeElementIndex(desc)
      when(index) {
        -1 -> {
          readAll = true
        }
        0 -> {
          type = input.decodeStringElement(desc, index)
          bit_mask0 = bit_mask0 or 1
        }
        1 -> {
          url = input.decodeStringElement(desc, index)
          bit_mask0 = bit_mask0 or 2
        }
        else -> throw UnknownFieldException(index)
      }
    } while(!readAll)
    input.endStructure(desc)
    // every field is required
    if (3 != (bit_mask0 and 3)) {
      // Example: if url is present and type is absent, the mask is 2; 2 and 3 is 2, not 3, so the
      // missing-field exception is raised and names type.
      throwMissingFieldException(bit_mask0, 3, desc)
    }
    // Both non-null assertions are covered by the mask check above.
    return AudioStoredApiModel(type!! , url!!)
  }
}
