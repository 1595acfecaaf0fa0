/*
 * Supplies the sealed serializer for quiz events, which maps the continue and quit subtypes to
 * object serializers under their fully qualified serial names. Each call builds a new serializer
 * instead of reusing the subtypes' lazy ones.
 */
package app.quiz2;

import java.lang.annotation.Annotation;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.internal.ObjectSerializer;

import kotlin.reflect.KClass;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;

import kotlin.jvm.internal.Reflection;

public final class QuizEventCompanion {
    public static final QuizEventCompanion INSTANCE = new QuizEventCompanion();

    @NotNull
    public final KSerializer<QuizEvent> serializer() {
        // The class array and the serializer array pair up by position, so a new event type must
        // be added to both at the same index.
        return new SealedClassSerializer<QuizEvent>("com.bralerio.quizzes.ui.quiz.model.QuizEvent", Reflection.getOrCreateKotlinClass(QuizEvent.class), new KClass[]{Reflection.getOrCreateKotlinClass(OnContinueClick.class), Reflection.getOrCreateKotlinClass(OnQuizQuitClick.class)}, new KSerializer[]{new ObjectSerializer("com.bralerio.quizzes.ui.quiz.model.QuizEvent.OnContinueClick", OnContinueClick.INSTANCE, new Annotation[0]), new ObjectSerializer("com.bralerio.quizzes.ui.quiz.model.QuizEvent.OnQuizQuitClick", OnQuizQuitClick.INSTANCE, new Annotation[0])}, new Annotation[0]);
    }
}
