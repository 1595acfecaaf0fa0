/*
 * Converts ActivityDataStoredApiModel to and from any kotlinx.serialization format as a
 * two-element structure. The descriptor fixes the element names and their indices 0 and 1.
 * serialize writes both elements in that order. deserialize reads them in whatever order the
 * decoder yields, marks each in a bit mask, and builds the model only once both are present.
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

public object ActivityDataStoredApiModelSerializer : GeneratedSerializer<ActivityDataStoredApiModel> {
  /**
   * Element order sets the indices used below, with type at 0 and value at 1; the serial name
   * labels the type for formats that record it.
   */
  public override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.bralerio.workout_builder.data.prefs.model.ActivityDataStoredApiModel") {
    element("type", String.serializer().descriptor)
    element("value", Double.serializer().descriptor)
  }

  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer() , Double.serializer())

  public override fun serialize(encoder: Encoder, `value`: ActivityDataStoredApiModel) {
    val desc = descriptor
    val output: CompositeEncoder = encoder.beginStructure(desc)
    output.encodeStringElement(desc, 0, value.type)
    output.encodeDoubleElement(desc, 1, value.value)
    output.endStructure(desc)
  }

  public override fun deserialize(decoder: Decoder): ActivityDataStoredApiModel {
    val desc = descriptor
    val input: CompositeDecoder = decoder.beginStructure(desc)
    var readAll: Boolean = false
    // Bit 0 is set when type is read and bit 1 when value is read; a repeated key just overwrites
    // the local and sets the same bit again.
    var bit_mask0: Int = 0
    var type: String? = null
    var value: Double = 0.0
    do  {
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
          value = input.decodeDoubleElement(desc, index)
          bit_mask0 = bit_mask0 or 1.shl(1)
        }
        else -> throw UnknownFieldException(index)
      }
    } while(!readAll)
    input.endStructure(desc)
    // every field is required
    if (3 != (bit_mask0 and 3)) {
      // Example: input with only type gives mask 1, and 3 != 1, so this throws and names value as
      // missing.
      throwMissingFieldException(bit_mask0, 3, desc)
    }
    // The mask check above guarantees type was set before this assertion, and value's starting 0.0
    // is only a placeholder.
    return ActivityDataStoredApiModel(type!! , value)
  }
}
