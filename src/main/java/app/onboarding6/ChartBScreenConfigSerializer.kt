/*
 * Converts ChartBScreenConfig to and from a structure with one required element, modification, at
 * index 0, using the enum serializer from ChartBScreenConfig.childSerializers. Decoding loops over
 * the element indexes reported by the decoder until it signals the end. It then checks that bit 1
 * of the mask was set before building the object.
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

public object ChartBScreenConfigSerializer : GeneratedSerializer<ChartBScreenConfig> {
  /**
   * The element count 1 must match the single addElement call and the one slot in the field array.
   */
  public override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.bralerio.onboarding.domain.model.screen_config.ChartBScreenConfig", this, 1).apply {
    addElement("modification", false)
  }

  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(ChartBScreenConfig.childSerializers.get(0))

  @Suppress("UNCHECKED_CAST")
  public override fun serialize(encoder: Encoder, `value`: ChartBScreenConfig) {
    val desc = this.descriptor
    val output = encoder.beginStructure(desc)
    output.encodeSerializableElement(desc, 0, ChartBScreenConfig.childSerializers.get(0) as KSerializer<ChartBScreenConfig.Modification>, `value`.modification)
    output.endStructure(desc)
  }

  public override fun deserialize(decoder: Decoder): ChartBScreenConfig {
    val desc = descriptor
    val input = decoder.beginStructure(desc)
    val childSerializers = ChartBScreenConfig.childSerializers
    var fields = kotlin.arrayOfNulls<Any>(1)
    // Bit mask of the elements read so far
    var seen = 0
    var k = 1
    LOOP@ while(k != 0) {
      // Any index other than 0 or the end marker throws UnknownFieldException, so a format that
      // reports extra elements by index fails decoding here.
      val index = input.decodeElementIndex(desc)
      when(index) {
        CompositeDecoder.DECODE_DONE -> {
          k = 0
          break@LOOP
        }
        0 -> {
          fields.set(0, input.decodeSerializableElement(desc, 0, childSerializers.get(0), fields.get(0)))
          seen = seen or 1
        }
        else -> throw UnknownFieldException(index)
      }
    }
    input.endStructure(desc)
    // An empty structure leaves seen at 0; 0 and 1 is 0, so the missing-field error is raised for
    // modification.
    if ((seen and 1) != 1) {
      throwMissingFieldException(seen, 1, desc)
    }
    return ChartBScreenConfig(fields.get(0) as ChartBScreenConfig.Modification)
  }
}
