/*
 * Converts WbPreviewArguments to and from kotlinx.serialization formats as an eleven-element
 * structure. The descriptor, built once in init, fixes the index of each element. childSerializers
 * then assembles one serializer per index, some taken from the class's own serializer() table and
 * some fixed, and both serialize and deserialize rebuild that table on every call. Encoding writes
 * the elements in index order, while decoding accepts them in any order, records each arrival in a
 * bit mask and rejects the result unless all eleven were read.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.training

import builtins.nullable
import encoding.Decoder
import encoding.Encoder
import app.gender.BodyArea
import app.navigation2.ImageData
import app.navigation2.ImageDataSerializer
import app.serialization3.GeneratedSerializer
import internal.IntSerializer
import internal.LongSerializer
import internal.PluginGeneratedSerialDescriptor
import app.serialization3.StringSerializer
import app.navigation.VideoTutorialInfoSerializer
import app.navigation.WorkoutPoint
import app.navigation.WorkoutStyle
import serialization.KSerializer
import serialization.UnknownFieldException
import kotlinx.serialization.internal.throwMissingFieldException
import app.ui.strings.UiText

object WbPreviewArgumentsSerializer : GeneratedSerializer<WbPreviewArguments> {
    override val descriptor: PluginGeneratedSerialDescriptor

    init {
        // Indices 0 to 10 follow the order of these calls and must match the positions used in
        // childSerializers, serialize and deserialize. All eleven are marked required, including
        // the three nullable ones.
        val serialDesc = PluginGeneratedSerialDescriptor("com.bralerio.workout_builder.domain.model.WbPreviewArguments", this, 11)
        serialDesc.addElement("workoutId", false)
        serialDesc.addElement("problemZones", false)
        serialDesc.addElement("difficulty", false)
        serialDesc.addElement("yogaType", false)
        serialDesc.addElement("yogaFocus", false)
        serialDesc.addElement("preview", false)
        serialDesc.addElement("title", false)
        serialDesc.addElement("source", false)
        serialDesc.addElement("instructor", false)
        serialDesc.addElement("estimatedDuration", false)
        serialDesc.addElement("videoTutorial", false)
        descriptor = serialDesc
    }

    /**
     * Positions follow the element indices. Elements 0, 5 and 8 to 10 use fixed serializers here,
     * not entries from the generated table; the last three are nullable to allow absent values.
     */
    override fun childSerializers(): Array<KSerializer<*>> = (WbPreviewArguments.serializer() as GeneratedSerializer<*>).childSerializers().let { child ->
        arrayOf(
            LongSerializer,
            child[1]!!,
            child[2]!!,
            child[3]!!,
            child[4]!!,
            ImageDataSerializer,
            child[6]!!,
            child[7]!!,
            StringSerializer.nullable,
            IntSerializer.nullable,
            VideoTutorialInfoSerializer.nullable
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: WbPreviewArguments) {
        val serialDesc = WbPreviewArgumentsSerializer.descriptor
        val output = encoder.beginStructure(serialDesc)
        output.encodeLongElement(serialDesc, 0, value.workoutId)
        // Fetching the table calls WbPreviewArguments.serializer() again, so each encode builds a
        // fresh array. Entries 1 to 4, 6 and 7 are cast to the type of the field they write.
        val child = childSerializers()
        output.encodeSerializableElement(serialDesc, 1, child[1] as KSerializer<Set<BodyArea>>, value.problemZones)
        output.encodeSerializableElement(serialDesc, 2, child[2] as KSerializer<Difficulty>, value.difficulty)
        output.encodeSerializableElement(serialDesc, 3, child[3] as KSerializer<WorkoutStyle>, value.yogaType)
        output.encodeSerializableElement(serialDesc, 4, child[4] as KSerializer<TrainingFocus>, value.yogaFocus)
        output.encodeSerializableElement(serialDesc, 5, ImageDataSerializer, value.preview)
        output.encodeSerializableElement(serialDesc, 6, child[6] as KSerializer<UiText>, value.title)
        output.encodeSerializableElement(serialDesc, 7, child[7] as KSerializer<WbPreviewArguments.Source>, value.source)
        // The nullable variant handles a null value itself without consulting StringSerializer.
        // These three fields may therefore be null and still appear as elements of the output.
        output.encodeNullableSerializableElement(serialDesc, 8, StringSerializer, value.instructor)
        output.encodeNullableSerializableElement(serialDesc, 9, IntSerializer, value.estimatedDuration)
        output.encodeNullableSerializableElement(serialDesc, 10, VideoTutorialInfoSerializer, value.videoTutorial)
        output.endStructure(serialDesc)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): WbPreviewArguments {
        val serialDesc = WbPreviewArgumentsSerializer.descriptor
        val input = decoder.beginStructure(serialDesc)
        // This is the same table that serialize builds, so both directions agree on the serializer
        // used for each index.
        val child = childSerializers()
        // Object locals start as null and workoutId starts at 0. Their values are only relied on
        // after the mask check below.
        var preview: ImageData? = null
        var videoTutorial: WorkoutPoint.VideoTutorialInfo? = null
        var estimatedDuration: Int? = null
        var instructor: String? = null
        var problemZones: Set<BodyArea>? = null
        var difficulty: Difficulty? = null
        var yogaType: WorkoutStyle? = null
        var yogaFocus: TrainingFocus? = null
        var workoutId = 0L
        // bit mask of the element indices that were read
        var seen = 0
        var decoding = true
        var title: UiText? = null
        var source: WbPreviewArguments.Source? = null
        while (decoding) {
            // -1 ends the loop once the format has no more elements, while indices above 10 and
            // any other negative value raise UnknownFieldException.
            when (val elementIndex = input.decodeElementIndex(serialDesc)) {
                -1 -> decoding = false
                // Element i sets bit 1 shl i, so workoutId sets 1 and videoTutorial sets 1024, and
                // all eleven together give 2047.
                0 -> { workoutId = input.decodeLongElement(serialDesc, 0); seen = seen or 1 }
                1 -> { problemZones = input.decodeSerializableElement(serialDesc, 1, child[1] as KSerializer<Set<BodyArea>>, problemZones); seen = seen or 2 }
                2 -> { difficulty = input.decodeSerializableElement(serialDesc, 2, child[2] as KSerializer<Difficulty>, difficulty); seen = seen or 4 }
                3 -> { yogaType = input.decodeSerializableElement(serialDesc, 3, child[3] as KSerializer<WorkoutStyle>, yogaType); seen = seen or 8 }
                4 -> { yogaFocus = input.decodeSerializableElement(serialDesc, 4, child[4] as KSerializer<TrainingFocus>, yogaFocus); seen = seen or 16 }
                5 -> { preview = input.decodeSerializableElement(serialDesc, 5, ImageDataSerializer, preview); seen = seen or 32 }
                6 -> { title = input.decodeSerializableElement(serialDesc, 6, child[6] as KSerializer<UiText>, title); seen = seen or 64 }
                7 -> { source = input.decodeSerializableElement(serialDesc, 7, child[7] as KSerializer<WbPreviewArguments.Source>, source); seen = seen or 128 }
                8 -> { instructor = input.decodeNullableSerializableElement(serialDesc, 8, StringSerializer, instructor); seen = seen or 256 }
                9 -> { estimatedDuration = input.decodeNullableSerializableElement(serialDesc, 9, IntSerializer, estimatedDuration); seen = seen or 512 }
                10 -> { videoTutorial = input.decodeNullableSerializableElement(serialDesc, 10, VideoTutorialInfoSerializer, videoTutorial); seen = seen or 1024 }
                else -> throw UnknownFieldException(elementIndex)
            }
        }
        // If instructor was never read, seen is 2047 - 256 = 1791. Since 1791 and 2047 is 1791,
        // which differs from 2047, the check below throws.
        input.endStructure(serialDesc)
        // Every element is required; a missing one fails by name. Arguments follow the constructor's
        // order, not the order the locals were declared in.
        if (seen and 2047 != 2047) throwMissingFieldException(seen, 2047, serialDesc)
        // Passing the check means decodeSerializableElement assigned every non-nullable local, so
        // these !! cannot fail here. instructor, estimatedDuration and videoTutorial may still be
        // null when the input carried null for them.
        return WbPreviewArguments(workoutId, problemZones!!, difficulty!!, yogaType!!, yogaFocus!!, preview!!, title!!, source!!, instructor, estimatedDuration, videoTutorial)
    }
}
