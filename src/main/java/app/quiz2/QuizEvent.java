/*
 * Serializable quiz event type. Its Companion supplies the polymorphic serializer for its
 * subtypes.
 */
package app.quiz2;

import app.mvi.StateEvent;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.Serializable;

@Serializable
public interface QuizEvent extends StateEvent {
    @NotNull
    QuizEventCompanion Companion = QuizEventCompanion.INSTANCE;
}
