/*
 * Converts Question to and from a ten-element structure, with indices 0 to 9 running from
 * questionId to isUserAnswerCorrect. Primitive elements use the built-in Int, String and Boolean
 * encoders, and preview goes through PreviewSerializer. answerType, answerOptions, userAnswers and
 * correctAnswers go through the serializers held in slots 2, 4, 5 and 6 of
 * Question.childSerializers. Decoding records each element seen in a bit mask and refuses input
 * that misses any of the ten. It then builds Question, using unchecked casts on the two answer
 * sets.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.answer

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/** Serializer for [Question]. */
@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
object QuestionSerializer : GeneratedSerializer<Question> {

    /**
     * Every element is declared non-optional, so even the nullable userAnswers must appear in the
     * input; an explicit null counts as present.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.bralerio.quizzes.ui.common.model.Question", this, 10).apply {
            addElement("questionId", false)
            addElement("question", false)
            addElement("answerType", false)
            addElement("preview", false)
            addElement("answerOptions", false)
            addElement("userAnswers", false)
            addElement("correctAnswers", false)
            addElement("explanation", false)
            addElement("isAnswered", false)
            addElement("isUserAnswerCorrect", false)
        }

    /**
     * Slot order must match the descriptor. The !! requires slots 2, 4 and 6 of
     * Question.childSerializers to be non-null, and slot 5 is wrapped in nullable because
     * userAnswers may be null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val answerOptionStrSerializer = Question.childSerializers
        return arrayOf(
            Int.serializer(),
            String.serializer(),
            answerOptionStrSerializer[2]!!,
            PreviewSerializer,
            answerOptionStrSerializer[4]!!,
            (answerOptionStrSerializer[5] as KSerializer<Any>).nullable,
            answerOptionStrSerializer[6]!!,
            String.serializer(),
            Boolean.serializer(),
            Boolean.serializer(),
        )
    }

    override fun serialize(encoder: Encoder, value: Question) {
        val output = encoder.beginStructure(descriptor)
        // Only slots 2, 4, 5 and 6 of this array are read; the other elements use fixed
        // serializers.
        val answerOptionStrSerializer = Question.childSerializers
        output.encodeIntElement(descriptor, 0, value.questionId)
        output.encodeStringElement(descriptor, 1, value.question)
        output.encodeSerializableElement(descriptor, 2, answerOptionStrSerializer[2] as KSerializer<AnswerFormat>, value.answerType)
        output.encodeSerializableElement(descriptor, 3, PreviewSerializer, value.preview)
        output.encodeSerializableElement(descriptor, 4, answerOptionStrSerializer[4] as KSerializer<List<AnswerOption>>, value.answerOptions)
        // When userAnswers is null, the nullable variant writes a null marker instead of calling
        // the slot 5 serializer.
        output.encodeNullableSerializableElement(descriptor, 5, answerOptionStrSerializer[5] as KSerializer<Set<*>>, value.userAnswers)
        output.encodeSerializableElement(descriptor, 6, answerOptionStrSerializer[6] as KSerializer<Set<*>>, value.correctAnswers)
        output.encodeStringElement(descriptor, 7, value.explanation)
        output.encodeBooleanElement(descriptor, 8, value.isAnswered)
        output.encodeBooleanElement(descriptor, 9, value.isUserAnswerCorrect)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): Question {
        val decoderInput = decoder.beginStructure(descriptor)
        var decodeIndex = true
        var seenFields = 0
        val answerOptionStrSerializer = Question.childSerializers
        // These 0 and false values are placeholders only; the mask check rejects input that never
        // set them.
        var questionId = 0
        var question: String? = null
        var answerType: AnswerFormat? = null
        var preview: Preview? = null
        var answerOptions: List<AnswerOption>? = null
        var userAnswers: Set<*>? = null
        var correctAnswers: Set<*>? = null
        var explanation: String? = null
        var isAnswered = false
        var isUserAnswerCorrect = false
        while (decodeIndex) {
            // -1 ends the loop and any index above 9 throws UnknownFieldException. A repeated
            // primitive element overwrites the earlier value, while a serializable one is handed
            // its earlier value.
            val index = decoderInput.decodeElementIndex(descriptor)
            when (index) {
                -1 -> decodeIndex = false
                0 -> questionId = decoderInput.decodeIntElement(descriptor, index)
                1 -> question = decoderInput.decodeStringElement(descriptor, index)
                2 -> answerType = decoderInput.decodeSerializableElement(descriptor, index, answerOptionStrSerializer[2] as KSerializer<AnswerFormat>, answerType)
                3 -> preview = decoderInput.decodeSerializableElement(descriptor, index, PreviewSerializer, preview)
                4 -> answerOptions = decoderInput.decodeSerializableElement(descriptor, index, answerOptionStrSerializer[4] as KSerializer<List<AnswerOption>>, answerOptions)
                // Unlike the other elements, this one may decode to null and still count as
                // present in seenFields.
                5 -> userAnswers = decoderInput.decodeNullableSerializableElement(descriptor, index, answerOptionStrSerializer[5] as KSerializer<Set<*>>, userAnswers)
                6 -> correctAnswers = decoderInput.decodeSerializableElement(descriptor, index, answerOptionStrSerializer[6] as KSerializer<Set<*>>, correctAnswers)
                7 -> explanation = decoderInput.decodeStringElement(descriptor, index)
                8 -> isAnswered = decoderInput.decodeBooleanElement(descriptor, index)
                9 -> isUserAnswerCorrect = decoderInput.decodeBooleanElement(descriptor, index)
                else -> throw UnknownFieldException(index)
            }
            // Track which elements were present
            if (index >= 0) seenFields = seenFields or (1 shl index)
        }
        decoderInput.endStructure(descriptor)
        // All ten elements are required
        if ((seenFields and 0x3FF) != 0x3FF) {
            // Example: if isUserAnswerCorrect (index 9) never arrives, seenFields is 0x1FF = 511,
            // and 511 and 1023 = 511, so decoding fails and names that element.
            throwMissingFieldException(seenFields, 0x3FF, descriptor)
        }
        // The !! assertions hold after the mask check. The casts to Set<Int> are unchecked, so the
        // element types rest on what the slot 5 and 6 serializers produced.
        return Question(
            questionId = questionId,
            question = question!!,
            answerType = answerType!!,
            preview = preview!!,
            answerOptions = answerOptions!!,
            userAnswers = userAnswers as Set<Int>?,
            correctAnswers = correctAnswers as Set<Int>,
            explanation = explanation!!,
            isAnswered = isAnswered,
            isUserAnswerCorrect = isUserAnswerCorrect,
        )
    }
}
