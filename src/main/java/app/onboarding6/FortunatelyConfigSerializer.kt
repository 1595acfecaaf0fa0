/*
 * Encodes and decodes FortunatelyConfig as a two-element structure. serialize writes imageType,
 * then titlePosition, with the enum serializers from FortunatelyConfig's companion. deserialize
 * loops over the indices the decoder reports until DECODE_DONE, setting bit 1 or 2 as each element
 * arrives. It leaves the missing-field check to the config's secondary constructor.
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
public object FortunatelyConfigSerializer : GeneratedSerializer<FortunatelyConfig> {
  /**
   * Both elements are added as not optional, in the same order as the companion array.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
      "com.bralerio.onboarding.domain.model.screen_config.FortunatelyConfig", this, 2).apply {
    addElement("imageType", false)
    addElement("titlePosition", false)
  }

  override fun childSerializers(): Array<KSerializer<*>> {
    val b = FortunatelyConfig.serializers
    return arrayOf<KSerializer<*>>(b[0], b[1])
  }

  @Suppress("UNCHECKED_CAST")
  override fun serialize(encoder: Encoder, `value`: FortunatelyConfig) {
    val d: SerialDescriptor = descriptor
    val composite: CompositeEncoder = encoder.beginStructure(d)
    val b = FortunatelyConfig.serializers
    // Element index 0 or 1 selects both the descriptor slot and the serializer at the same array
    // position.
    composite.encodeSerializableElement(d, 0,
        b[0] as KSerializer<FortunatelyConfig.ImageType>, value.imageType)
    composite.encodeSerializableElement(d, 1,
        b[1] as KSerializer<FortunatelyConfig.TitlePosition>, value.titlePosition)
    composite.endStructure(d)
  }

  override fun deserialize(decoder: Decoder): FortunatelyConfig {
    // One bit per decoded element, checked by the receiving constructor.
    var seen = 0
    val descriptor: SerialDescriptor = descriptor
    val composite: CompositeDecoder = decoder.beginStructure(descriptor)
    val b = FortunatelyConfig.serializers
    var idx: Int
    var imageType: FortunatelyConfig.ImageType? = null
    var titlePosition: FortunatelyConfig.TitlePosition? = null
    var done = false
    while (!done) {
      // An index above 1 throws UnknownFieldException; a repeated index overwrites the earlier
      // value.
      idx = composite.decodeElementIndex(descriptor)
      if(idx == CompositeDecoder.DECODE_DONE) { done = true }
      else when(idx) {
        0 -> {
          imageType = composite.decodeSerializableElement(descriptor, 0,
              b[0], imageType) as FortunatelyConfig.ImageType?
          seen = seen or 1
        }
        1 -> {
          titlePosition = composite.decodeSerializableElement(descriptor, 1,
              b[1], titlePosition) as FortunatelyConfig.TitlePosition?
          seen = seen or 2
        }
        else -> throw UnknownFieldException(idx)
      }
    }
    composite.endStructure(descriptor)
    // With both elements read seen is 3; any smaller mask makes the constructor throw with this
    // descriptor.
    return FortunatelyConfig(seen, imageType, titlePosition, null)
  }
}
