package onboarding4;

import app.gender.ExperienceLevel;

import app.ui.strings.UiText;


import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Has getKey but does not implement KeyedOption. Both key and title are read from the wrapped
 * ExperienceLevel on every call.
 */
public enum FitnessLevelChoice {
    BEGINNER(ExperienceLevel.BEGINNER),
    INTERMEDIATE(ExperienceLevel.INTERMEDIATE),
    ADVANCED(ExperienceLevel.ADVANCED);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    private final ExperienceLevel fitnessLevel;

    FitnessLevelChoice(ExperienceLevel fitnessLevel) {
        this.fitnessLevel = fitnessLevel;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public final ExperienceLevel getFitnessLevel() {
        return this.fitnessLevel;
    }

    /**
     * Returns whatever ExperienceLevel.getKey gives, so changing that key changes this one too.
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
