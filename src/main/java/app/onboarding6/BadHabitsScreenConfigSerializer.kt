/*
 * Converts BadHabitsScreenConfig to and from a structure of three required elements: title, layout
 * and withCheckbox. The two enums go through the enum serializers at positions 0 and 1 of
 * BadHabitsScreenConfig.childSerializers. The Boolean at index 2 uses the encoder's and decoder's
 * Boolean element calls, because that array slot is null. Decoding records each element in a bit
 * mask and builds the object only when all three bits are set.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION_ERROR")
@file:OptIn(InternalSerializationApi::class)

package app.onboarding6

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

public object BadHabitsScreenConfigSerializer : GeneratedSerializer<BadHabitsScreenConfig> {
  public override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.bralerio.onboarding.domain.model.screen_config.BadHabitsScreenConfig", this, 3).apply {
    addElement("title", false)
    addElement("layout", false)
    addElement("withCheckbox", false)
  }

  /**
   * Position 2 is filled with Boolean.serializer() here because the companion array holds null
   * there; the !! on positions 0 and 1 throws if those slots are ever null.
   */
  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(BadHabitsScreenConfig.childSerializers.get(0)!!, BadHabitsScreenConfig.childSerializers.get(1)!!, Boolean.serializer())

  @Suppress("UNCHECKED_CAST")
  public override fun serialize(encoder: Encoder, `value`: BadHabitsScreenConfig) {
    val desc = this.descriptor
    val output = encoder.beginStructure(desc)
    output.encodeSerializableElement(desc, 0, BadHabitsScreenConfig.childSerializers.get(0) as KSerializer<BadHabitsScreenConfig.Title>, `value`.title)
    output.encodeSerializableElement(desc, 1, BadHabitsScreenConfig.childSerializers.get(1) as KSerializer<BadHabitsScreenConfig.Layout>, `value`.layout)
    // Written as a primitive, so no serializer is looked up for index 2.
    output.encodeBooleanElement(desc, 2, `value`.withCheckbox)
    output.endStructure(desc)
  }

  public override fun deserialize(decoder: Decoder): BadHabitsScreenConfig {
    val desc = descriptor
    val input = decoder.beginStructure(desc)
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
          fields.set(0, input.decodeSerializableElement(desc, 0, BadHabitsScreenConfig.childSerializers.get(0)!!, fields.get(0)))
          seen = seen or 1
        }
        1 -> {
          fields.set(1, input.decodeSerializableElement(desc, 1, BadHabitsScreenConfig.childSerializers.get(1)!!, fields.get(1)))
          seen = seen or 2
        }
        2 -> {
          // The result is boxed into the untyped array and cast back to Boolean when the object is
          // built.
          fields.set(2, input.decodeBooleanElement(desc, 2))
          seen = seen or 4
        }
        else -> throw UnknownFieldException(index)
      }
    }
    input.endStructure(desc)
    // Example: a structure holding only layout and withCheckbox gives seen = 2 or 4 = 6; 6 and 7
    // is 6, so the call reports title as missing.
    if ((seen and 7) != 7) {
      throwMissingFieldException(seen, 7, desc)
    }
    return BadHabitsScreenConfig(fields.get(0) as BadHabitsScreenConfig.Title, fields.get(1) as BadHabitsScreenConfig.Layout, fields.get(2) as Boolean)
  }
}
