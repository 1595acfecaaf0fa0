/*
 * Serializes WorkoutPoint.ZenlaToPoint in the same form as a plugin-generated serializer, using
 * kotlinx.serialization internals, which is why the suppressions and opt-in are needed. A
 * twelve-element descriptor fixes the element indexes that serialize, deserialize and
 * childSerializers all share. Elements 0 to 6 are required. Elements 7 to 11 have defaults, so
 * they are written only when they differ from the default or when the format asks for defaults.
 * Decoding records which indexes arrived in a bitmask and rejects input that lacks any required
 * element.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION_ERROR")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.navigation

import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor as PluginDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import app.workout.domain.WorkoutSource
import kotlinx.serialization.KSerializer as Codec
import kotlinx.serialization.UnknownFieldException as UnknownFieldIndexException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ZenlaToPointSerializer : GeneratedSerializer<WorkoutPoint.ZenlaToPoint> {
    /**
     * The boolean passed to addElement marks the element as optional. The first seven are false
     * (required), so the missing-field check below depends on this split.
     */
    override val descriptor: SerialDescriptor =
        PluginDescriptor("com.bralerio.core_workouts.domain.model.VideoScreenSharedDataModel.ZenlaToPoint", this, 12).apply {
            addElement("source", false)
            addElement("workoutId", false)
            addElement("yogaType", false)
            addElement("focus", false)
            addElement("focusZones", false)
            addElement("level", false)
            addElement("startPoint", false)
            // The defaults here are "workout" for contentType and null for the four after it. The
            // encode conditions and the values used when decoding must stay in step with these
            // defaults.
            addElement("contentType", true)
            addElement("instructor", true)
            addElement("estimatedDuration", true)
            addElement("preferredDuration", true)
            addElement("startInControlMode", true)
        }

    /**
     * Position i must hold the serializer for element i. The nullable wrappers mark elements 3, 4,
     * 5 and 8 to 11 as able to hold null, while 1, 2 and 7 use plain primitive serializers.
     */
    override fun childSerializers(): Array<Codec<*>> = arrayOf(
        WorkoutPoint.ZenlaToPoint.childSerializers[0],
        kotlinx.serialization.internal.LongSerializer,
        kotlinx.serialization.internal.StringSerializer,
        kotlinx.serialization.internal.StringSerializer.nullable,
        WorkoutPoint.ZenlaToPoint.childSerializers[4].nullable,
        kotlinx.serialization.internal.StringSerializer.nullable,
        WorkoutPoint.ZenlaToPoint.childSerializers[6],
        kotlinx.serialization.internal.StringSerializer,
        kotlinx.serialization.internal.StringSerializer.nullable,
        kotlinx.serialization.internal.IntSerializer.nullable,
        kotlinx.serialization.internal.IntSerializer.nullable,
        ControlModeInfoSerializer.nullable,
    )

    /**
     * Writes the elements in index order between beginStructure and endStructure. Each optional
     * element is skipped when it equals its default, unless the format is set to encode defaults.
     */
    override fun serialize(encoder: Encoder, value: WorkoutPoint.ZenlaToPoint) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        output.encodeSerializableElement(descriptor, 0, WorkoutPoint.childSerializers[0], value.source)
        output.encodeLongElement(descriptor, 1, value.workoutId)
        output.encodeStringElement(descriptor, 2, value.getTitle()!!)
        output.encodeNullableSerializableElement(descriptor, 3, kotlinx.serialization.internal.StringSerializer, value.getDescription())
        output.encodeNullableSerializableElement(descriptor, 4, WorkoutPoint.ZenlaToPoint.childSerializers[4], value.getExercises())
        output.encodeNullableSerializableElement(descriptor, 5, kotlinx.serialization.internal.StringSerializer, value.level)
        output.encodeSerializableElement(descriptor, 6, WorkoutPoint.ZenlaToPoint.childSerializers[6], value.startPoint)
        // For example, with default encoding off, a contentType of "workout" is omitted and
        // decoding restores it through the ?: "workout" fallback.
        if (output.shouldEncodeElementDefault(descriptor, 7) || value.contentType != "workout") {
            output.encodeStringElement(descriptor, 7, value.contentType)
        }
        if (output.shouldEncodeElementDefault(descriptor, 8) || value.instructor != null) {
            output.encodeNullableSerializableElement(descriptor, 8, kotlinx.serialization.internal.StringSerializer, value.instructor)
        }
        if (output.shouldEncodeElementDefault(descriptor, 9) || value.getDuration() != null) {
            output.encodeNullableSerializableElement(descriptor, 9, kotlinx.serialization.internal.IntSerializer, value.getDuration())
        }
        if (output.shouldEncodeElementDefault(descriptor, 10) || value.preferredDuration != null) {
            output.encodeNullableSerializableElement(descriptor, 10, kotlinx.serialization.internal.IntSerializer, value.preferredDuration)
        }
        if (output.shouldEncodeElementDefault(descriptor, 11) || value.startInControlMode != null) {
            output.encodeNullableSerializableElement(descriptor, 11, ControlModeInfoSerializer, value.startInControlMode)
        }
        // Must close the structure the encoder opened, or the format's output is left incomplete.
        output.endStructure(descriptor)
    }

    /**
     * Reads elements in whatever order the decoder yields them, keeping each in a local variable.
     * Each decoded index sets its bit in flags. Once the structure ends, it checks the required
     * bits before building the object.
     */
    override fun deserialize(decoder: Decoder): WorkoutPoint.ZenlaToPoint {
        val descriptor = descriptor
        val input = decoder.beginStructure(descriptor)
        // Bit i (value 1 shl i) means element i has been read; 0x7F covers indexes 0 to 6, the
        // required elements.
        var flags = 0
        var p0: WorkoutSource? = null
        var p1 = 0L
        var p2: String? = null
        var p3: String? = null
        var p4: List<String>? = null
        var p5: String? = null
        var p6: NavigationRoute? = null
        var p7: String? = null
        var p8: String? = null
        var p9: Int? = null
        var p10: Int? = null
        var p11: WorkoutPoint.ControlModeInfo? = null
        var decoding = true
        while (decoding) {
            // -1 is the decoder's "done" index. Any other index outside 0..11, including the
            // unknown-name result, falls to the else branch and throws.
            when (val idx = input.decodeElementIndex(descriptor)) {
                // no more elements
                -1 -> decoding = false
                // The current value is passed as the previous value, so a format that sees the
                // same element twice can merge it instead of replacing it.
                0 -> {
                    p0 = input.decodeSerializableElement(descriptor, 0, WorkoutPoint.ZenlaToPoint.childSerializers[0], p0) as WorkoutSource?
                    flags = flags or 0x1
                }
                1 -> {
                    p1 = input.decodeLongElement(descriptor, 1)
                    flags = flags or 0x2
                }
                2 -> {
                    p2 = input.decodeStringElement(descriptor, 2)
                    flags = flags or 0x4
                }
                3 -> {
                    p3 = input.decodeNullableSerializableElement(descriptor, 3, kotlinx.serialization.internal.StringSerializer, p3)
                    flags = flags or 0x8
                }
                4 -> {
                    p4 = input.decodeNullableSerializableElement(descriptor, 4, WorkoutPoint.ZenlaToPoint.childSerializers[4], p4) as List<String>?
                    flags = flags or 0x10
                }
                5 -> {
                    p5 = input.decodeNullableSerializableElement(descriptor, 5, kotlinx.serialization.internal.StringSerializer, p5)
                    flags = flags or 0x20
                }
                6 -> {
                    p6 = input.decodeSerializableElement(descriptor, 6, WorkoutPoint.ZenlaToPoint.childSerializers[6], p6) as NavigationRoute?
                    flags = flags or 0x40
                }
                7 -> {
                    p7 = input.decodeStringElement(descriptor, 7)
                    flags = flags or 0x80
                }
                8 -> {
                    p8 = input.decodeNullableSerializableElement(descriptor, 8, kotlinx.serialization.internal.StringSerializer, p8)
                    flags = flags or 0x100
                }
                9 -> {
                    p9 = input.decodeNullableSerializableElement(descriptor, 9, kotlinx.serialization.internal.IntSerializer, p9)
                    flags = flags or 0x200
                }
                10 -> {
                    p10 = input.decodeNullableSerializableElement(descriptor, 10, kotlinx.serialization.internal.IntSerializer, p10)
                    flags = flags or 0x400
                }
                11 -> {
                    p11 = input.decodeNullableSerializableElement(descriptor, 11, ControlModeInfoSerializer, p11)
                    flags = flags or 0x800
                }
                else -> throw UnknownFieldIndexException(idx)
            }
        }
        input.endStructure(descriptor)
        // For example, if only startPoint is absent, flags and 0x7F is 0x3F, so this throws and
        // names the missing element. Bits for optional elements are never checked.
        if (flags and 0x7F != 0x7F) throwMissingFieldException(flags, 0x7F, descriptor)
        // Elements 2 and 6 are non-null after the mask check passes, because their bits are set
        // only after they are decoded. Optional elements that were never read keep null or the
        // "workout" fallback, matching the descriptor's defaults.
        return WorkoutPoint.ZenlaToPoint(p1, p2!!, p3, p4, p5, p6!!, p7 ?: "workout", p8, p9, p10, p11)
    }
}
