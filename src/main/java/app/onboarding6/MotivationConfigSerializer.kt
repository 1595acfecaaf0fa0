/*
 * Encodes and decodes MotivationConfig as a structure with a single required element, options. Its
 * serializer is taken from MotivationConfig.childSerializers[0] in every method here. serialize
 * writes that one element and closes the structure. deserialize reads elements until the decoder
 * reports DECODE_DONE, tracks in one bit whether options was seen, and fails if it was not.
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

object MotivationConfigSerializer :
  GeneratedSerializer<MotivationConfig> {
  public override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
    serialName =
        "com.bralerio.onboarding.domain.model.screen_config.MotivationConfig", generatedSerializer =
        MotivationConfigSerializer, elementsCount = 1
  ).apply {
    addElement(name = "options", isOptional = false)
  }

  /**
   * Exposes the same array entry that serialize and deserialize use, so descriptor element 0 and
   * this array stay aligned.
   */
  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(MotivationConfig.childSerializers[0])

  public override fun serialize(encoder: Encoder, `value`: MotivationConfig) {
    val compositeOutput = encoder.beginStructure(descriptor = descriptor)
    // The unchecked cast relies on entry 0 being a serializer for
    // MotivationConfig.MotivationOption.
    compositeOutput.encodeSerializableElement(descriptor = descriptor, index = 0,
        serializer = MotivationConfig.childSerializers[0] as KSerializer<MotivationConfig.MotivationOption>,
        value = `value`.options)
    compositeOutput.endStructure(descriptor = descriptor)
  }

  public override fun deserialize(decoder: Decoder): MotivationConfig {
    var tmpOptions0: MotivationConfig.MotivationOption? = null
    var bitMask0 = 0
    val compositeDecoder = decoder.beginStructure(descriptor = descriptor)
    val childSerializers = MotivationConfig.childSerializers
    var loop = true
    while (loop) {
      val index = compositeDecoder.decodeElementIndex(descriptor = descriptor)
      when (index) {
        0 -> {
          // A repeated options element is decoded again with the earlier value as previousValue,
          // and the result replaces it.
          tmpOptions0 = compositeDecoder.decodeSerializableElement(descriptor = descriptor, index =
              0, deserializer = childSerializers[0] as KSerializer<MotivationConfig.MotivationOption>,
              previousValue = tmpOptions0)
          bitMask0 = bitMask0 or 1
        }
        // Any index other than 0 throws UnknownFieldException instead of being skipped.
        DECODE_DONE -> loop = false
        else -> throw UnknownFieldException(index)
      }
    }
    compositeDecoder.endStructure(descriptor = descriptor)
    // If bit 0 is unset, options never appeared, for example in an empty structure, and
    // throwMissingFieldException reports it.
    if (0b1 != (bitMask0 and 0b1)) throwMissingFieldException(bitMask0, 0b1, descriptor)
    // Once the check has passed, tmpOptions0 was assigned, so the !! only narrows its type.
    return MotivationConfig(options = tmpOptions0!!)
  }
}
