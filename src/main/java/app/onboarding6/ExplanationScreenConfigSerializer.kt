/*
 * Converts ExplanationScreenConfig to and from any kotlinx.serialization format as a structure of
 * four enum elements. serialize writes button, subtitle, title and textBlock in index order 0 to 3
 * using the companion's serializers array. deserialize accepts indices in whatever order the
 * decoder reports them, keeps a bit mask of which arrived, and hands mask and values to the
 * config's checking constructor. The descriptor and that array must list the same elements in the
 * same order.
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
public object ExplanationScreenConfigSerializer : GeneratedSerializer<ExplanationScreenConfig> {
  /**
   * Serial name, owning serializer and element count 4; each false passed to addElement marks that
   * element as not optional.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
      "com.bralerio.onboarding.domain.model.screen_config.ExplanationScreenConfig", this,
      4).apply {
    addElement("button", false)
    addElement("subtitle", false)
    addElement("title", false)
    addElement("textBlock", false)
  }

  /**
   * Returns the same four serializers as the companion array, placed in a new array so callers get
   * their own array object.
   */
  override fun childSerializers(): Array<KSerializer<*>> {
    val b = ExplanationScreenConfig.serializers
    return arrayOf<KSerializer<*>>(b[0], b[1], b[2], b[3])
  }

  @Suppress("UNCHECKED_CAST")
  override fun serialize(encoder: Encoder, `value`: ExplanationScreenConfig) {
    val d: SerialDescriptor = descriptor
    val composite: CompositeEncoder = encoder.beginStructure(d)
    val b = ExplanationScreenConfig.serializers
    // The casts are unchecked because the array holds KSerializer<*>; index i must hold the
    // serializer for element i's type or encoding fails at runtime.
    composite.encodeSerializableElement(d, 0,
        b[0] as KSerializer<ExplanationScreenConfig.Button>, value.button)
    composite.encodeSerializableElement(d, 1,
        b[1] as KSerializer<ExplanationScreenConfig.Subtitle>, value.subtitle)
    composite.encodeSerializableElement(d, 2,
        b[2] as KSerializer<ExplanationScreenConfig.Title>, value.title)
    composite.encodeSerializableElement(d, 3,
        b[3] as KSerializer<ExplanationScreenConfig.TextBlock>, value.textBlock)
    composite.endStructure(d)
  }

  override fun deserialize(decoder: Decoder): ExplanationScreenConfig {
    // One bit per decoded element, checked by the receiving constructor.
    var seen = 0
    val descriptor: SerialDescriptor = descriptor
    val composite: CompositeDecoder = decoder.beginStructure(descriptor)
    val b = ExplanationScreenConfig.serializers
    var idx: Int
    var button: ExplanationScreenConfig.Button? = null
    var subtitle: ExplanationScreenConfig.Subtitle? = null
    var title: ExplanationScreenConfig.Title? = null
    var textBlock: ExplanationScreenConfig.TextBlock? = null
    var done = false
    while (!done) {
      // Formats may report indices in any order or repeat one; a repeat passes the earlier value
      // as the previous value and overwrites it.
      idx = composite.decodeElementIndex(descriptor)
      // DECODE_DONE ends the loop; any index other than 0 to 3 throws UnknownFieldException.
      if(idx == CompositeDecoder.DECODE_DONE) { done = true }
      else when(idx) {
        0 -> {
          // Sets bit 1; the later cases set 2, 4 and 8, so reading all four elements yields 15.
          button = composite.decodeSerializableElement(descriptor, 0,
              b[0], button) as ExplanationScreenConfig.Button?
          seen = seen or 1
        }
        1 -> {
          subtitle = composite.decodeSerializableElement(descriptor, 1,
              b[1], subtitle) as ExplanationScreenConfig.Subtitle?
          seen = seen or 2
        }
        2 -> {
          title = composite.decodeSerializableElement(descriptor, 2,
              b[2], title) as ExplanationScreenConfig.Title?
          seen = seen or 4
        }
        3 -> {
          textBlock = composite.decodeSerializableElement(descriptor, 3,
              b[3], textBlock) as ExplanationScreenConfig.TextBlock?
          seen = seen or 8
        }
        else -> throw UnknownFieldException(idx)
      }
    }
    composite.endStructure(descriptor)
    // The marker argument is null because the constructor never reads it; a missing element is
    // reported there, not in this loop.
    return ExplanationScreenConfig(seen, button, subtitle, title, textBlock, null)
  }
}
