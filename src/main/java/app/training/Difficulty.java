package app.training;

import app.options.KeyedOption;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * Difficulty levels, each with a fixed string key that does not depend on the constant name, e.g.
 * EASY -> "beginner".
 */
public enum Difficulty implements KeyedOption {
    EASY("beginner"),
    MEDIUM("intermediate"),
    HARD("advanced");

    @NotNull
    private final String key;
    private static final EnumEntries<Difficulty> ENTRIES = EnumEntriesKt.enumEntries(values());

    Difficulty(String key) {
        this.key = key;
    }

    @NotNull
    public static EnumEntries<Difficulty> getEntries() {
        return ENTRIES;
    }

    @Override
    @NotNull
    public String getKey() {
        return this.key;
    }
}
