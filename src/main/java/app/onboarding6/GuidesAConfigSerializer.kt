/*
 * Encodes and decodes GuidesAConfig as a structure with one element, modification, using the
 * Modification enum serializer from the companion array. deserialize reads element indices until
 * DECODE_DONE. It then builds the config through its checking constructor, which turns an absent
 * element into a missing-field error.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION_ERROR")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.onboarding6

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
public object GuidesAConfigSerializer : GeneratedSerializer<GuidesAConfig> {
  /**
   * The element is marked not optional; the count 1 must match the single addElement call.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
      "com.bralerio.onboarding.domain.model.screen_config.GuidesAConfig", this, 1).apply {
    addElement("modification", false)
  }

  override fun childSerializers(): Array<KSerializer<*>> {
    val b = GuidesAConfig.serializers
    return arrayOf<KSerializer<*>>(b[0])
  }

  @Suppress("UNCHECKED_CAST")
  override fun serialize(encoder: Encoder, `value`: GuidesAConfig) {
    val d: SerialDescriptor = descriptor
    val composite: CompositeEncoder = encoder.beginStructure(d)
    val b = GuidesAConfig.serializers
    // The unchecked cast relies on index 0 of the companion array being the Modification
    // serializer.
    composite.encodeSerializableElement(d, 0,
        b[0] as KSerializer<GuidesAConfig.Modification>, value.modification)
    composite.endStructure(d)
  }

  override fun deserialize(decoder: Decoder): GuidesAConfig {
    var seen = 0
    val descriptor: SerialDescriptor = descriptor
    val composite: CompositeDecoder = decoder.beginStructure(descriptor)
    val b = GuidesAConfig.serializers
    var idx: Int
    var modification: GuidesAConfig.Modification? = null
    var done = false
    while (!done) {
      idx = composite.decodeElementIndex(descriptor)
      if(idx == CompositeDecoder.DECODE_DONE) { done = true }
      else when(idx) {
        0 -> {
          // Assigning 1 instead of or-ing is enough with only one element; a repeated index just
          // sets it again.
          modification = composite.decodeSerializableElement(descriptor, 0,
              b[0], modification) as GuidesAConfig.Modification?
          seen = 1
        }
        else -> throw UnknownFieldException(idx)
      }
    }
    composite.endStructure(descriptor)
    // If the decoder reported no element, seen is still 0 and modification null, so the
    // constructor throws.
    return GuidesAConfig(seen, modification, null)
  }
}
