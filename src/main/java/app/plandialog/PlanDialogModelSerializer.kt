// PluginGeneratedSerialDescriptor is not public API of kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.plandialog

import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import app.home2.HomeEvent.SolteBexEvent
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException

/**
 * Converts PlanDialogModel to and from kotlinx.serialization formats as a structure of nine
 * elements, and reads them back in whatever order the format delivers them.
 */
object PlanDialogModelSerializer : GeneratedSerializer<PlanDialogModel> {
    override val descriptor: SerialDescriptor

    init {
        // The serial name is a fixed string unrelated to this package. Element indices 0 to 8
        // follow the order of the addElement calls below, and childSerializers, serialize and
        // deserialize all address elements by these indices, so reordering or inserting a call
        // breaks data written earlier. Every element is marked non-optional.
        val serialDesc = PluginGeneratedSerialDescriptor("com.bralerio.ui.home.dialogs.model.PlanDialogModel", this, 9)
        serialDesc.addElement("positiveEvent", false)
        serialDesc.addElement("negativeEvent", false)
        serialDesc.addElement("day", false)
        serialDesc.addElement("currentDay", false)
        serialDesc.addElement("screenLoadedEventsMap", false)
        serialDesc.addElement("title", false)
        serialDesc.addElement("subtitle", false)
        serialDesc.addElement("positiveButtonText", false)
        serialDesc.addElement("negativeButtonText", false)
        descriptor = serialDesc
    }

    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> = PlanDialogModel.childSerializers.let { child ->
        arrayOf(child[0]!!, child[1]!!, IntSerializer, IntSerializer.nullable, (child[4] as KSerializer<Map<String, String>>).nullable, IntSerializer, IntSerializer, IntSerializer, IntSerializer)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: PlanDialogModel) {
        val serialDesc = PlanDialogModelSerializer.descriptor
        val output = encoder.beginStructure(serialDesc)
        val child = PlanDialogModel.childSerializers
        // Elements are written strictly in index order. Indices 3 and 4 use the nullable variant,
        // which handles a null value itself, so the non-null serializer taken from the table is
        // enough.
        output.encodeSerializableElement(serialDesc, 0, child[0] as KSerializer<SolteBexEvent>, value.positiveEvent)
        output.encodeSerializableElement(serialDesc, 1, child[1] as KSerializer<SolteBexEvent>, value.negativeEvent)
        output.encodeIntElement(serialDesc, 2, value.day)
        output.encodeNullableSerializableElement(serialDesc, 3, IntSerializer, value.currentDay)
        output.encodeNullableSerializableElement(serialDesc, 4, child[4] as KSerializer<Map<String, String>>, value.screenLoadedEventsMap)
        output.encodeIntElement(serialDesc, 5, value.title)
        output.encodeIntElement(serialDesc, 6, value.subtitle)
        output.encodeIntElement(serialDesc, 7, value.positiveButtonText)
        output.encodeIntElement(serialDesc, 8, value.negativeButtonText)
        output.endStructure(serialDesc)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): PlanDialogModel {
        val serialDesc = PlanDialogModelSerializer.descriptor
        val input = decoder.beginStructure(serialDesc)
        val child = PlanDialogModel.childSerializers
        var positiveEvent: SolteBexEvent? = null
        var negativeEvent: SolteBexEvent? = null
        var currentDay: Int? = null
        var screenLoadedEventsMap: Map<String, String>? = null
        // bit mask of the element indices that were read
        var seen = 0
        // Int elements start at 0 and keep that value if the input never supplies them, because
        // this method does not check that every element arrived.
        var day = 0
        var title = 0
        var subtitle = 0
        var positiveButtonText = 0
        var negativeButtonText = 0
        var decoding = true
        while (decoding) {
            // decodeElementIndex returns -1 once the structure has no more elements, and any index
            // outside 0 to 8 raises UnknownFieldException.
            when (val elementIndex = input.decodeElementIndex(serialDesc)) {
                -1 -> decoding = false
                // Each branch sets bit 1 shl index, so reading elements 0, 2 and 3 leaves seen at
                // 1 + 4 + 8 = 13. The current value is passed as previousValue, which a format may
                // use when an element appears twice.
                0 -> { positiveEvent = input.decodeSerializableElement(serialDesc, 0, child[0] as KSerializer<SolteBexEvent>, positiveEvent); seen = seen or 1 }
                1 -> { negativeEvent = input.decodeSerializableElement(serialDesc, 1, child[1] as KSerializer<SolteBexEvent>, negativeEvent); seen = seen or 2 }
                2 -> { day = input.decodeIntElement(serialDesc, 2); seen = seen or 4 }
                3 -> { currentDay = input.decodeNullableSerializableElement(serialDesc, 3, IntSerializer, currentDay); seen = seen or 8 }
                4 -> { screenLoadedEventsMap = input.decodeNullableSerializableElement(serialDesc, 4, child[4] as KSerializer<Map<String, String>>, screenLoadedEventsMap); seen = seen or 16 }
                5 -> { title = input.decodeIntElement(serialDesc, 5); seen = seen or 32 }
                6 -> { subtitle = input.decodeIntElement(serialDesc, 6); seen = seen or 64 }
                7 -> { positiveButtonText = input.decodeIntElement(serialDesc, 7); seen = seen or 128 }
                8 -> { negativeButtonText = input.decodeIntElement(serialDesc, 8); seen = seen or 256 }
                else -> throw UnknownFieldException(elementIndex)
            }
        }
        input.endStructure(serialDesc)
        // The mask goes first and null goes last in this constructor call, with the nine values
        // between them in index order. Anything that was not read arrives as null or 0.
        return PlanDialogModel(seen, positiveEvent, negativeEvent, day, currentDay, screenLoadedEventsMap, title, subtitle, positiveButtonText, negativeButtonText, null)
    }
}
