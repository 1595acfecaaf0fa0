/*
 * Converts WellfunnelScreenConfig to and from a structure with one required string element, url,
 * at index 0. Both directions use the format's string element calls directly rather than a
 * looked-up serializer, though childSerializers() still reports String.serializer() for that
 * position. Decoding ends at the decoder's end marker and fails with a missing-field error if url
 * never appeared.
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

public object WellfunnelScreenConfigSerializer : GeneratedSerializer<WellfunnelScreenConfig> {
  public override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.bralerio.onboarding.domain.model.screen_config.WellfunnelScreenConfig", this, 1).apply {
    addElement("url", false)
  }

  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())

  public override fun serialize(encoder: Encoder, `value`: WellfunnelScreenConfig) {
    val desc = this.descriptor
    val output = encoder.beginStructure(desc)
    // The string is written as is; an empty url is encoded like any other value.
    output.encodeStringElement(desc, 0, `value`.url)
    output.endStructure(desc)
  }

  public override fun deserialize(decoder: Decoder): WellfunnelScreenConfig {
    val desc = descriptor
    val input = decoder.beginStructure(desc)
    var fields = kotlin.arrayOfNulls<Any>(1)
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
          // A repeated url element overwrites the slot, so the later string is kept.
          fields.set(0, input.decodeStringElement(desc, 0))
          seen = seen or 1
        }
        else -> throw UnknownFieldException(index)
      }
    }
    input.endStructure(desc)
    // With no url, seen stays 0, and 0 and 1 is 0, so the call throws.
    if ((seen and 1) != 1) {
      throwMissingFieldException(seen, 1, desc)
    }
    return WellfunnelScreenConfig(fields.get(0) as String)
  }
}
