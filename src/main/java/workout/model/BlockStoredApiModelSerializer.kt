/*
 * Maps BlockStoredApiModel to a four-element structure with the keys block_id, block_type,
 * exercises and loop_count. The exercise list goes through the ListSerializer kept at index 2 of
 * the model's companion childSerializers array. The descriptor, childSerializers(), serialize and
 * deserialize all read that entry, so each exercise is in turn handled by
 * ExerciseStoredApiModelSerializer. deserialize gathers elements in any order, tracks them in a
 * four-bit mask, and rejects input that lacks any of them.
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

public object BlockStoredApiModelSerializer : GeneratedSerializer<BlockStoredApiModel> {
  /**
   * The element names here, not the Kotlin property names, are the keys that a format such as JSON
   * writes and expects; their order fixes indices 0 to 3.
   */
  public override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.bralerio.workout_builder.data.prefs.model.BlockStoredApiModel") {
    element("block_id", Int.serializer().descriptor)
    element("block_type", String.serializer().descriptor)
    element("exercises", BlockStoredApiModel.childSerializers[2]!!.descriptor)
    element("loop_count", Int.serializer().descriptor)
  }

  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Int.serializer()
      , String.serializer() ,
      BlockStoredApiModel.childSerializers[2]!! ,
      Int.serializer())

   @Suppress("UNCHECKED_CAST")
   public override fun serialize(encoder: Encoder, `value`: BlockStoredApiModel) {
     val desc = descriptor
     val output: CompositeEncoder = encoder.beginStructure(desc)
     output.encodeIntElement(desc, 0, value.blockId)
     output.encodeStringElement(desc, 1, value.blockType)
     // The cast is unchecked, so the array entry at index 2 must stay a serializer for
     // List<ExerciseStoredApiModel>.
     output.encodeSerializableElement(desc, 2, BlockStoredApiModel.childSerializers[2] as KSerializer<List<ExerciseStoredApiModel>> , value.exercises)
     output.encodeIntElement(desc, 3, value.loopCount)
     output.endStructure(desc)
   }

   @Suppress("UNCHECKED_CAST")
   public override fun deserialize(decoder: Decoder): BlockStoredApiModel {
       val desc = descriptor
       val input: CompositeDecoder = decoder.beginStructure(desc)
       var readAll: Boolean = false
       var bit_mask0 : Int = 0
       var blockId: Int = 0
       var blockType: String? = null
       var exercises: List<ExerciseStoredApiModel>? = null
       var loopCount: Int = 0
       do  {
           val index: Int = input.decodeElementIndex(desc)
           when(index) {
               -1 -> {
                   readAll = true
               }
               0 -> {
                   blockId = input.decodeIntElement(desc, index)
                   bit_mask0 = bit_mask0 or 0x00000001
               }
               1 -> {
                   blockType = input.decodeStringElement(desc, index)
                   bit_mask0 = bit_mask0 or 0x00000002
               }
               2 -> {
                   // The list read so far, which is null on the first occurrence, is passed as the
                   // previous value that the decoding API accepts.
                   exercises = input.decodeSerializableElement(desc, index,
                       BlockStoredApiModel.childSerializers[2] as KSerializer<List<ExerciseStoredApiModel>>, exercises)
                   bit_mask0 = bit_mask0 or 0x00000004
               }
               3 -> {
                   loopCount = input.decodeIntElement(desc, index)
                   bit_mask0 = bit_mask0 or 0x00000008
               }
               else -> throw UnknownFieldException(index)
           }
       } while(!readAll)

       input.endStructure(desc)
       // every field is required
       if (15 != (bit_mask0 and 0xf)) {
           // Bits 0x1, 0x2, 0x4 and 0x8 map to indices 0 to 3; for example, a missing loop_count
           // leaves mask 7, and 7 != 15 throws.
           throwMissingFieldException(bit_mask0, 15, desc)
       }
       // blockId and loopCount start at 0 only as placeholders; the mask check guarantees that
       // both were decoded.
       return BlockStoredApiModel(blockId , blockType!! , exercises!! , loopCount)
   }
}
