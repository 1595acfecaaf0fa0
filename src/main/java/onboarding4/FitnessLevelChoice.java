package onboarding4;

import A9.FitnessLevel;

import F9.UiText;


import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Has getKey but does not implement KeyedOption. Both key and title are read from the wrapped
 * FitnessLevel on every call.
 */
public enum FitnessLevelChoice {
    BEGINNER(FitnessLevel.BEGINNER),
    INTERMEDIATE(FitnessLevel.INTERMEDIATE),
    ADVANCED(FitnessLevel.ADVANCED);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    private final FitnessLevel fitnessLevel;

    FitnessLevelChoice(FitnessLevel fitnessLevel) {
        this.fitnessLevel = fitnessLevel;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public final FitnessLevel getFitnessLevel() {
        return this.fitnessLevel;
    }

    /**
     * Returns whatever FitnessLevel.getKey gives, so changing that key changes this one too.
     */
    @NotNull
    public final String getKey() {
        return this.fitnessLevel.getKey();
    }

    @NotNull
    public final UiText getTitle() {
        return this.fitnessLevel.getTitle();
    }
}
