/*
 * Converts ActualBodyTypeScreenConfig to and from any kotlinx.serialization format as a structure
 * of three required enum elements: clothes at index 0, options at 1 and title at 2. Both
 * directions take the element serializers from ActualBodyTypeScreenConfig.childSerializers by
 * index, so that array and the descriptor's element order must stay aligned. Decoding collects
 * values in an untyped array and a bit mask, and builds the object only when every bit is set.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION_ERROR")
@file:OptIn(InternalSerializationApi::class)

package app.onboarding6

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

public object ActualBodyTypeScreenConfigSerializer : GeneratedSerializer<ActualBodyTypeScreenConfig> {
  /**
   * Each addElement call passes false for optional, so a format must supply all three names; the
   * order of the calls fixes the indexes used below.
   */
  public override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.bralerio.onboarding.domain.model.screen_config.ActualBodyTypeScreenConfig", this, 3).apply {
    addElement("clothes", false)
    addElement("options", false)
    addElement("title", false)
  }

  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(ActualBodyTypeScreenConfig.childSerializers.get(0), ActualBodyTypeScreenConfig.childSerializers.get(1), ActualBodyTypeScreenConfig.childSerializers.get(2))

  @Suppress("UNCHECKED_CAST")
  public override fun serialize(encoder: Encoder, `value`: ActualBodyTypeScreenConfig) {
    val desc = this.descriptor
    val output = encoder.beginStructure(desc)
    // The casts are unchecked and hold only while each array slot keeps the enum serializer for
    // that position.
    output.encodeSerializableElement(desc, 0, ActualBodyTypeScreenConfig.childSerializers.get(0) as KSerializer<BodyTypeScreenConfig.Clothes>, `value`.clothes)
    output.encodeSerializableElement(desc, 1, ActualBodyTypeScreenConfig.childSerializers.get(1) as KSerializer<BodyTypeScreenConfig.Options>, `value`.options)
    output.encodeSerializableElement(desc, 2, ActualBodyTypeScreenConfig.childSerializers.get(2) as KSerializer<ActualBodyTypeScreenConfig.Title>, `value`.title)
    output.endStructure(desc)
  }

  public override fun deserialize(decoder: Decoder): ActualBodyTypeScreenConfig {
    val desc = descriptor
    val input = decoder.beginStructure(desc)
    // Slots stay null until their element is read; whether an element was read is tracked by the
    // mask, not by checking the array.
    var fields = kotlin.arrayOfNulls<Any>(3)
    // Bit mask of the elements read so far
    var seen = 0
    var k = 1
    LOOP@ while(k != 0) {
      val index = input.decodeElementIndex(desc)
      when(index) {
        CompositeDecoder.DECODE_DONE -> {
          k = 0
          break@LOOP
        }
        0 -> {
          // A repeated clothes element is decoded again and overwrites the slot, so the later
          // value replaces the earlier one.
          fields.set(0, input.decodeSerializableElement(desc, 0, ActualBodyTypeScreenConfig.childSerializers.get(0), fields.get(0)))
          seen = seen or 1
        }
        1 -> {
          fields.set(1, input.decodeSerializableElement(desc, 1, ActualBodyTypeScreenConfig.childSerializers.get(1), fields.get(1)))
          seen = seen or 2
        }
        2 -> {
          fields.set(2, input.decodeSerializableElement(desc, 2, ActualBodyTypeScreenConfig.childSerializers.get(2), fields.get(2)))
          seen = seen or 4
        }
        else -> throw UnknownFieldException(index)
      }
    }
    input.endStructure(desc)
    // Example: if the input has clothes and title but no options, seen is 1 or 4 = 5, and 5 and 7
    // is 5, not 7, so the missing-field error is raised for options.
    if ((seen and 7) != 7) {
      throwMissingFieldException(seen, 7, desc)
    }
    return ActualBodyTypeScreenConfig(fields.get(0) as BodyTypeScreenConfig.Clothes, fields.get(1) as BodyTypeScreenConfig.Options, fields.get(2) as ActualBodyTypeScreenConfig.Title)
  }
}
