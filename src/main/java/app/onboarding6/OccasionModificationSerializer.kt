/*
 * Encodes and decodes OccasionModification as a structure with one required element, title. Its
 * enum serializer is taken from OccasionModification.childSerializers[0]. serialize writes title
 * and ends the structure. deserialize loops over reported indices, stores title, and marks bit 0.
 * After DECODE_DONE it fails unless bit 0 is set, then builds the object.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "DEPRECATION_ERROR")

package app.onboarding6

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

object OccasionModificationSerializer :
  GeneratedSerializer<OccasionModification> {
  public override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
    serialName =
        "com.bralerio.onboarding.domain.model.screen_config.OccasionModification", generatedSerializer =
        OccasionModificationSerializer, elementsCount = 1
  ).apply {
    // title is non-optional, so input without it fails in deserialize.
    addElement(name = "title", isOptional = false)
  }

  /**
   * Reuses entry 0 of the companion array, the same serializer used when encoding and decoding.
   */
  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(OccasionModification.childSerializers[0])

  public override fun serialize(encoder: Encoder, `value`: OccasionModification) {
    val compositeOutput = encoder.beginStructure(descriptor = descriptor)
    // The unchecked cast relies on entry 0 being the Title enum serializer. Moving that entry
    // would break it.
    compositeOutput.encodeSerializableElement(descriptor = descriptor, index = 0,
        serializer = OccasionModification.childSerializers[0] as KSerializer<OccasionModification.Title>,
        value = `value`.title)
    compositeOutput.endStructure(descriptor = descriptor)
  }

  public override fun deserialize(decoder: Decoder): OccasionModification {
    var tmpTitle0: OccasionModification.Title? = null
    var bitMask0 = 0
    val compositeDecoder = decoder.beginStructure(descriptor = descriptor)
    val childSerializers = OccasionModification.childSerializers
    var loop = true
    while (loop) {
      val index = compositeDecoder.decodeElementIndex(descriptor = descriptor)
      when (index) {
        0 -> {
          // A repeated title element is decoded again with the prior value passed in, and the
          // result replaces it.
          tmpTitle0 = compositeDecoder.decodeSerializableElement(descriptor = descriptor, index =
              0, deserializer = childSerializers[0] as KSerializer<OccasionModification.Title>,
              previousValue = tmpTitle0)
          bitMask0 = bitMask0 or 1
        }
        // DECODE_DONE stops the loop. Any other index besides 0 throws UnknownFieldException.
        DECODE_DONE -> loop = false
        else -> throw UnknownFieldException(index)
      }
    }
    compositeDecoder.endStructure(descriptor = descriptor)
    // Checks bit 0 against the mask 0b1. For example, an empty structure leaves bitMask0 at 0, and
    // throwMissingFieldException names title.
    if (0b1 != (bitMask0 and 0b1)) throwMissingFieldException(bitMask0, 0b1, descriptor)
    // Reaching this line means title was decoded, so the !! only narrows the type.
    return OccasionModification(title = tmpTitle0!!)
  }
}
