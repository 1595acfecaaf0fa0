/*
 * Three training difficulty levels, each carrying the string key that getKey returns, e.g. HARD
 * gives "advanced"; getEntries returns a list built once from values().
 */
package app.training;

import app.options.KeyedOption;

import app.ui6.EnumEntriesFactory;

import org.jetbrains.annotations.NotNull;

public enum Difficulty implements KeyedOption {
    EASY("beginner"),
    MEDIUM("intermediate"),
    HARD("advanced");

    @NotNull
    private final String key;
    private static final kotlin.enums.EnumEntries ENTRIES = EnumEntriesFactory.entriesOf(values());

    Difficulty(String key) {
        this.key = key;
    }

    @NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return ENTRIES;
    }

    @Override
    @NotNull
    public String getKey() {
        return this.key;
    }
}
