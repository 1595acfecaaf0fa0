/*
 * Converts WorkoutPoint.VideoTutorialInfo to and from a four-element structure in which every
 * element is required. Serialize writes the id, two flags and a UiText finish title under the
 * element names tutorialId, autoPlay, isShort and tutorialFinishTitle. Deserialize reads them back
 * in any order, tracks them in a bit mask and throws unless all four arrived. PlanPointSerializer
 * uses this object for its nullable videoTutorial element.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION_ERROR")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.navigation

import app.ui.strings.UiText
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

object VideoTutorialInfoSerializer : GeneratedSerializer<WorkoutPoint.VideoTutorialInfo> {
    /**
     * The count 4 matches the four addElement calls; none of them is optional, so the required
     * mask in deserialize is 15.
     */
    override val descriptor: SerialDescriptor = run {
        val kSerializer = PluginGeneratedSerialDescriptor(
            "com.bralerio.core_workouts.domain.model.VideoScreenSharedDataModel.VideoTutorialInfo",
            this,
            4
        )
        kSerializer.addElement("tutorialId", isOptional = false)
        kSerializer.addElement("autoPlay", isOptional = false)
        kSerializer.addElement("isShort", isOptional = false)
        kSerializer.addElement("tutorialFinishTitle", isOptional = false)
        kSerializer
    }

    /**
     * Slot 3 comes from the serializers array on VideoTutorialInfo and must be the same serializer
     * serialize and deserialize use for the title.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(
            LongSerializer,
            BooleanSerializer,
            BooleanSerializer,
            WorkoutPoint.VideoTutorialInfo.serializers[3]
        )
    }

    override fun serialize(encoder: Encoder, value: WorkoutPoint.VideoTutorialInfo) {
        val pluginGeneratedSerialDescriptor = this.descriptor
        val compositeEncoder = encoder.beginStructure(pluginGeneratedSerialDescriptor)

        // Property names differ from element names: id goes to tutorialId, isEnabled to autoPlay
        // and isMuted to isShort; deserialize maps them back by index.
        compositeEncoder.encodeLongElement(pluginGeneratedSerialDescriptor, 0, value.id)
        compositeEncoder.encodeBooleanElement(
            pluginGeneratedSerialDescriptor,
            1,
            value.isEnabled
        )
        compositeEncoder.encodeBooleanElement(
            pluginGeneratedSerialDescriptor,
            2,
            value.isMuted
        )
        // The title is written as a non-null element, so a value always reaches the encoder.
        compositeEncoder.encodeSerializableElement(
            pluginGeneratedSerialDescriptor, 3,
            WorkoutPoint.VideoTutorialInfo.serializers[3], value.tutorialFinishTitle
        )

        compositeEncoder.endStructure(pluginGeneratedSerialDescriptor)
    }

    override fun deserialize(decoder: Decoder): WorkoutPoint.VideoTutorialInfo {
        val pluginGeneratedSerialDescriptor = this.descriptor
        val compositeDecoder = decoder.beginStructure(pluginGeneratedSerialDescriptor)
        // Bit mask of the elements that were decoded
        var seenMask = 0
        var id = 0L
        var isEnabled = false
        var isMuted = false
        var finishTitle: UiText? = null
        var decodeElementIndex: Int
        while (true) {
            // Returns -1 once the structure ends; otherwise an index from 0 to 3 whose branch
            // stores the value and sets bit 1 shl index.
            decodeElementIndex = compositeDecoder.decodeElementIndex(pluginGeneratedSerialDescriptor)
            when (decodeElementIndex) {
                -1 -> break
                0 -> {
                    id = compositeDecoder.decodeLongElement(pluginGeneratedSerialDescriptor, 0)
                    seenMask = seenMask or 1
                }

                1 -> {
                    isEnabled = compositeDecoder.decodeBooleanElement(pluginGeneratedSerialDescriptor, 1)
                    seenMask = seenMask or 2
                }

                2 -> {
                    isMuted = compositeDecoder.decodeBooleanElement(pluginGeneratedSerialDescriptor, 2)
                    seenMask = seenMask or 4
                }

                3 -> {
                    // The cast requires a non-null UiText, so this element cannot carry null.
                    finishTitle = compositeDecoder.decodeSerializableElement(
                        pluginGeneratedSerialDescriptor,
                        3,
                        WorkoutPoint.VideoTutorialInfo.serializers[3], finishTitle
                    ) as UiText
                    seenMask = seenMask or 8
                }

                else -> {
                    // Any index beyond 3 throws UnknownFieldException.
                    throw UnknownFieldException(decodeElementIndex)
                }
            }
        }
        compositeDecoder.endStructure(pluginGeneratedSerialDescriptor)
        // 15 covers bits 1, 2, 4 and 8. Example: input without isShort gives seenMask 1 + 2 + 8 =
        // 11, and 11 and 15 = 11, not 15, so isShort is reported missing.
        if (seenMask and 15 != 15) throwMissingFieldException(seenMask, 15, pluginGeneratedSerialDescriptor)
        // finishTitle!! holds because bit 8 proves it was assigned before the check passed.
        return WorkoutPoint.VideoTutorialInfo(
            id,
            isEnabled,
            isMuted,
            finishTitle!!
        )
    }
}
