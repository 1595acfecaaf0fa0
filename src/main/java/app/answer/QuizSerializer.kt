/*
 * Converts Quiz to and from any kotlinx.serialization format as a structure of eight elements. It
 * delegates the start and finish descriptions to their own serializers and the question list to
 * the serializer kept at Quiz.childSerializers[7]. deserialize accepts elements in any order,
 * tracks them in an eight-bit mask and builds a Quiz only when all eight keys were seen; serialize
 * writes them in index order. Descriptor indices, childSerializers, decode branches and encode
 * calls must stay aligned. The file-wide suppression lets it call the library's internal
 * throwMissingFieldException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.answer

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
public object QuizSerializer : GeneratedSerializer<Quiz> {
    /**
     * Element names are the keys in the encoded form, so changing one here changes what is read
     * and written.
     */
    override val descriptor: SerialDescriptor =
            buildClassSerialDescriptor("com.bralerio.quizzes.ui.common.model.Quiz") {
                element<Int>("id")
                element<String>("quizTitle")
                element<String>("quizType")
                element<Int>("quizDurationMinutes")
                // Nullable but not optional: the key must be present, though its value may be
                // null.
                element<Int?>("currentQuestionId")
                element<QuizStartDescription>("quizStartDescription")
                element<QuizFinishDescription>("quizFinishDescription")
                element<List<Question>>("questions")
            }

    /**
     * Index 7 reuses the list serializer from Quiz.childSerializers, and the non-null assertion
     * relies on that slot staying filled.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Int.serializer(),
        String.serializer(),
        String.serializer(),
        Int.serializer(),
        Int.serializer().nullable,
        QuizStartDescription.serializer(),
        QuizFinishDescription.serializer(),
        Quiz.childSerializers[7]!!
    )

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): Quiz = decoder.decodeStructure(descriptor) {
        val compositeDecoder = this
        val homeInsightsSerializers = Quiz.childSerializers
        // Bit i (value 1 shl i) is set when element i is read; 0xff means all eight were seen.
        var bitMask0 = 0
        var local0: Int? = null
        var local1: String? = null
        var local2: String? = null
        var local3: Int? = null
        var local4: Int? = null
        var local5: QuizStartDescription? = null
        var local6: QuizFinishDescription? = null
        var local7: List<Question>? = null

        var proceed = true
        while (proceed) {
            // Any index outside 0 to 7, including CompositeDecoder.UNKNOWN_NAME, throws
            // UnknownFieldException.
            when (val idx = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> {
                    proceed = false
                }
                0 -> {
                    local0 = compositeDecoder.decodeIntElement(descriptor, 0)
                    bitMask0 = bitMask0 or 1
                }
                1 -> {
                    local1 = compositeDecoder.decodeStringElement(descriptor, 1)
                    bitMask0 = bitMask0 or 2
                }
                2 -> {
                    local2 = compositeDecoder.decodeStringElement(descriptor, 2)
                    bitMask0 = bitMask0 or 4
                }
                3 -> {
                    local3 = compositeDecoder.decodeIntElement(descriptor, 3)
                    bitMask0 = bitMask0 or 8
                }
                4 -> {
                    // The value read before, if any, is passed as previousValue so that a format
                    // merging repeated elements can build on it. The mask bit is set even when the
                    // decoded value is null.
                    local4 = compositeDecoder.decodeNullableSerializableElement(descriptor, 4,
                            Int.serializer(),
                            local4)
                    bitMask0 = bitMask0 or 16
                }
                5 -> {
                    local5 = compositeDecoder.decodeSerializableElement(descriptor, 5,
                            QuizStartDescription.serializer(),
                            local5)
                    bitMask0 = bitMask0 or 32
                }
                6 -> {
                    local6 = compositeDecoder.decodeSerializableElement(descriptor, 6,
                            QuizFinishDescription.serializer(),
                            local6)
                    bitMask0 = bitMask0 or 64
                }
                7 -> {
                    // The cast restores the list type that the star-typed array hides.
                    local7 = compositeDecoder.decodeSerializableElement(descriptor, 7,
                            homeInsightsSerializers[7]!!,
                            local7) as List<Question>
                    bitMask0 = bitMask0 or 128
                }
                else -> throw UnknownFieldException(idx)
            }
        }

        // Every element is required; report the absent ones by name.
        if ((bitMask0 and 0xff) != 0xff) {
            // Example: input without currentQuestionId leaves the mask at 0xef, all bits but 16,
            // which differs from 0xff. The exception therefore names that field, even though a
            // null value would have been accepted.
            throwMissingFieldException(bitMask0, 0xff, descriptor)
        }
        // The mask check guarantees each required local was assigned, so the assertions hold.
        // local4 is passed as it is because null is a valid current question id.
        Quiz(
            local0!!,
            local1!!,
            local2!!,
            local3!!,
            local4,
            local5!!,
            local6!!,
            local7!!
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: Quiz) = encoder.encodeStructure(descriptor) {
        encodeIntElement(descriptor, 0, value.id)
        encodeStringElement(descriptor, 1, value.quizTitle)
        encodeStringElement(descriptor, 2, value.quizType)
        encodeIntElement(descriptor, 3, value.quizDurationMinutes)
        // Null goes through the nullable path, which leaves it to the format how a null element is
        // written.
        encodeNullableSerializableElement(descriptor, 4, Int.serializer(),
                value.currentQuestionId)
        encodeSerializableElement(descriptor, 5, QuizStartDescription.serializer(),
                value.quizStartDescription)
        encodeSerializableElement(descriptor, 6, QuizFinishDescription.serializer(),
                value.quizFinishDescription)
        encodeSerializableElement(descriptor, 7, Quiz.childSerializers[7] as KSerializer<List<Question>>,
                value.questions)
    }

}
