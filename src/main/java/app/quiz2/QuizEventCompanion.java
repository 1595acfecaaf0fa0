package app.quiz2;

import java.lang.annotation.Annotation;

import org.jetbrains.annotations.NotNull;

import app.serialization3.ObjectSerializer;

import reflection.Target;

import serialization.Codec;
import serialization.SealedClassSerializer;

import support.Reflection;

/**
 * Supplies the serializer for the sealed QuizEvent hierarchy.
 */
public final class QuizEventCompanion {
    public static final QuizEventCompanion INSTANCE = new QuizEventCompanion();

    @NotNull
    public final Codec serializer() {
        // Subclass entries and codec entries are matched by position, so both arrays must list
        // types in the same order. Changing a serial name string breaks decoding of data written
        // under the old name.
        return new SealedClassSerializer("com.bralerio.quizzes.ui.quiz.model.QuizEvent", Reflection.classOf(QuizEvent.class), new Target[]{Reflection.classOf(OnContinueClick.class), Reflection.classOf(OnQuizQuitClick.class)}, new Codec[]{new ObjectSerializer("com.bralerio.quizzes.ui.quiz.model.QuizEvent.OnContinueClick", OnContinueClick.INSTANCE, new Annotation[0]), new ObjectSerializer("com.bralerio.quizzes.ui.quiz.model.QuizEvent.OnQuizQuitClick", OnQuizQuitClick.INSTANCE, new Annotation[0])}, new Annotation[0]);
    }
}
