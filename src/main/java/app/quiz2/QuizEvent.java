package app.quiz2;

import app.mvi.StateEvent;

import org.jetbrains.annotations.NotNull;

import serialization.SerializeWith;

/**
 * Sealed-style event type whose serializer comes from Companion.
 */
@SerializeWith
public interface QuizEvent extends StateEvent {
    @NotNull
    QuizEventCompanion Companion = QuizEventCompanion.INSTANCE;
}
