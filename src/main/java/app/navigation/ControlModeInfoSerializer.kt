/*
 * Converts WorkoutPoint.ControlModeInfo to and from kotlinx.serialization formats as a structure
 * with one required string element, sessionId. The descriptor fixes that element at index 0,
 * childSerializers supplies its string serializer, serialize writes it, and deserialize reads
 * elements by index, records each in a bit mask and rejects input that never supplied sessionId.
 * The file-level suppressions and opt-in allow use of the library's internal serializer classes
 * imported below.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION_ERROR")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.navigation

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

object ControlModeInfoSerializer : GeneratedSerializer<WorkoutPoint.ControlModeInfo> {
    /**
     * Built once when the object is initialised. The element count 1 must equal the number of
     * addElement calls below, and the serial name string is the structure's identity in this
     * descriptor.
     */
    override val descriptor: SerialDescriptor = run {
        val kSerializer = PluginGeneratedSerialDescriptor(
            "com.bralerio.core_workouts.domain.model.VideoScreenSharedDataModel.ControlModeInfo",
            this,
            1
        )
        kSerializer.addElement("sessionId", isOptional = false)
        kSerializer
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Entry i must be the serializer for element i; the descriptor takes its element
        // descriptors from this array.
        return arrayOf<KSerializer<*>>(StringSerializer)
    }

    override fun serialize(encoder: Encoder, value: WorkoutPoint.ControlModeInfo) {
        val pluginGeneratedSerialDescriptor = this.descriptor
        // beginStructure and endStructure must bracket every element write so the format can open
        // and close the structure.
        val compositeEncoder = encoder.beginStructure(pluginGeneratedSerialDescriptor)

        compositeEncoder.encodeStringElement(
            pluginGeneratedSerialDescriptor,
            0,
            value.sessionId
        )

        compositeEncoder.endStructure(pluginGeneratedSerialDescriptor)
    }

    override fun deserialize(decoder: Decoder): WorkoutPoint.ControlModeInfo {
        val pluginGeneratedSerialDescriptor = this.descriptor
        val compositeDecoder = decoder.beginStructure(pluginGeneratedSerialDescriptor)
        // Bit mask of the elements that were decoded
        var seenMask = 0
        var stringEl = null as String?
        var decodeElementIndex: Int
        while (true) {
            // Returns the next element index the input holds, or -1 when the structure is
            // finished; any index other than 0 falls to the else branch.
            decodeElementIndex = compositeDecoder.decodeElementIndex(pluginGeneratedSerialDescriptor)
            when (decodeElementIndex) {
                -1 -> break

                0 -> {
                    stringEl = compositeDecoder.decodeStringElement(
                        pluginGeneratedSerialDescriptor,
                        0
                    )
                    // Bit 0 records sessionId. A repeated element overwrites stringEl and leaves
                    // the mask unchanged.
                    seenMask = seenMask or 1
                }

                else -> {
                    throw UnknownFieldException(decodeElementIndex)
                }
            }
        }
        compositeDecoder.endStructure(pluginGeneratedSerialDescriptor)
        // Required mask is 1. If sessionId never arrived, seenMask is 0, 0 and 1 is 0, not 1, so a
        // MissingFieldException naming the field is thrown.
        if (seenMask and 1 != 1) throwMissingFieldException(seenMask, 1, pluginGeneratedSerialDescriptor)
        // stringEl cannot be null here, because the check above throws first when element 0 was
        // absent.
        return WorkoutPoint.ControlModeInfo(
            stringEl!!
        )
    }
}
