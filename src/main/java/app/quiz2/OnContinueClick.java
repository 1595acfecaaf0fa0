package app.quiz2;

import app.navigation.ProviderFactory;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import org.jetbrains.annotations.NotNull;

import serialization.Codec;
import serialization.SerializeWith;

/**
 * Stateless singleton event; only INSTANCE should be used.
 */
@SerializeWith
public final class OnContinueClick implements QuizEvent {
    @NotNull
    public static final OnContinueClick INSTANCE = new OnContinueClick();
    /**
     * Built on first use. PUBLICATION mode lets concurrent first callers each compute a value, but
     * only one is published and returned afterwards.
     */
    public static final Object serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ProviderFactory(5));

    @Override
    public final boolean equals(Object obj) {
        // Equality is by type, so any OnContinueClick equals any other.
        return this == obj || (obj instanceof OnContinueClick);
    }

    @Override
    public final int hashCode() {
        // Constant hash, consistent with type-based equality.
        return -989425379;
    }

    @NotNull
    public final Codec serializer() {
        return (Codec) ((Lazy) serializerLazy).getValue();
    }

    @Override
    public final String toString() {
        return "OnContinueClick";
    }
}
