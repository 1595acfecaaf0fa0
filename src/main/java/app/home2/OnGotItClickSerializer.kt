// PluginGeneratedSerialDescriptor is not public API of kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.home2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Encodes and decodes OnGotItClick as a structure holding only eventsMap at index 0. It writes the
 * map between beginStructure and endStructure and reads it back in a loop over decoded indices.
 */
@OptIn(markerClass = [InternalSerializationApi::class])
object OnGotItClickSerializer : GeneratedSerializer<HomeEvent.SolteBexEvent.OnGotItClick> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(serialName = "com.bralerio.ui.home.model.HomeEvent.SolteBexEvent.OnGotItClick",generatedSerializer = this,elementsCount = 1).apply {
    // Formats such as JSON use the name given here as the key for this element, so renaming it
    // changes the encoded output.
    this@apply.addElement(name = "eventsMap",isOptional = false)
  }

  override fun childSerializers(): Array<KSerializer<*>> =
      arrayOf<KSerializer<*>>(HomeEvent.SolteBexEvent.OnGotItClick.childSerializers[0])

  @Suppress("UNCHECKED_CAST")
  public override fun serialize(
    encoder: Encoder,
    `value`: HomeEvent.SolteBexEvent.OnGotItClick,
  ) {
    val compositeOutput = encoder.beginStructure(descriptor = descriptor)
    // The entry is cast to KSerializer<Map<String, String>> so it can take value.eventsMap. The
    // suppression on serialize covers this unchecked cast.
    compositeOutput.encodeSerializableElement(descriptor = descriptor, index = 0,
        serializer = HomeEvent.SolteBexEvent.OnGotItClick.childSerializers[0] as
        KSerializer<Map<String, String>>, value =
        value.eventsMap)
    compositeOutput.endStructure(descriptor = descriptor)
  }

  @Suppress("UNCHECKED_CAST")
  public override fun deserialize(decoder: Decoder): HomeEvent.SolteBexEvent.OnGotItClick {
    val decoder: CompositeDecoder = decoder.beginStructure(descriptor = descriptor)
    // One bit per element that has been read
    var seenMask: Int = 0
    // Stays null until index 0 is read.
    var eventsMap: Map<String, String>? = null
    var reading: Boolean = true
    while (reading)  {
      // Any index other than -1 or 0 ends decoding with UnknownFieldException. A format reporting
      // an element this descriptor lacks makes the whole read fail.
      when(val index = decoder.decodeElementIndex(descriptor = descriptor)) {
        -1 -> reading = false
        0 ->   {
          seenMask = seenMask or + 1
          eventsMap = decoder.decodeSerializableElement(descriptor = descriptor, index
              = 0, deserializer = HomeEvent.SolteBexEvent.OnGotItClick.childSerializers[0] as
              KSerializer<Map<String, String>>,
              previousValue = eventsMap)
        }
        else -> throw UnknownFieldException(index = index)
      }
    }
    // Must follow the loop, so that the decoder leaves the structure in step with the earlier
    // beginStructure.
    decoder.endStructure(descriptor = descriptor)
    return HomeEvent.SolteBexEvent.OnGotItClick(eventsMap = eventsMap as Map<String, String>)
  }
}
