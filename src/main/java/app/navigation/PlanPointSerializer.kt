/*
 * Converts WorkoutPoint.PlanPoint to and from a seventeen-element structure for
 * kotlinx.serialization formats. The descriptor fixes each element's index and name,
 * childSerializers gives the serializer for each index, and serialize and deserialize must address
 * elements by those same indices. Deserialize collects elements into locals in whatever order the
 * input reports them, marks each in a bit mask, and requires the ten non-optional elements before
 * building the object; optional elements left out fall back to null, false or "workout". Serialize
 * always writes required elements and writes optional ones only when they differ from those
 * fallbacks or the format asks for defaults.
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
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

object PlanPointSerializer : GeneratedSerializer<WorkoutPoint.PlanPoint> {
    /**
     * Built once at object initialisation. The count 17 must equal the number of addElement calls,
     * and the order of those calls assigns the indices 0 to 16 that every method in this object
     * relies on.
     */
    override val descriptor: SerialDescriptor = run {
        val kSerializer = PluginGeneratedSerialDescriptor(
            "com.bralerio.core_workouts.domain.model.VideoScreenSharedDataModel.PlanPoint",
            this,
            17
        )
        // The elements marked isOptional = false are exactly those whose bits make up the required
        // mask 14463 in deserialize; making another element required, or an existing one optional,
        // means changing that constant as well.
        kSerializer.addElement("source", isOptional = false)
        kSerializer.addElement("workoutId", isOptional = false)
        kSerializer.addElement("yogaType", isOptional = false)
        kSerializer.addElement("focus", isOptional = false)
        kSerializer.addElement("focusZones", isOptional = false)
        kSerializer.addElement("level", isOptional = false)
        kSerializer.addElement("startPoint", isOptional = false)
        // contentType is optional because serialize skips it when it equals "workout" and
        // deserialize restores "workout" when it is absent.
        kSerializer.addElement("contentType", isOptional = true)
        kSerializer.addElement("instructor", isOptional = true)
        kSerializer.addElement("estimatedDuration", isOptional = true)
        kSerializer.addElement("preferredDuration", isOptional = true)
        kSerializer.addElement("planDay", isOptional = false)
        kSerializer.addElement("planId", isOptional = false)
        kSerializer.addElement("isBrideLix", isOptional = false)
        kSerializer.addElement("videoTutorial", isOptional = true)
        kSerializer.addElement("useCustomGeneratedWorkout", isOptional = true)
        kSerializer.addElement("startInControlMode", isOptional = true)
        kSerializer
    }

    /**
     * Entry i serves element i. Entries 3, 4, 5, 8, 9, 10, 14 and 16 are wrapped with nullable
     * because those elements may carry null; the others are non-null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            WorkoutPoint.PlanPoint.serializers2[0],
            LongSerializer,
            StringSerializer,
            StringSerializer.nullable,
            WorkoutPoint.PlanPoint.serializers2[4].nullable,
            StringSerializer.nullable,
            WorkoutPoint.PlanPoint.serializers2[6],
            StringSerializer,
            StringSerializer.nullable,
            IntSerializer.nullable,
            IntSerializer.nullable,
            IntSerializer,
            LongSerializer,
            BooleanSerializer,
            VideoTutorialInfoSerializer.nullable,
            BooleanSerializer,
            ControlModeInfoSerializer.nullable
        )
    }

    /**
     * Elements may arrive in any order, so each branch only stores its value and sets its bit;
     * nothing is built until the loop ends and the mask is checked.
     */
    override fun deserialize(decoder: Decoder): WorkoutPoint.PlanPoint {
        val pluginGeneratedSerialDescriptor = this.descriptor
        val compositeDecoder = decoder.beginStructure(pluginGeneratedSerialDescriptor)
        // Bit mask of the elements that were decoded
        var seenMask = 0
        // Required numbers and flags start at 0L, 0 or false only as placeholders; whether they
        // were really present is decided by the mask, not by their value. Optional locals start at
        // the value an absent element should leave.
        var workoutId = 0L
        var source: WorkoutSource? = null
        var yogaType: String? = null
        var focus: String? = null
        var focusZones: List<String>? = null
        var level: String? = null
        var startPoint: NavigationRoute? = null
        var contentType: String? = null
        var instructor: String? = null
        var estimatedDuration: Int? = null
        var preferredDuration: Int? = null
        var planDay = 0
        var planId = 0L
        var isBrideLix = false
        var videoTutorial: WorkoutPoint.VideoTutorialInfo? = null
        var useCustomGeneratedWorkout = false
        var startInControlMode: WorkoutPoint.ControlModeInfo? = null
        var decodeElementIndex: Int
        while (true) {
            // Returns the index of the next element in the input, or -1 once the structure has no
            // more; the when below maps each index to its local.
            decodeElementIndex = compositeDecoder.decodeElementIndex(pluginGeneratedSerialDescriptor)
            when (decodeElementIndex) {
                -1 -> break
                0 -> {
                    // The current value is passed along as the previous value; a repeated element
                    // replaces source and sets bit 0 again without changing the mask.
                    source = compositeDecoder.decodeSerializableElement(
                        pluginGeneratedSerialDescriptor,
                        0,
                        WorkoutPoint.PlanPoint.serializers2[0], source
                    ) as WorkoutSource
                    // The bit for element i is 1 shl i: 1 for index 0, 2 for index 1, doubling up
                    // to 65536 for index 16.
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
                    yogaType = compositeDecoder.decodeStringElement(
                        pluginGeneratedSerialDescriptor,
                        2
                    )
                    seenMask = seenMask or 4
                }

                3 -> {
                    // focus goes through the nullable path, so an explicit null is accepted and
                    // still counts as present, setting bit 8.
                    focus = compositeDecoder.decodeNullableSerializableElement(
                        pluginGeneratedSerialDescriptor,
                        3,
                        StringSerializer, focus
                    ) as String?
                    seenMask = seenMask or 8
                }

                4 -> {
                    // focusZones is decoded as a list through slot 4 of PlanPoint.serializers2,
                    // the same slot childSerializers and serialize use for this element.
                    focusZones = compositeDecoder.decodeNullableSerializableElement(
                        pluginGeneratedSerialDescriptor,
                        4,
                        WorkoutPoint.PlanPoint.serializers2[4], focusZones
                    ) as List<String>?
                    seenMask = seenMask or 16
                }

                5 -> {
                    level = compositeDecoder.decodeNullableSerializableElement(
                        pluginGeneratedSerialDescriptor,
                        5,
                        StringSerializer, level
                    ) as String?
                    seenMask = seenMask or 32
                }

                6 -> {
                    // startPoint is required and non-null; its presence is proven by bit 64, which
                    // lets the cast at construction succeed.
                    startPoint = compositeDecoder.decodeSerializableElement(
                        pluginGeneratedSerialDescriptor,
                        6,
                        WorkoutPoint.PlanPoint.serializers2[6], startPoint
                    ) as NavigationRoute
                    seenMask = seenMask or 64
                }

                7 -> {
                    // contentType is read as a non-null string, unlike the nullable elements
                    // around it; when the element is absent the local stays null.
                    contentType = compositeDecoder.decodeStringElement(
                        pluginGeneratedSerialDescriptor,
                        7
                    )
                    seenMask = seenMask or 128
                }

                8 -> {
                    instructor = compositeDecoder.decodeNullableSerializableElement(
                        pluginGeneratedSerialDescriptor,
                        8,
                        StringSerializer, instructor
                    ) as String?
                    seenMask = seenMask or 256
                }

                9 -> {
                    estimatedDuration = compositeDecoder.decodeNullableSerializableElement(
                        pluginGeneratedSerialDescriptor,
                        9,
                        IntSerializer, estimatedDuration
                    ) as Int?
                    seenMask = seenMask or 512
                }

                10 -> {
                    preferredDuration = compositeDecoder.decodeNullableSerializableElement(
                        pluginGeneratedSerialDescriptor,
                        10,
                        IntSerializer, preferredDuration
                    ) as Int?
                    seenMask = seenMask or 1024
                }

                11 -> {
                    // planDay, planId and isBrideLix are primitive and required, setting bits
                    // 2048, 4096 and 8192.
                    planDay = compositeDecoder.decodeIntElement(pluginGeneratedSerialDescriptor, 11)
                    seenMask = seenMask or 2048
                }

                12 -> {
                    planId = compositeDecoder.decodeLongElement(
                        pluginGeneratedSerialDescriptor,
                        12
                    )
                    seenMask = seenMask or 4096
                }

                13 -> {
                    isBrideLix = compositeDecoder.decodeBooleanElement(
                        pluginGeneratedSerialDescriptor,
                        13
                    )
                    seenMask = seenMask or 8192
                }

                14 -> {
                    // videoTutorial is a nested structure read by VideoTutorialInfoSerializer,
                    // whose own mask requires all four of its elements whenever this one is not
                    // null.
                    videoTutorial = compositeDecoder.decodeNullableSerializableElement(
                        pluginGeneratedSerialDescriptor,
                        14,
                        VideoTutorialInfoSerializer, videoTutorial
                    ) as WorkoutPoint.VideoTutorialInfo?
                    seenMask = seenMask or 16384
                }

                15 -> {
                    // useCustomGeneratedWorkout stays false when the element is absent, matching
                    // serialize, which leaves it out when false.
                    useCustomGeneratedWorkout = compositeDecoder.decodeBooleanElement(
                        pluginGeneratedSerialDescriptor,
                        15
                    )
                    seenMask = seenMask or 32768
                }

                16 -> {
                    // startInControlMode is a nested structure read by ControlModeInfoSerializer
                    // and may be null.
                    startInControlMode = compositeDecoder.decodeNullableSerializableElement(
                        pluginGeneratedSerialDescriptor,
                        16,
                        ControlModeInfoSerializer, startInControlMode
                    ) as WorkoutPoint.ControlModeInfo?
                    seenMask = seenMask or 65536
                }

                else -> {
                    // Any index outside 0 to 16 throws UnknownFieldException instead of being
                    // skipped.
                    throw UnknownFieldException(decodeElementIndex)
                }
            }
        }
        // The structure is closed before the required-field check, so a MissingFieldException
        // comes only after the whole structure has been read.
        compositeDecoder.endStructure(pluginGeneratedSerialDescriptor)
        val decodedMask = seenMask
        // 14463 is bits 0 to 6 (127) plus 2048, 4096 and 8192, covering source through startPoint,
        // planDay, planId and isBrideLix. Example: input holding every element except planId gives
        // seenMask 131071 - 4096 = 126975, and 126975 and 14463 = 10367, not 14463, so planId is
        // reported missing by name from the descriptor.
        if (decodedMask and 14463 != 14463) throwMissingFieldException(decodedMask, 14463, pluginGeneratedSerialDescriptor)
        // The casts on yogaType and startPoint cannot fail here, because bits 4 and 64 prove both
        // were assigned non-null values; a missing contentType becomes "workout".
        return WorkoutPoint.PlanPoint(
            workoutId,
            yogaType as String,
            focus,
            focusZones,
            level,
            startPoint as NavigationRoute,
            contentType ?: "workout",
            instructor,
            estimatedDuration,
            preferredDuration,
            planDay,
            planId,
            isBrideLix,
            videoTutorial,
            useCustomGeneratedWorkout,
            startInControlMode
        )
    }

    /**
     * Writes elements in index order 0 to 16: required ones unconditionally, optional ones only
     * when they differ from deserialize's fallback or shouldEncodeElementDefault is true.
     */
    override fun serialize(encoder: Encoder, value: WorkoutPoint.PlanPoint) {
        val pluginGeneratedSerialDescriptor = this.descriptor
        val compositeEncoder = encoder.beginStructure(pluginGeneratedSerialDescriptor)
        val companion = WorkoutPoint.PlanPoint.Companion

        // source is written through slot 0 of WorkoutPoint.serializers and is always present.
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
        // Element 2 (yogaType) is taken from getTitle(); because the element is a non-null string,
        // !! throws NullPointerException if that returns null.
        compositeEncoder.encodeStringElement(
            pluginGeneratedSerialDescriptor,
            2,
            value.getTitle()!!
        )
        // Elements 3 and 4 (focus and focusZones) are filled from getDescription() and
        // getExercises(); both are required elements, yet each may be written as null.
        compositeEncoder.encodeNullableSerializableElement(
            pluginGeneratedSerialDescriptor,
            3,
            StringSerializer,
            value.getDescription()
        )
        compositeEncoder.encodeNullableSerializableElement(
            pluginGeneratedSerialDescriptor,
            4,
            WorkoutPoint.PlanPoint.serializers2[4],
            value.getExercises()
        )
        compositeEncoder.encodeNullableSerializableElement(
            pluginGeneratedSerialDescriptor,
            5,
            StringSerializer,
            value.level
        )
        compositeEncoder.encodeSerializableElement(
            pluginGeneratedSerialDescriptor,
            6,
            WorkoutPoint.PlanPoint.serializers2[6],
            value.startPoint
        )
        // shouldEncodeElementDefault is true when the format is set to write default values.
        // Otherwise contentType is written only when it is not "workout": "workout" is omitted and
        // comes back through the ?: fallback, while any other string is always written.
        if (compositeEncoder.shouldEncodeElementDefault(
                pluginGeneratedSerialDescriptor,
                7
            ) || value.contentType != "workout"
        ) {
            compositeEncoder.encodeStringElement(
                pluginGeneratedSerialDescriptor,
                7,
                value.contentType
            )
        }
        // instructor is written when it is not null; an omitted instructor decodes back to null.
        if (compositeEncoder.shouldEncodeElementDefault(
                pluginGeneratedSerialDescriptor,
                8
            ) || value.instructor != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(
                pluginGeneratedSerialDescriptor,
                8,
                StringSerializer,
                value.instructor
            )
        }
        // Element 9 (estimatedDuration) is written from getDuration(), which is called twice, once
        // for the test and once for the value.
        if (compositeEncoder.shouldEncodeElementDefault(
                pluginGeneratedSerialDescriptor,
                9
            ) || value.getDuration() != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(
                pluginGeneratedSerialDescriptor,
                9,
                IntSerializer,
                value.getDuration()
            )
        }
        // preferredDuration follows the same rule: omitted when null unless the format asks for
        // defaults.
        if (compositeEncoder.shouldEncodeElementDefault(
                pluginGeneratedSerialDescriptor,
                10
            ) || value.preferredDuration != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(
                pluginGeneratedSerialDescriptor,
                10,
                IntSerializer,
                value.preferredDuration
            )
        }
        // planDay, planId and isBrideLix are required, so they are written without a default test.
        compositeEncoder.encodeIntElement(pluginGeneratedSerialDescriptor, 11, value.planDay)
        compositeEncoder.encodeLongElement(pluginGeneratedSerialDescriptor, 12, value.planId)
        compositeEncoder.encodeBooleanElement(
            pluginGeneratedSerialDescriptor,
            13,
            value.isBrideLix
        )
        // videoTutorial is written only when present; VideoTutorialInfoSerializer then writes all
        // four of its elements.
        if (compositeEncoder.shouldEncodeElementDefault(
                pluginGeneratedSerialDescriptor,
                14
            ) || value.videoTutorial != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(
                pluginGeneratedSerialDescriptor,
                14,
                VideoTutorialInfoSerializer,
                value.videoTutorial
            )
        }
        // The flag is omitted when false, which deserialize reproduces because its local starts at
        // false.
        if (compositeEncoder.shouldEncodeElementDefault(
                pluginGeneratedSerialDescriptor,
                15
            ) || value.useCustomGeneratedWorkout
        ) {
            compositeEncoder.encodeBooleanElement(
                pluginGeneratedSerialDescriptor,
                15,
                value.useCustomGeneratedWorkout
            )
        }
        // startInControlMode is omitted when null, which deserialize turns back into null.
        if (compositeEncoder.shouldEncodeElementDefault(
                pluginGeneratedSerialDescriptor,
                16
            ) || value.startInControlMode != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(
                pluginGeneratedSerialDescriptor,
                16,
                ControlModeInfoSerializer,
                value.startInControlMode
            )
        }

        // Closes the structure opened by beginStructure; it must come after every element write.
        compositeEncoder.endStructure(pluginGeneratedSerialDescriptor)
    }
}
