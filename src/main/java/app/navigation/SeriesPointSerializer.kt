/*
 * Converts WorkoutPoint.SeriesPoint to and from a thirteen-element structure for
 * kotlinx.serialization formats. The descriptor assigns names to indices 0 to 12, childSerializers
 * supplies a serializer for each index, and serialize and deserialize address elements by those
 * same indices. Only source, workoutId, seriesId and startPoint are required; deserialize enforces
 * them through a bit mask after reading elements in any order. Every optional element falls back
 * to null, except contentType, which falls back to "workout". Serialize writes each optional
 * element only when it differs from that fallback or the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION_ERROR")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.navigation

import app.workout.domain.WorkoutSource
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

object SeriesPointSerializer : GeneratedSerializer<WorkoutPoint.SeriesPoint> {
    /**
     * Built once at object initialisation. The count 13 must equal the number of addElement calls,
     * whose order fixes indices 0 to 12.
     */
    override val descriptor: SerialDescriptor = run {
        val kSerializer = PluginGeneratedSerialDescriptor(
            "com.bralerio.core_workouts.domain.model.VideoScreenSharedDataModel.SeriesPoint",
            this,
            13
        )
        // Indices 0, 1, 3 and 4 are the required ones; their bits 1, 2, 8 and 16 sum to the mask
        // 27 checked in deserialize, so changing any isOptional flag means changing that constant.
        kSerializer.addElement("source", isOptional = false)
        kSerializer.addElement("workoutId", isOptional = false)
        // contentType sits at index 2 here but at index 7 in PlanPointSerializer, so element
        // indices cannot be shared between the two serializers.
        kSerializer.addElement("contentType", isOptional = true)
        kSerializer.addElement("seriesId", isOptional = false)
        kSerializer.addElement("startPoint", isOptional = false)
        kSerializer.addElement("yogaType", isOptional = true)
        kSerializer.addElement("focus", isOptional = true)
        kSerializer.addElement("focusZones", isOptional = true)
        kSerializer.addElement("level", isOptional = true)
        kSerializer.addElement("instructor", isOptional = true)
        kSerializer.addElement("estimatedDuration", isOptional = true)
        kSerializer.addElement("preferredDuration", isOptional = true)
        kSerializer.addElement("startInControlMode", isOptional = true)
        kSerializer
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Entry i serves element i. contentType (2) and seriesId (3) are non-null, and every entry
        // from index 5 to 12 is nullable.
        return arrayOf(
            WorkoutPoint.SeriesPoint.serializers3[0],
            LongSerializer,
            StringSerializer,
            IntSerializer,
            WorkoutPoint.SeriesPoint.serializers3[4],
            StringSerializer.nullable,
            StringSerializer.nullable,
            WorkoutPoint.SeriesPoint.serializers3[7].nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            IntSerializer.nullable,
            IntSerializer.nullable,
            ControlModeInfoSerializer.nullable
        )
    }

    /**
     * Each local starts at the fallback an absent element should leave: null for nullable ones,
     * and 0 or 0L for required numbers whose presence only the mask proves.
     */
    override fun deserialize(decoder: Decoder): WorkoutPoint.SeriesPoint {
        val pluginGeneratedSerialDescriptor = this.descriptor
        val compositeDecoder = decoder.beginStructure(pluginGeneratedSerialDescriptor)
        // Bit mask of the elements that were decoded
        var seenMask = 0
        var workoutId = 0L
        var source: WorkoutSource? = null
        var contentType: String? = null
        var seriesId = 0
        var startPoint: NavigationRoute? = null
        var yogaType: String? = null
        var focus: String? = null
        var focusZones: List<String>? = null
        var level: String? = null
        var instructor: String? = null
        var estimatedDuration: Int? = null
        var preferredDuration: Int? = null
        var startInControlMode: WorkoutPoint.ControlModeInfo? = null
        var decodeElementIndex: Int
        while (true) {
            // Returns -1 when no elements remain, otherwise an index whose branch stores the value
            // and sets bit 1 shl index.
            decodeElementIndex = compositeDecoder.decodeElementIndex(pluginGeneratedSerialDescriptor)
            when (decodeElementIndex) {
                -1 -> break

                0 -> {
                    source = compositeDecoder.decodeSerializableElement(
                        pluginGeneratedSerialDescriptor,
                        0,
                        WorkoutPoint.SeriesPoint.serializers3[0], source
                    ) as WorkoutSource
                    // Bit 1 marks source; a repeated element replaces the value without changing
                    // the mask.
                    seenMask = seenMask or 1
                }

                1 -> {
                    workoutId = compositeDecoder.decodeLongElement(
                        pluginGeneratedSerialDescriptor,
                        1
                    )
                    seenMask = seenMask or 2
                }

                2 -> {
                    // contentType is decoded as a non-null string. When the element is missing the
                    // local stays null and becomes "workout" at construction.
                    contentType = compositeDecoder.decodeStringElement(
                        pluginGeneratedSerialDescriptor,
                        2
                    )
                    seenMask = seenMask or 4
                }

                3 -> {
                    // seriesId is a required Int, marked by bit 8.
                    seriesId = compositeDecoder.decodeIntElement(pluginGeneratedSerialDescriptor, 3)
                    seenMask = seenMask or 8
                }

                4 -> {
                    // startPoint uses slot 4 of SeriesPoint.serializers3, the same slot serialize
                    // and childSerializers use.
                    startPoint = compositeDecoder.decodeSerializableElement(
                        pluginGeneratedSerialDescriptor,
                        4,
                        WorkoutPoint.SeriesPoint.serializers3[4], startPoint
                    ) as NavigationRoute
                    seenMask = seenMask or 16
                }

                5 -> {
                    // An explicit null still sets bit 32, although no check depends on the bits of
                    // optional elements.
                    yogaType = compositeDecoder.decodeNullableSerializableElement(
                        pluginGeneratedSerialDescriptor,
                        5,
                        StringSerializer, yogaType
                    ) as String?
                    seenMask = seenMask or 32
                }

                6 -> {
                    focus = compositeDecoder.decodeNullableSerializableElement(
                        pluginGeneratedSerialDescriptor,
                        6,
                        StringSerializer, focus
                    ) as String?
                    seenMask = seenMask or 64
                }

                7 -> {
                    // focusZones is a list decoded through slot 7 of SeriesPoint.serializers3 and
                    // may be null.
                    focusZones = compositeDecoder.decodeNullableSerializableElement(
                        pluginGeneratedSerialDescriptor,
                        7,
                        WorkoutPoint.SeriesPoint.serializers3[7], focusZones
                    ) as List<String>?
                    seenMask = seenMask or 128
                }

                8 -> {
                    level = compositeDecoder.decodeNullableSerializableElement(
                        pluginGeneratedSerialDescriptor,
                        8,
                        StringSerializer, level
                    ) as String?
                    seenMask = seenMask or 256
                }

                9 -> {
                    instructor = compositeDecoder.decodeNullableSerializableElement(
                        pluginGeneratedSerialDescriptor,
                        9,
                        StringSerializer, instructor
                    ) as String?
                    seenMask = seenMask or 512
                }

                10 -> {
                    // estimatedDuration and preferredDuration both stay null when absent or when
                    // the input holds an explicit null.
                    estimatedDuration = compositeDecoder.decodeNullableSerializableElement(
                        pluginGeneratedSerialDescriptor,
                        10,
                        IntSerializer, estimatedDuration
                    ) as Int?
                    seenMask = seenMask or 1024
                }

                11 -> {
                    preferredDuration = compositeDecoder.decodeNullableSerializableElement(
                        pluginGeneratedSerialDescriptor,
                        11,
                        IntSerializer, preferredDuration
                    ) as Int?
                    seenMask = seenMask or 2048
                }

                12 -> {
                    // startInControlMode is a nested structure read by ControlModeInfoSerializer,
                    // which itself requires sessionId when the value is not null.
                    startInControlMode = compositeDecoder.decodeNullableSerializableElement(
                        pluginGeneratedSerialDescriptor,
                        12,
                        ControlModeInfoSerializer, startInControlMode
                    ) as WorkoutPoint.ControlModeInfo?
                    seenMask = seenMask or 4096
                }

                else -> {
                    // Any index outside 0 to 12 throws UnknownFieldException.
                    throw UnknownFieldException(decodeElementIndex)
                }
            }
        }
        // The structure is closed before the required-field check.
        compositeDecoder.endStructure(pluginGeneratedSerialDescriptor)
        // 27 = 1 + 2 + 8 + 16, covering source, workoutId, seriesId and startPoint. Example: input
        // holding every element except seriesId gives seenMask 8191 - 8 = 8183, and 8183 and 27 =
        // 19, not 27, so seriesId is reported missing.
        if (seenMask and 27 != 27) throwMissingFieldException(seenMask, 27, pluginGeneratedSerialDescriptor)
        // The startPoint cast holds because bit 16 proves it was assigned a non-null value; a
        // missing contentType becomes "workout".
        return WorkoutPoint.SeriesPoint(
            workoutId,
            contentType ?: "workout",
            seriesId,
            startPoint as NavigationRoute,
            yogaType,
            focus,
            focusZones,
            level,
            instructor,
            estimatedDuration,
            preferredDuration,
            startInControlMode
        )
    }

    /**
     * Writes indices 0 to 12 in order: 0, 1, 3 and 4 always, the rest only when not at their
     * fallback or when shouldEncodeElementDefault asks for defaults.
     */
    override fun serialize(encoder: Encoder, value: WorkoutPoint.SeriesPoint) {
        val pluginGeneratedSerialDescriptor = this.descriptor
        val compositeEncoder = encoder.beginStructure(pluginGeneratedSerialDescriptor)

        // source is written through slot 0 of WorkoutPoint.serializers.
        compositeEncoder.encodeSerializableElement(
            pluginGeneratedSerialDescriptor,
            0,
            WorkoutPoint.serializers[0],
            value.source
        )
        compositeEncoder.encodeLongElement(
            pluginGeneratedSerialDescriptor,
            1,
            value.workoutId
        )
        // contentType "workout" is omitted and rebuilt by the fallback in deserialize; any other
        // string is always written.
        if (compositeEncoder.shouldEncodeElementDefault(
                pluginGeneratedSerialDescriptor,
                2
            ) || value.contentType != "workout"
        ) {
            compositeEncoder.encodeStringElement(
                pluginGeneratedSerialDescriptor,
                2,
                value.contentType
            )
        }
        // seriesId and startPoint are required and written unconditionally.
        compositeEncoder.encodeIntElement(pluginGeneratedSerialDescriptor, 3, value.seriesId)
        compositeEncoder.encodeSerializableElement(
            pluginGeneratedSerialDescriptor,
            4,
            WorkoutPoint.SeriesPoint.serializers3[4],
            value.startPoint
        )
        // From here on, each nullable element is omitted when null, which deserialize turns back
        // into null because its local starts there; a format that encodes defaults gets an
        // explicit null instead.
        if (compositeEncoder.shouldEncodeElementDefault(
                pluginGeneratedSerialDescriptor,
                5
            ) || value.yogaType != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(
                pluginGeneratedSerialDescriptor,
                5,
                StringSerializer,
                value.yogaType
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(
                pluginGeneratedSerialDescriptor,
                6
            ) || value.focus != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(
                pluginGeneratedSerialDescriptor,
                6,
                StringSerializer,
                value.focus
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(
                pluginGeneratedSerialDescriptor,
                7
            ) || value.focusZones != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(
                pluginGeneratedSerialDescriptor,
                7,
                WorkoutPoint.SeriesPoint.serializers3[7],
                value.focusZones
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(
                pluginGeneratedSerialDescriptor,
                8
            ) || value.level != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(
                pluginGeneratedSerialDescriptor,
                8,
                StringSerializer,
                value.level
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(
                pluginGeneratedSerialDescriptor,
                9
            ) || value.instructor != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(
                pluginGeneratedSerialDescriptor,
                9,
                StringSerializer,
                value.instructor
            )
        }
        // estimatedDuration is read from the property directly, whereas PlanPointSerializer
        // obtains its value from getDuration().
        if (compositeEncoder.shouldEncodeElementDefault(
                pluginGeneratedSerialDescriptor,
                10
            ) || value.estimatedDuration != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(
                pluginGeneratedSerialDescriptor,
                10,
                IntSerializer,
                value.estimatedDuration
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(
                pluginGeneratedSerialDescriptor,
                11
            ) || value.preferredDuration != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(
                pluginGeneratedSerialDescriptor,
                11,
                IntSerializer,
                value.preferredDuration
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(
                pluginGeneratedSerialDescriptor,
                12
            ) || value.startInControlMode != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(
                pluginGeneratedSerialDescriptor,
                12,
                ControlModeInfoSerializer,
                value.startInControlMode
            )
        }

        // Closes the structure opened by beginStructure after the last element.
        compositeEncoder.endStructure(pluginGeneratedSerialDescriptor)
    }
}
