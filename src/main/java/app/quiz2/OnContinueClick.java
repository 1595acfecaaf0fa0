/*
 * Singleton quiz event for the continue action, serializable as an object. Every OnContinueClick
 * value equals every other and shares one fixed hash. The serializer is built lazily on first
 * request. In PUBLICATION mode, concurrent first callers may each build one, but all of them
 * receive the first stored value.
 */
package app.quiz2;

import java.lang.annotation.Annotation;

import kotlinx.serialization.internal.ObjectSerializer;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class OnContinueClick implements QuizEvent {
    @NotNull
    public static final OnContinueClick INSTANCE = new OnContinueClick();
    public static final Object serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ObjectSerializer("com.bralerio.quizzes.ui.quiz.model.QuizEvent.OnContinueClick", INSTANCE, new Annotation[0]));

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof OnContinueClick);
    }

    @Override
    public final int hashCode() {
        return -989425379;
    }

    @NotNull
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) serializerLazy).getValue();
    }

    @Override
    public final String toString() {
        return "OnContinueClick";
    }
}
