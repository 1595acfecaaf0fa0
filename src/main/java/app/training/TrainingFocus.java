/*
 * Three training focus options, each with the string key that getKey returns, e.g. STRENGTH gives
 * "strength"; getEntries hands back one list built from values() at class load.
 */
package app.training;

import app.options.KeyedOption;

import app.ui6.EnumEntriesFactory;

import org.jetbrains.annotations.NotNull;

public enum TrainingFocus implements KeyedOption {
    BALANCE("balance"),
    STRENGTH("strength"),
    FLEXIBILITY("flexibility");

    @NotNull
    private final String key;
    private static final kotlin.enums.EnumEntries ENTRIES = EnumEntriesFactory.entriesOf(values());

    TrainingFocus(String key) {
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
