/*
 * Hand-written kotlinx serializer for WorkoutPreviewDebugConfig that maps its four Boolean flags
 * to element indices 0 to 3 of one class descriptor. Serializing writes a flag only when it is
 * true or when the format asks for defaults, so with defaults off an all-false config writes no
 * fields. Deserializing starts every flag at false and reads indexed elements in any order until
 * the decoder reports the end. It then builds the config from whatever was read.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.debugmenu2

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object WorkoutPreviewDebugConfigSerializer : GeneratedSerializer<WorkoutPreviewDebugConfig> {

    /**
     * The element order sets the indices 0 to 3 used in serialize and deserialize. Every element
     * is optional, so input may omit any of them and still decode.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.bralerio.debug_menu.module_interface.WorkoutPreviewDebugConfig") {
            element<Boolean>("showAllBlocks", isOptional = true)
            element<Boolean>("showAllExercises", isOptional = true)
            element<Boolean>("showIds", isOptional = true)
            element<Boolean>("showDuration", isOptional = true)
        }

    /**
     * There is one Boolean serializer per element, in descriptor order.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            Boolean.serializer(),
            Boolean.serializer(),
            Boolean.serializer(),
            Boolean.serializer()
        )
    }

    override fun serialize(encoder: Encoder, value: WorkoutPreviewDebugConfig) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)

        // For example, if showAllBlocks is false and defaults are not encoded, index 0 is skipped.
        // If it is true, index 0 is always written.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.showAllBlocks) {
            output.encodeBooleanElement(descriptor, 0, value.showAllBlocks)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.showAllExercises) {
            output.encodeBooleanElement(descriptor, 1, value.showAllExercises)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.showIds) {
            output.encodeBooleanElement(descriptor, 2, value.showIds)
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.showDuration) {
            output.encodeBooleanElement(descriptor, 3, value.showDuration)
        }

        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): WorkoutPreviewDebugConfig {
        val descriptor = descriptor
        val input = decoder.beginStructure(descriptor)

        var showAllBlocks = false
        var showAllExercises = false
        var showIds = false
        var showDuration = false

        var shouldContinue = true

        while (shouldContinue) {
            // DECODE_DONE (-1) ends the loop. A key that appears twice overwrites the earlier
            // value. Any other index, such as one reported for an unknown name, throws.
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> shouldContinue = false
                0 -> showAllBlocks = input.decodeBooleanElement(descriptor, 0)
                1 -> showAllExercises = input.decodeBooleanElement(descriptor, 1)
                2 -> showIds = input.decodeBooleanElement(descriptor, 2)
                3 -> showDuration = input.decodeBooleanElement(descriptor, 3)
                else -> throw UnknownFieldException(index)
            }
        }

        // The structure is closed on the decoder before the config is built from the collected
        // flags.
        input.endStructure(descriptor)
        return WorkoutPreviewDebugConfig(showAllBlocks, showAllExercises, showIds, showDuration)
    }
}
