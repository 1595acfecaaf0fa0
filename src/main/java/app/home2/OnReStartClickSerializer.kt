// PluginGeneratedSerialDescriptor is not public API of kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.home2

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

/**
 * Serializes an OnReStartClick event as three elements in a fixed index order: dayNumber as an Int
 * at 0, workoutId as a Long at 1, and eventsMap at 2 through the event class's own serializer
 * entry. The descriptor, childSerializers and both methods share these indices.
 */
@OptIn(markerClass = [InternalSerializationApi::class])
object OnReStartClickSerializer : GeneratedSerializer<HomeEvent.SolteBexEvent.OnReStartClick> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(serialName =
      "com.bralerio.ui.home.model.HomeEvent.SolteBexEvent.OnReStartClick", generatedSerializer =
      this,elementsCount = 3).apply {
    this@apply.addElement(name = "dayNumber",isOptional = false)
    this@apply.addElement(name = "workoutId",isOptional = false)
    this@apply.addElement(name = "eventsMap",isOptional = false)
  }

  /**
   * The built-in Int and Long serializers cover the primitive elements. Only index 2 comes from
   * the event class's childSerializers, which matches the cast in serialize and deserialize.
   */
  override fun childSerializers(): Array<KSerializer<*>> =
      arrayOf<KSerializer<*>>(Int.serializer(), Long.serializer(),
        HomeEvent.SolteBexEvent.OnReStartClick.childSerializers[2])

  @Suppress("UNCHECKED_CAST")
  public override fun serialize(
    encoder: Encoder,
    `value`: HomeEvent.SolteBexEvent.OnReStartClick,
  ) {
    val compositeOutput = encoder.beginStructure(descriptor = descriptor)
    // Primitive elements are written directly with encodeIntElement and encodeLongElement rather
    // than through a serializer.
    compositeOutput.encodeIntElement(descriptor = descriptor, index = 0, value =
        value.dayNumber)
    compositeOutput.encodeLongElement(descriptor = descriptor, index = 1, value =
        value.workoutId)
    compositeOutput.encodeSerializableElement(descriptor = descriptor, index = 2,
        serializer = HomeEvent.SolteBexEvent.OnReStartClick.childSerializers[2] as
        KSerializer<Map<String, String>>, value =
        value.eventsMap)
    compositeOutput.endStructure(descriptor = descriptor)
  }

  @Suppress("UNCHECKED_CAST")
  public override fun deserialize(decoder: Decoder):
      HomeEvent.SolteBexEvent.OnReStartClick {
    val decoder: CompositeDecoder = decoder.beginStructure(descriptor = descriptor)
    // One bit per element that has been read
    var seenMask: Int = 0
    // dayNumber and workoutId start at 0, so if the input lacks either one, the event is built
    // with 0 for it instead of failing. Only a missing eventsMap makes the final cast throw.
    var dayNumber: Int = 0
    var workoutId: Long = 0
    var eventsMap: Map<String, String>? = null
    var reading: Boolean = true
    while (reading)  {
      when(val index = decoder.decodeElementIndex(descriptor = descriptor)) {
        -1 -> reading = false
        0 ->   {
          dayNumber = decoder.decodeIntElement(descriptor = descriptor, index = 0)
          // Each index sets its own bit: 1 for dayNumber, 2 for workoutId and 4 for eventsMap.
          // Reading all three, in any order, yields 7.
          seenMask = seenMask or + 1
        }
        1 ->   {
          workoutId = decoder.decodeLongElement(descriptor = descriptor, index = 1)
          seenMask = seenMask or + 2
        }
        2 ->   {
          // The eventsMap bit is set before decoding, while the two primitives set their bits
          // after decoding.
          seenMask = seenMask or + 4
          eventsMap = decoder.decodeSerializableElement(descriptor = descriptor, index
              = 2, deserializer =
              HomeEvent.SolteBexEvent.OnReStartClick.childSerializers[2] as
              KSerializer<Map<String, String>>, previousValue =
              eventsMap)
        }
        else -> throw UnknownFieldException(index = index)
      }
    }
    decoder.endStructure(descriptor = descriptor)
    return HomeEvent.SolteBexEvent.OnReStartClick(dayNumber = dayNumber, workoutId = workoutId, eventsMap = eventsMap as
        Map<String, String>)
  }
}
