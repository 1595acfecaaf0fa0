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
 * Converts an OnExploreSeriesClick event to and from a one-element structure. Its only element,
 * eventsMap at index 0, is handled by the map serializer from the event class's childSerializers
 * array.
 */
@OptIn(markerClass = [InternalSerializationApi::class])
object OnExploreSeriesClickSerializer : GeneratedSerializer<HomeEvent.SolteBexEvent.OnExploreSeriesClick>
    {
  /**
   * elementsCount of 1 must match the single addElement call below. Otherwise the descriptor's
   * element indices stop lining up with the ones that serialize and deserialize use.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(serialName =
      "com.bralerio.ui.home.model.HomeEvent.SolteBexEvent.OnExploreSeriesClick", generatedSerializer =
      this,elementsCount = 1).apply {
    this@apply.addElement(name = "eventsMap",isOptional = false)
  }

  /**
   * Returns the same serializer that serialize and deserialize cast at index 0, so the descriptor
   * and the methods describe eventsMap alike.
   */
  override fun childSerializers(): Array<KSerializer<*>> =
      arrayOf<KSerializer<*>>(HomeEvent.SolteBexEvent.OnExploreSeriesClick.childSerializers[0])

  @Suppress("UNCHECKED_CAST")
  public override fun serialize(
    encoder: Encoder,
    `value`: HomeEvent.SolteBexEvent.OnExploreSeriesClick,
  ) {
    val compositeOutput = encoder.beginStructure(descriptor = descriptor)
    compositeOutput.encodeSerializableElement(descriptor = descriptor, index = 0,
        serializer = HomeEvent.SolteBexEvent.OnExploreSeriesClick.childSerializers[0] as
        KSerializer<Map<String, String>>,
        value = value.eventsMap)
    compositeOutput.endStructure(descriptor = descriptor)
  }

  @Suppress("UNCHECKED_CAST")
  public override fun deserialize(decoder: Decoder):
      HomeEvent.SolteBexEvent.OnExploreSeriesClick {
    // This local shadows the decoder parameter, so every read below goes through the composite
    // decoder opened for this structure. endStructure must be called on it once the loop ends.
    val decoder: CompositeDecoder = decoder.beginStructure(descriptor = descriptor)
    // One bit per element that has been read
    var seenMask: Int = 0
    var eventsMap: Map<String, String>? = null
    var reading: Boolean = true
    while (reading)  {
      when(val index = decoder.decodeElementIndex(descriptor = descriptor)) {
        -1 -> reading = false
        0 ->   {
          // Index 0 sets bit value 1, so once eventsMap has been read seenMask is 1.
          seenMask = seenMask or + 1
          eventsMap = decoder.decodeSerializableElement(descriptor = descriptor, index
              = 0, deserializer =
              HomeEvent.SolteBexEvent.OnExploreSeriesClick.childSerializers[0] as
              KSerializer<Map<String, String>>, previousValue
              = eventsMap)
        }
        else -> throw UnknownFieldException(index = index)
      }
    }
    decoder.endStructure(descriptor = descriptor)
    // Builds the event from the last decoded map. If the element was missing, eventsMap is still
    // null and the cast throws.
    return HomeEvent.SolteBexEvent.OnExploreSeriesClick(eventsMap = eventsMap as Map<String, String>)
  }
}
