/*
 * Converts Promo1ScreenArgs to and from a two-element structure. promoSource is a plain string,
 * and startDestinationPaywall uses the serializer held at index 1 of
 * Promo1ScreenArgs.childSerializers. Decoding accepts the elements in whatever order the decoder
 * reports them and passes the raw values, plus a presence mask, to the constructor.
 */
package promo

import app.paywall.model.StartDestinationPaywall
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object Promo1ScreenArgsSerializer : GeneratedSerializer<Promo1ScreenArgs> {
  /**
   * Indices 0 and 1 fixed here are the same indices used by childSerializers, serialize and
   * deserialize. The false flag marks each element as not optional.
   */
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.bralerio.ui.payment.Promo1Screen.Promo1ScreenArgs", this, 2).apply { 
          addElement("promoSource", false)
          addElement("startDestinationPaywall", false)
      }

  override fun childSerializers(): Array<KSerializer<*>> {
    val childSerializers = Promo1ScreenArgs.childSerializers
    return arrayOf(
        StringSerializer,
        childSerializers[1]
    )
  }

  override fun serialize(encoder: Encoder, `value`: Promo1ScreenArgs) {
    val serialDesc = descriptor
    val output = encoder.beginStructure(serialDesc)
    output.encodeStringElement(serialDesc, 0, value.promoSource)
    output.encodeSerializableElement(serialDesc, 1, Promo1ScreenArgs.childSerializers[1],
        value.startDestinationPaywall)
    output.endStructure(serialDesc)
  }

  override fun deserialize(decoder: Decoder): Promo1ScreenArgs {
    val serialDesc = descriptor
    val input = decoder.beginStructure(serialDesc)
    val childSerializers = Promo1ScreenArgs.childSerializers
    // Bit 0x1 records promoSource and bit 0x2 records startDestinationPaywall. For example, input
    // holding only promoSource ends with seenFields equal to 1.
    var seenFields = 0
    var promoSource: String? = null
    var startDestinationPaywall: StartDestinationPaywall? = null
    var inputDone = false
    while(!inputDone) {
      when (val index = input.decodeElementIndex(serialDesc)) {
        CompositeDecoder.DECODE_DONE -> inputDone = true
        0 -> {
          promoSource = input.decodeStringElement(serialDesc, 0)
          seenFields = seenFields or 0x00000001
        }
        1 -> {
          // The value decoded so far goes in as previousValue, which matters only if the decoder
          // reports index 1 more than once.
          startDestinationPaywall = input.decodeSerializableElement(serialDesc, 1, childSerializers[1], startDestinationPaywall)
          seenFields = seenFields or 0x00000002
        }
        else -> throw UnknownFieldException(index)
      }
    }
    input.endStructure(serialDesc)
    return Promo1ScreenArgs(seenFields,promoSource,startDestinationPaywall)
  }
}
