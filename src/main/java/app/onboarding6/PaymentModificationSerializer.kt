/*
 * Encodes and decodes PaymentModification as a structure with one required element, navBarStyle.
 * Its serializer is taken from PaymentModification.childSerializers[0]. serialize writes that
 * element and closes the structure. deserialize reads reported indices until DECODE_DONE, records
 * in bit 0 whether navBarStyle arrived, and throws if it did not. LegacyScreenConfigSerializer
 * uses this object for its required index 8.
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

object PaymentModificationSerializer :
  GeneratedSerializer<PaymentModification> {
  public override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
    serialName =
        "com.bralerio.onboarding.domain.model.screen_config.PaymentModification", generatedSerializer =
        PaymentModificationSerializer, elementsCount = 1
  ).apply {
    // navBarStyle is non-optional, so its absence fails decoding.
    addElement(name = "navBarStyle", isOptional = false)
  }

  /**
   * Returns the same companion entry that serialize and deserialize cast and use, which keeps the
   * three aligned.
   */
  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(PaymentModification.childSerializers[0])

  public override fun serialize(encoder: Encoder, `value`: PaymentModification) {
    val compositeOutput = encoder.beginStructure(descriptor = descriptor)
    // The unchecked cast relies on entry 0 serializing PaymentNavBarStyle.
    compositeOutput.encodeSerializableElement(descriptor = descriptor, index = 0,
        serializer = PaymentModification.childSerializers[0] as KSerializer<PaymentNavBarStyle>,
        value = `value`.navBarStyle)
    compositeOutput.endStructure(descriptor = descriptor)
  }

  public override fun deserialize(decoder: Decoder): PaymentModification {
    var tmpNavBarStyle0: PaymentNavBarStyle? = null
    var bitMask0 = 0
    val compositeDecoder = decoder.beginStructure(descriptor = descriptor)
    val childSerializers = PaymentModification.childSerializers
    var loop = true
    while (loop) {
      val index = compositeDecoder.decodeElementIndex(descriptor = descriptor)
      when (index) {
        0 -> {
          tmpNavBarStyle0 = compositeDecoder.decodeSerializableElement(descriptor = descriptor,
              index = 0, deserializer = childSerializers[0] as KSerializer<PaymentNavBarStyle>,
              previousValue = tmpNavBarStyle0)
          bitMask0 = bitMask0 or 1
        }
        // The loop ends only on DECODE_DONE. Any index besides 0 throws UnknownFieldException.
        DECODE_DONE -> loop = false
        else -> throw UnknownFieldException(index)
      }
    }
    compositeDecoder.endStructure(descriptor = descriptor)
    // If bit 0 is clear, navBarStyle was never read. For example, an empty structure gives
    // bitMask0 equal to 0, and throwMissingFieldException reports the missing name.
    if (0b1 != (bitMask0 and 0b1)) throwMissingFieldException(bitMask0, 0b1, descriptor)
    // The check above guarantees tmpNavBarStyle0 was assigned, so the !! only converts the local's
    // nullable type.
    return PaymentModification(navBarStyle = tmpNavBarStyle0!!)
  }
}
