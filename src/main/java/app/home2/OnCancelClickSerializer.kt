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
 * Reads and writes an OnCancelClick event as a structure with one element, eventsMap, at index 0.
 * The descriptor, childSerializers and both methods must all use that same index.
 */
@OptIn(markerClass = [InternalSerializationApi::class])
object OnCancelClickSerializer : GeneratedSerializer<HomeEvent.SolteBexEvent.OnCancelClick> {
  /**
   * Formats record the serial name to tell this class apart in polymorphic data, so renaming it
   * leaves output written under the old name unmatched. Passing this lets the descriptor take
   * element descriptors from childSerializers().
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(serialName = "com.bralerio.ui.home.model.HomeEvent.SolteBexEvent.OnCancelClick",generatedSerializer = this,elementsCount = 1).apply {
    this@apply.addElement(name = "eventsMap",isOptional = false)
  }

  override fun childSerializers(): Array<KSerializer<*>> =
      arrayOf<KSerializer<*>>(HomeEvent.SolteBexEvent.OnCancelClick.childSerializers[0])

  @Suppress("UNCHECKED_CAST")
  public override fun serialize(
    encoder: Encoder,
    `value`: HomeEvent.SolteBexEvent.OnCancelClick,
  ) {
    // Elements may only be written between beginStructure and endStructure on the returned
    // encoder.
    val compositeOutput = encoder.beginStructure(descriptor = descriptor)
    compositeOutput.encodeSerializableElement(descriptor = descriptor, index = 0,
        serializer = HomeEvent.SolteBexEvent.OnCancelClick.childSerializers[0] as
        KSerializer<Map<String, String>>, value =
        value.eventsMap)
    compositeOutput.endStructure(descriptor = descriptor)
  }

  @Suppress("UNCHECKED_CAST")
  public override fun deserialize(decoder: Decoder): HomeEvent.SolteBexEvent.OnCancelClick {
    val decoder: CompositeDecoder = decoder.beginStructure(descriptor = descriptor)
    // One bit per element that has been read
    var seenMask: Int = 0
    var eventsMap: Map<String, String>? = null
    var reading: Boolean = true
    while (reading)  {
      // A result of -1 means the input has no more elements. The loop runs until then, so elements
      // may arrive in any order.
      when(val index = decoder.decodeElementIndex(descriptor = descriptor)) {
        -1 -> reading = false
        0 ->   {
          seenMask = seenMask or + 1
          // previousValue hands over any map already read, which the decoder may use if eventsMap
          // appears more than once.
          eventsMap = decoder.decodeSerializableElement(descriptor = descriptor, index
              = 0, deserializer = HomeEvent.SolteBexEvent.OnCancelClick.childSerializers[0] as
              KSerializer<Map<String, String>>,
              previousValue = eventsMap)
        }
        else -> throw UnknownFieldException(index = index)
      }
    }
    decoder.endStructure(descriptor = descriptor)
    // If the input never held index 0, eventsMap is still null here and this cast throws instead
    // of building the event.
    return HomeEvent.SolteBexEvent.OnCancelClick(eventsMap = eventsMap as Map<String, String>)
  }
}
